/*
 * Response model combining a status string, a nested UserCamerasPtzLockStatusGetResponseLockedBy
 * record under "locked_by" and a Joda-Time DateTime under "locked_at". Properties start null and
 * are set through plain or chained setters; nothing here ties them together, so lockedBy and
 * lockedAt may be null whatever status holds.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPtzLockStatusGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("locked_by")
    private UserCamerasPtzLockStatusGetResponseLockedBy lockedBy = null;

    /**
     * Joda-Time DateTime, written fully qualified rather than imported, and stored exactly as
     * given.
     */
    @SerializedName("locked_at")
    private org.joda.time.DateTime lockedAt = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasPtzLockStatusGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public UserCamerasPtzLockStatusGetResponseLockedBy getLockedBy() {
        return lockedBy;
    }

    public void setLockedBy(UserCamerasPtzLockStatusGetResponseLockedBy lockedBy) {
        this.lockedBy = lockedBy;
    }

    /**
     * Keeps the passed object itself, not a copy, so later edits to it show through this response.
     */
    public UserCamerasPtzLockStatusGetResponse lockedBy(UserCamerasPtzLockStatusGetResponseLockedBy lockedBy) {
        this.lockedBy = lockedBy;
        return this;
    }

    @ApiModelProperty
    public org.joda.time.DateTime getLockedAt() {
        return lockedAt;
    }

    public void setLockedAt(org.joda.time.DateTime lockedAt) {
        this.lockedAt = lockedAt;
    }

    public UserCamerasPtzLockStatusGetResponse lockedAt(org.joda.time.DateTime lockedAt) {
        this.lockedAt = lockedAt;
        return this;
    }
}
