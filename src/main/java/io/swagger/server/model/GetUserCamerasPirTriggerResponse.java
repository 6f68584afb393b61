/*
 * Gson response envelope holding a status string and a PirTriggerSettings object under settings.
 * Both default to null, and each has a getter, a setter and a chained setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class GetUserCamerasPirTriggerResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Nested object: when the settings key is missing from the JSON, Gson leaves this field at its
     * null default.
     */
    @SerializedName("settings")
    private PirTriggerSettings settings = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GetUserCamerasPirTriggerResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public PirTriggerSettings getSettings() {
        return settings;
    }

    public void setSettings(PirTriggerSettings settings) {
        this.settings = settings;
    }

    public GetUserCamerasPirTriggerResponse settings(PirTriggerSettings settings) {
        this.settings = settings;
        return this;
    }
}
