/*
 * Response that pairs a status string with a Settings object under the JSON keys status and
 * settings, so the settings nest inside the response.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SettingsIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null when the JSON has no settings key, and getSettings then returns null, so callers that
     * read nested values must check it first.
     */
    @SerializedName("settings")
    private Settings settings = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SettingsIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Settings getSettings() {
        return settings;
    }

    public void setSettings(Settings settings) {
        this.settings = settings;
    }

    public SettingsIndexResponse settings(Settings settings) {
        this.settings = settings;
        return this;
    }
}
