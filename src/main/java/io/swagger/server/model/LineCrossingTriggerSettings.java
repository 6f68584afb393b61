/*
 * Gson model for line-crossing detection settings: a mode, an audible flag, a sensitivity, a
 * direction, the two Coordinates ends of the line and a ScheduleStruct. Two nested enums fix the
 * allowed strings for mode and direction. Gson maps those strings through the @SerializedName on
 * each constant, and fromValue gives code holding a raw string the same mapping. Setters store
 * values exactly as given, with no range or consistency check.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class LineCrossingTriggerSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Crossing directions. Each constant's value string equals its name, so JSON and toString use
     * LEFT_TO_RIGHT, RIGHT_TO_LEFT or ANY verbatim.
     */
    public enum DirectionEnum {
        @SerializedName("LEFT_TO_RIGHT")
        LEFT_TO_RIGHT("LEFT_TO_RIGHT"),

        @SerializedName("RIGHT_TO_LEFT")
        RIGHT_TO_LEFT("RIGHT_TO_LEFT"),

        @SerializedName("ANY")
        ANY("ANY");

        private final String value;

        DirectionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static DirectionEnum fromValue(String text) {
            // Linear scan of the three constants using a case-sensitive equals. For example, "ANY"
            // yields ANY but "any" yields null.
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

    /**
     * Operating modes with lower-case wire strings, so ALWAYS_ON serializes as always_on. Here
     * name() and getValue() differ, and only getValue or toString gives the JSON form.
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
            // Matches on the lower-case value, so fromValue("schedule") returns SCHEDULE while
            // fromValue("SCHEDULE") returns null.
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

    /**
     * When reading, Gson turns a mode string that matches no constant into null here rather than
     * failing.
     */
    @SerializedName("mode")
    private ModeEnum mode = null;

    /**
     * Boxed Boolean, so an absent flag is null and distinct from false.
     */
    @SerializedName("is_audible")
    private Boolean isAudible = null;

    /**
     * Integer with no bounds enforced here; whatever number the JSON holds is stored.
     */
    @SerializedName("sensitivity")
    private Integer sensitivity = null;

    @SerializedName("direction")
    private DirectionEnum direction = null;

    /**
     * lineBegin and lineEnd are the two ends of the line. Each is an independent Coordinates
     * object that may be null.
     */
    @SerializedName("line_begin")
    private Coordinates lineBegin = null;

    @SerializedName("line_end")
    private Coordinates lineEnd = null;

    @SerializedName("schedule")
    private ScheduleStruct schedule = null;

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public LineCrossingTriggerSettings mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    /**
     * This getter is named isAudible rather than getAudible. Gson ignores accessors and keys on
     * the field, so the JSON key is_audible is unaffected.
     */
    @ApiModelProperty
    public Boolean isAudible() {
        return isAudible;
    }

    public void setAudible(Boolean isAudible) {
        this.isAudible = isAudible;
    }

    /**
     * Chained overload of isAudible: called with an argument it stores the flag and returns this,
     * called without one it reads the flag.
     */
    public LineCrossingTriggerSettings isAudible(Boolean isAudible) {
        this.isAudible = isAudible;
        return this;
    }

    @ApiModelProperty
    public Integer getSensitivity() {
        return sensitivity;
    }

    public void setSensitivity(Integer sensitivity) {
        this.sensitivity = sensitivity;
    }

    public LineCrossingTriggerSettings sensitivity(Integer sensitivity) {
        this.sensitivity = sensitivity;
        return this;
    }

    @ApiModelProperty
    public DirectionEnum getDirection() {
        return direction;
    }

    public void setDirection(DirectionEnum direction) {
        this.direction = direction;
    }

    public LineCrossingTriggerSettings direction(DirectionEnum direction) {
        this.direction = direction;
        return this;
    }

    @ApiModelProperty
    public Coordinates getLineBegin() {
        return lineBegin;
    }

    public void setLineBegin(Coordinates lineBegin) {
        this.lineBegin = lineBegin;
    }

    public LineCrossingTriggerSettings lineBegin(Coordinates lineBegin) {
        this.lineBegin = lineBegin;
        return this;
    }

    @ApiModelProperty
    public Coordinates getLineEnd() {
        return lineEnd;
    }

    public void setLineEnd(Coordinates lineEnd) {
        this.lineEnd = lineEnd;
    }

    public LineCrossingTriggerSettings lineEnd(Coordinates lineEnd) {
        this.lineEnd = lineEnd;
        return this;
    }

    @ApiModelProperty
    public ScheduleStruct getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleStruct schedule) {
        this.schedule = schedule;
    }

    public LineCrossingTriggerSettings schedule(ScheduleStruct schedule) {
        this.schedule = schedule;
        return this;
    }
}
