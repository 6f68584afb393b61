/*
 * Wraps a single nullable Boolean read from the JSON key is_enabled.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraDirectAccess implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("is_enabled")
    private Boolean isEnabled = null;

    @ApiModelProperty
    public Boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Shares the name isEnabled with the getter but takes an argument, so it overloads the getter;
     * it sets the flag and returns this for chaining.
     */
    public CameraDirectAccess isEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }
}
