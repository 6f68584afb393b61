/*
 * Pairs a status string with one CameraGroup. Gson maps them from the keys status and
 * camera_group.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCameraGroupsPostResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null when the JSON has no camera_group key, so callers should null-check before using it.
     */
    @SerializedName("camera_group")
    private CameraGroup cameraGroup = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCameraGroupsPostResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public CameraGroup getCameraGroup() {
        return cameraGroup;
    }

    public void setCameraGroup(CameraGroup cameraGroup) {
        this.cameraGroup = cameraGroup;
    }

    /**
     * Stores the reference unchanged and returns this so status(...).cameraGroup(...) can chain.
     */
    public UserCameraGroupsPostResponse cameraGroup(CameraGroup cameraGroup) {
        this.cameraGroup = cameraGroup;
        return this;
    }
}
