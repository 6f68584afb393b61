/*
 * Pairs a status string with a CameraOwnership object, bound by Gson to the JSON keys status and
 * camera_ownership. The Java name cameraOwnership differs from the key, so renaming the field
 * leaves the JSON unchanged, while changing the annotation changes it. Both fields start null, and
 * the fluent setters return this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasOwnershipGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("camera_ownership")
    private CameraOwnership cameraOwnership = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasOwnershipGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public CameraOwnership getCameraOwnership() {
        return cameraOwnership;
    }

    public void setCameraOwnership(CameraOwnership cameraOwnership) {
        this.cameraOwnership = cameraOwnership;
    }

    public UserCamerasOwnershipGetResponse cameraOwnership(CameraOwnership cameraOwnership) {
        this.cameraOwnership = cameraOwnership;
        return this;
    }
}
