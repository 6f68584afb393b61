/*
 * Pairs two strings that Gson binds to the JSON keys status and off_at, each null until set or
 * read. The fluent setters return this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasKeepLowTrafficLivePostResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Kept as the raw JSON string; nothing here parses it as a time, so any format handling falls
     * to the caller.
     */
    @SerializedName("off_at")
    private String offAt = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasKeepLowTrafficLivePostResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public String getOffAt() {
        return offAt;
    }

    public void setOffAt(String offAt) {
        this.offAt = offAt;
    }

    public UserCamerasKeepLowTrafficLivePostResponse offAt(String offAt) {
        this.offAt = offAt;
        return this;
    }
}
