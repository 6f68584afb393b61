/*
 * Holds a status string and a CameraFragment, read and written by Gson under the JSON keys status
 * and last_fragment. Both fields start null and stay null when a key is missing. Each field has a
 * getter, a plain setter and a fluent setter that returns this, so calls can be chained.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasFragmentsLastGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("last_fragment")
    private CameraFragment lastFragment = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasFragmentsLastGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public CameraFragment getLastFragment() {
        return lastFragment;
    }

    public void setLastFragment(CameraFragment lastFragment) {
        this.lastFragment = lastFragment;
    }

    public UserCamerasFragmentsLastGetResponse lastFragment(CameraFragment lastFragment) {
        this.lastFragment = lastFragment;
        return this;
    }
}
