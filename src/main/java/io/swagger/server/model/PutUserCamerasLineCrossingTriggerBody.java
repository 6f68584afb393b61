/*
 * Wraps line crossing trigger settings under the JSON key settings, so the settings object sits
 * one level down in the body.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PutUserCamerasLineCrossingTriggerBody implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("settings")
    private LineCrossingTriggerSettings settings = null;

    @ApiModelProperty
    public LineCrossingTriggerSettings getSettings() {
        return settings;
    }

    public void setSettings(LineCrossingTriggerSettings settings) {
        this.settings = settings;
    }

    /**
     * Returns this, so a body can be built in one expression, for example new
     * PutUserCamerasLineCrossingTriggerBody().settings(s).
     */
    public PutUserCamerasLineCrossingTriggerBody settings(LineCrossingTriggerSettings settings) {
        this.settings = settings;
        return this;
    }
}
