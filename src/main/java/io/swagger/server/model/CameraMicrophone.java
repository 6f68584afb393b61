/*
 * Describes microphone settings: an enabled flag, a mode from a fixed set of wire strings, a
 * noise-reduction flag and an integer input, each bound by Gson to its JSON key. Every property
 * has a getter, a setter and a fluent setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraMicrophone implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The wire strings are lower snake_case, such as always_on, and fromValue compares them
     * exactly, so fromValue("ALWAYS_ON") returns null even though the constant name matches.
     */
    public enum ModeEnum {
        @SerializedName("always_on")
        ALWAYS_ON("always_on"),

        @SerializedName("always_off")
        ALWAYS_OFF("always_off"),

        @SerializedName("schedule")
        SCHEDULE("schedule");

        private final String value;

        ModeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static ModeEnum fromValue(String text) {
            for (ModeEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("is_enabled")
    private Boolean isEnabled = null;

    @SerializedName("mode")
    private ModeEnum mode = null;

    @SerializedName("is_noise_reduction")
    private Boolean isNoiseReduction = null;

    @SerializedName("input")
    private Integer input = null;

    /**
     * The Boolean getters use the is prefix and return the boxed value, which is null when the key
     * was absent, so an unchecked if (isEnabled()) can throw NullPointerException.
     */
    @ApiModelProperty
    public Boolean isEnabled() {
        return isEnabled;
    }

    public void setEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
    }

    /**
     * Overloads the no-argument isEnabled getter. The plain setter is setEnabled, without the is
     * prefix.
     */
    public CameraMicrophone isEnabled(Boolean isEnabled) {
        this.isEnabled = isEnabled;
        return this;
    }

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public CameraMicrophone mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    @ApiModelProperty
    public Boolean isNoiseReduction() {
        return isNoiseReduction;
    }

    public void setNoiseReduction(Boolean isNoiseReduction) {
        this.isNoiseReduction = isNoiseReduction;
    }

    /**
     * Follows the same overloading pattern as isEnabled: the form with an argument sets the flag
     * and returns this.
     */
    public CameraMicrophone isNoiseReduction(Boolean isNoiseReduction) {
        this.isNoiseReduction = isNoiseReduction;
        return this;
    }

    @ApiModelProperty
    public Integer getInput() {
        return input;
    }

    public void setInput(Integer input) {
        this.input = input;
    }

    public CameraMicrophone input(Integer input) {
        this.input = input;
        return this;
    }
}
