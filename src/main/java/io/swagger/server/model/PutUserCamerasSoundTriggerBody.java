/*
 * Wraps sound trigger settings under the JSON key settings, giving a body shaped as {"settings":
 * {...}}.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PutUserCamerasSoundTriggerBody implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Holds the caller's reference directly, so edits to that object after setting still show up
     * here.
     */
    @SerializedName("settings")
    private SoundTriggerSettings settings = null;

    @ApiModelProperty
    public SoundTriggerSettings getSettings() {
        return settings;
    }

    public void setSettings(SoundTriggerSettings settings) {
        this.settings = settings;
    }

    public PutUserCamerasSoundTriggerBody settings(SoundTriggerSettings settings) {
        this.settings = settings;
        return this;
    }
}
