/*
 * Declares no instance fields, only a nested DirectionEnum whose constants map to lowercase wire
 * strings through @SerializedName, so an instance itself carries no data.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasLineCrossingTriggersResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * fromValue matches exactly, so fromValue("any") returns ANY while fromValue("ANY") returns
     * null; toString gives the lowercase form.
     */
    public enum DirectionEnum {
        @SerializedName("left_to_right")
        LEFT_TO_RIGHT("left_to_right"),

        @SerializedName("right_to_left")
        RIGHT_TO_LEFT("right_to_left"),

        @SerializedName("any")
        ANY("any");

        private final String value;

        DirectionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static DirectionEnum fromValue(String text) {
            for (DirectionEnum b : values()) {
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
}
