/*
 * Carries only a group's id and name, a smaller shape than CameraGroup, which also holds cameras,
 * dvrs, users and nested groups.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CamerasJsonCameraGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both fields stay null when their keys are absent. By default, Gson skips null fields when
     * writing JSON.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CamerasJsonCameraGroup id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public CamerasJsonCameraGroup name(String name) {
        this.name = name;
        return this;
    }
}
