/*
 * Pairs a status string with a list of CameraInvite objects, bound by Gson to the keys status and
 * invites. Both start null, and the fluent setters return this so construction can be chained.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasInvitesIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("invites")
    private List<CameraInvite> invites = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasInvitesIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<CameraInvite> getInvites() {
        return invites;
    }

    /**
     * Keeps the given list reference as it is, so edits made to that list afterwards show through
     * getInvites.
     */
    public void setInvites(List<CameraInvite> invites) {
        this.invites = invites;
    }

    public UserCamerasInvitesIndexResponse invites(List<CameraInvite> invites) {
        this.invites = invites;
        return this;
    }
}
