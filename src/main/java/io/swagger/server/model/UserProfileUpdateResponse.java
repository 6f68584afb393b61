/*
 * Response to a profile update, holding a status string and two optional integers under the keys
 * valid_for and retry_after. Each field has a getter, a setter and a fluent setter returning this.
 * All three fields start as null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserProfileUpdateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Boxed so an absent valid_for or retry_after stays null rather than 0. The class gives
     * neither a unit, so callers must not assume one from this code.
     */
    @SerializedName("valid_for")
    private Integer validFor = null;

    @SerializedName("retry_after")
    private Integer retryAfter = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserProfileUpdateResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Integer getValidFor() {
        return validFor;
    }

    public void setValidFor(Integer validFor) {
        this.validFor = validFor;
    }

    public UserProfileUpdateResponse validFor(Integer validFor) {
        this.validFor = validFor;
        return this;
    }

    @ApiModelProperty
    public Integer getRetryAfter() {
        return retryAfter;
    }

    public void setRetryAfter(Integer retryAfter) {
        this.retryAfter = retryAfter;
    }

    public UserProfileUpdateResponse retryAfter(Integer retryAfter) {
        this.retryAfter = retryAfter;
        return this;
    }
}
