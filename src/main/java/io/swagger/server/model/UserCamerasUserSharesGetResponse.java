/*
 * Response model pairing a status string with a list of UserShare items under "user_shares"; both
 * start null and are set by plain or chained setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasUserSharesGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null, not an empty list, until set, so check getUserShares for null before iterating.
     */
    @SerializedName("user_shares")
    private List<UserShare> userShares = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasUserSharesGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<UserShare> getUserShares() {
        return userShares;
    }

    /**
     * Stores the caller's list itself, not a copy.
     */
    public void setUserShares(List<UserShare> userShares) {
        this.userShares = userShares;
    }

    public UserCamerasUserSharesGetResponse userShares(List<UserShare> userShares) {
        this.userShares = userShares;
        return this;
    }
}
