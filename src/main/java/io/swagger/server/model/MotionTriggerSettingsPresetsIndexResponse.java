/*
 * Holds a status string and a list of motion trigger settings presets, and Gson exchanges both as
 * JSON under the keys set by each @SerializedName. Both fields start null. The plain setters and
 * the chaining methods, which return this, write the same fields, so either style can be used.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class MotionTriggerSettingsPresetsIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Stays null until set, and Gson leaves null fields out of its output by default, so an unset
     * list writes no key at all rather than an empty array.
     */
    @SerializedName("motion_trigger_settings_presets")
    private List<MotionTriggerSettingsPreset> motionTriggerSettingsPresets = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public MotionTriggerSettingsPresetsIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<MotionTriggerSettingsPreset> getMotionTriggerSettingsPresets() {
        return motionTriggerSettingsPresets;
    }

    public void setMotionTriggerSettingsPresets(List<MotionTriggerSettingsPreset> motionTriggerSettingsPresets) {
        this.motionTriggerSettingsPresets = motionTriggerSettingsPresets;
    }

    public MotionTriggerSettingsPresetsIndexResponse motionTriggerSettingsPresets(List<MotionTriggerSettingsPreset> motionTriggerSettingsPresets) {
        this.motionTriggerSettingsPresets = motionTriggerSettingsPresets;
        return this;
    }
}
