/*
 * Nests one PirTriggerSettings object under the JSON key settings, and its mode, schedule and
 * is_audible keys sit inside that object.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PutUserCamerasPirTriggerBody implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set, and Gson by default omits a null field when writing.
     */
    @SerializedName("settings")
    private PirTriggerSettings settings = null;

    @ApiModelProperty
    public PirTriggerSettings getSettings() {
        return settings;
    }

    public void setSettings(PirTriggerSettings settings) {
        this.settings = settings;
    }

    public PutUserCamerasPirTriggerBody settings(PirTriggerSettings settings) {
        this.settings = settings;
        return this;
    }
}
