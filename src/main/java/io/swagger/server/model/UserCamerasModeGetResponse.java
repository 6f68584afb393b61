/*
 * Pairs a status string with a ModeEnum mode, bound by Gson to the JSON keys status and mode. Both
 * start null, and the fluent setters return this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasModeGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * This is a separate type from UserCamerasLineCrossingTriggersPut.ModeEnum despite having the
     * same three wire values. Moving a mode between them goes through getValue and fromValue, for
     * example fromValue(x.getValue()).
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

        /**
         * Gives the wire string, so SCHEDULE prints as schedule.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Status is a plain String here, not an enum, so any value read from JSON is kept as it is.
     */
    @SerializedName("status")
    private String status = null;

    @SerializedName("mode")
    private ModeEnum mode = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasModeGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public UserCamerasModeGetResponse mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }
}
