/*
 * Gson response envelope with a status string and a SoundTriggerSettings object under the settings
 * key. Each field has a getter, a setter and a chained setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class GetUserCamerasSoundTriggerResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("settings")
    private SoundTriggerSettings settings = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Chained form of setStatus. Returning this lets a response be built as new
     * GetUserCamerasSoundTriggerResponse().status(s).settings(t).
     */
    public GetUserCamerasSoundTriggerResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public SoundTriggerSettings getSettings() {
        return settings;
    }

    public void setSettings(SoundTriggerSettings settings) {
        this.settings = settings;
    }

    public GetUserCamerasSoundTriggerResponse settings(SoundTriggerSettings settings) {
        this.settings = settings;
        return this;
    }
}
