/*
 * Pairs a mode, chosen from a fixed set of wire strings, with a set_slug string. Gson maps mode
 * through the SerializedName on each enum constant.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraIndexPermissions implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each constant keeps its wire string, which toString and getValue return. fromValue matches
     * case-sensitively, so fromValue("full") gives FULL while fromValue("FULL") gives null.
     */
    public enum ModeEnum {
        @SerializedName("set")
        SET("set"),

        @SerializedName("full")
        FULL("full");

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

    @SerializedName("mode")
    private ModeEnum mode = null;

    @SerializedName("set_slug")
    private String setSlug = null;

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public CameraIndexPermissions mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    @ApiModelProperty
    public String getSetSlug() {
        return setSlug;
    }

    public void setSetSlug(String setSlug) {
        this.setSlug = setSlug;
    }

    /**
     * The fluent setter is named setSlug, while the plain setter is setSetSlug. Both assign the
     * setSlug field, and only this one returns this for chaining.
     */
    public CameraIndexPermissions setSlug(String setSlug) {
        this.setSlug = setSlug;
        return this;
    }
}
