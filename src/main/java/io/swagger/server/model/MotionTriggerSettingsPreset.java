/*
 * Gson model for a named preset: a name, a title and a full MotionTriggerSettings object nested
 * under motion_trigger_settings. Each field is nullable and has a getter, a setter and a chained
 * setter, so a preset can be built as new
 * MotionTriggerSettingsPreset().name(n).title(t).motionTriggerSettings(s).
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MotionTriggerSettingsPreset implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    private String name = null;

    @SerializedName("title")
    private String title = null;

    /**
     * Gson reads the nested settings, including their enums and region list, in the same pass. The
     * setters keep the object by reference rather than copying it.
     */
    @SerializedName("motion_trigger_settings")
    private MotionTriggerSettings motionTriggerSettings = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public MotionTriggerSettingsPreset name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public MotionTriggerSettingsPreset title(String title) {
        this.title = title;
        return this;
    }

    @ApiModelProperty
    public MotionTriggerSettings getMotionTriggerSettings() {
        return motionTriggerSettings;
    }

    public void setMotionTriggerSettings(MotionTriggerSettings motionTriggerSettings) {
        this.motionTriggerSettings = motionTriggerSettings;
    }

    public MotionTriggerSettingsPreset motionTriggerSettings(MotionTriggerSettings motionTriggerSettings) {
        this.motionTriggerSettings = motionTriggerSettings;
        return this;
    }
}
