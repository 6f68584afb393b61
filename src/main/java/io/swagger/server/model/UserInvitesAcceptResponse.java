/*
 * Response carrying one camera uid string under the JSON key camera_uid. It has a getter and a
 * plain setter but no fluent setter, and the uid stays null until set or deserialized.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserInvitesAcceptResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("camera_uid")
    private String cameraUid = null;

    @ApiModelProperty(value = "the camera the invite gives access to")
    public String getCameraUid() {
        return cameraUid;
    }

    public void setCameraUid(String cameraUid) {
        this.cameraUid = cameraUid;
    }
}
