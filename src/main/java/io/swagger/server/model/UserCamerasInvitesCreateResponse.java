/*
 * Pairs a status string with a CameraInvite, bound by Gson to the JSON keys status and invite.
 * Both start null and stay null if a key is missing. Each field has a getter, a setter and a
 * fluent setter that returns this, so a value can be built in one chained expression.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasInvitesCreateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("invite")
    private CameraInvite invite = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasInvitesCreateResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public CameraInvite getInvite() {
        return invite;
    }

    public void setInvite(CameraInvite invite) {
        this.invite = invite;
    }

    public UserCamerasInvitesCreateResponse invite(CameraInvite invite) {
        this.invite = invite;
        return this;
    }
}
