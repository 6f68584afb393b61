/*
 * Wraps one focus settings structure under the JSON key focus_settings, as a body that holds only
 * that object.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PutUserCamerasFocusSettingsBody implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set; the setter and the chaining method both store the passed reference without
     * copying it.
     */
    @SerializedName("focus_settings")
    private FocusSettingsStruct focusSettings = null;

    @ApiModelProperty
    public FocusSettingsStruct getFocusSettings() {
        return focusSettings;
    }

    public void setFocusSettings(FocusSettingsStruct focusSettings) {
        this.focusSettings = focusSettings;
    }

    public PutUserCamerasFocusSettingsBody focusSettings(FocusSettingsStruct focusSettings) {
        this.focusSettings = focusSettings;
        return this;
    }
}
