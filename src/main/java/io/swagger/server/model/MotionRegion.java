/*
 * Gson model for a rectangular region: Coordinates corners bottomLeft and topRight, a colour taken
 * from ColorEnum and an optional preset name. Gson maps the lower-case colour strings through the
 * @SerializedName on each constant, and fromValue does the same for a raw string. Setters store
 * values unchanged and return this in their chained form.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MotionRegion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Three colours with lower-case wire values, so GREEN serializes as green.
     */
    public enum ColorEnum {
        @SerializedName("green")
        GREEN("green"),

        @SerializedName("blue")
        BLUE("blue"),

        @SerializedName("yellow")
        YELLOW("yellow");

        private final String value;

        ColorEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static ColorEnum fromValue(String text) {
            // Case-sensitive scan: fromValue("blue") returns BLUE, and fromValue("Blue") returns
            // null.
            for (ColorEnum b : values()) {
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

    @SerializedName("bottom_left")
    private Coordinates bottomLeft = null;

    @SerializedName("top_right")
    private Coordinates topRight = null;

    /**
     * When Gson reads a colour string that matches no constant, this field is left null.
     */
    @SerializedName("color")
    private ColorEnum color = null;

    /**
     * Stored as a plain name only; nothing here resolves it against a list of presets.
     */
    @SerializedName("preset_name")
    private String presetName = null;

    @ApiModelProperty
    public Coordinates getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(Coordinates bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public MotionRegion bottomLeft(Coordinates bottomLeft) {
        this.bottomLeft = bottomLeft;
        return this;
    }

    @ApiModelProperty
    public Coordinates getTopRight() {
        return topRight;
    }

    public void setTopRight(Coordinates topRight) {
        this.topRight = topRight;
    }

    public MotionRegion topRight(Coordinates topRight) {
        this.topRight = topRight;
        return this;
    }

    @ApiModelProperty
    public ColorEnum getColor() {
        return color;
    }

    public void setColor(ColorEnum color) {
        this.color = color;
    }

    public MotionRegion color(ColorEnum color) {
        this.color = color;
        return this;
    }

    @ApiModelProperty
    public String getPresetName() {
        return presetName;
    }

    public void setPresetName(String presetName) {
        this.presetName = presetName;
    }

    public MotionRegion presetName(String presetName) {
        this.presetName = presetName;
        return this;
    }
}
