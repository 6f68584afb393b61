/*
 * Holds just an integer id under the JSON key id, with a getter, a setter and a fluent setter that
 * returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CamerasJsonCameraGroupVirtual implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Integer, so null means the key was missing.
     */
    @SerializedName("id")
    private Integer id = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CamerasJsonCameraGroupVirtual id(Integer id) {
        this.id = id;
        return this;
    }
}
