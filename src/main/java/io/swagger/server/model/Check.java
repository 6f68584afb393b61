/*
 * Wraps one nullable Boolean from the JSON key is_can_attach_rose_camera.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class Check implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("is_can_attach_rose_camera")
    private Boolean isCanAttachRoseCamera = null;

    @ApiModelProperty
    public Boolean isCanAttachRoseCamera() {
        return isCanAttachRoseCamera;
    }

    public void setCanAttachRoseCamera(Boolean isCanAttachRoseCamera) {
        this.isCanAttachRoseCamera = isCanAttachRoseCamera;
    }

    /**
     * The fluent setter shares the getter's name and overloads it, while the plain setter drops
     * the is prefix as setCanAttachRoseCamera. It returns this for chaining.
     */
    public Check isCanAttachRoseCamera(Boolean isCanAttachRoseCamera) {
        this.isCanAttachRoseCamera = isCanAttachRoseCamera;
        return this;
    }
}
