/*
 * Carries a single status string under the JSON key status; the chaining status method sets it and
 * returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PushTokenRegistrationResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Starts null and stays null unless it is set or read from JSON.
     */
    @SerializedName("status")
    private String status = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public PushTokenRegistrationResponse status(String status) {
        this.status = status;
        return this;
    }
}
