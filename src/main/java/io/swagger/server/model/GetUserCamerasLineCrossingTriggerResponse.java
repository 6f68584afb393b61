/*
 * Gson response envelope holding a status string and a LineCrossingTriggerSettings object under
 * the settings key. Both fields are nullable, and since each chained setter returns this, both can
 * be set in one expression.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class GetUserCamerasLineCrossingTriggerResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Holds the whole nested settings object, so Gson reads its mode, direction, line ends and
     * schedule in the same pass as the status.
     */
    @SerializedName("settings")
    private LineCrossingTriggerSettings settings = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public GetUserCamerasLineCrossingTriggerResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public LineCrossingTriggerSettings getSettings() {
        return settings;
    }

    public void setSettings(LineCrossingTriggerSettings settings) {
        this.settings = settings;
    }

    public GetUserCamerasLineCrossingTriggerResponse settings(LineCrossingTriggerSettings settings) {
        this.settings = settings;
        return this;
    }
}
