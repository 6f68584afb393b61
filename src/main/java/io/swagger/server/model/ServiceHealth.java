/*
 * Reports a status string and a free-text message under the JSON keys status and message, with
 * plain and chaining setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class ServiceHealth implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null when unset; both fields are plain strings with no fixed set of allowed values in this
     * class.
     */
    @SerializedName("message")
    private String message = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public ServiceHealth status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ServiceHealth message(String message) {
        this.message = message;
        return this;
    }
}
