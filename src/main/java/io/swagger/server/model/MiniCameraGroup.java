/*
 * Minimal Gson group reference holding only an Integer id. A missing id stays null rather than 0,
 * and id(...) sets it and returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MiniCameraGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MiniCameraGroup id(Integer id) {
        this.id = id;
        return this;
    }
}
