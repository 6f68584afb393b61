/*
 * Gson model for motion trigger settings: a mode, an audible flag, a three-state switch, a day
 * interval, a list of MotionDetectionRegion areas and a schedule. Two nested enums fix the strings
 * for mode and switch. Gson maps them through the @SerializedName on each constant, and fromValue
 * does the same for raw strings. The fields are independent, since setters store values unchanged
 * and never cross-check mode against switch or schedule.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class MotionTriggerSettings implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Has the same lower-case values as LineCrossingTriggerSettings.ModeEnum but is a separate
     * type, so values of one cannot be assigned to the other.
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

    /**
     * Upper-case wire values equal to the constant names, so name() and getValue() agree here,
     * unlike in ModeEnum.
     */
    public enum SwitchEnum {
        @SerializedName("OFF")
        OFF("OFF"),

        @SerializedName("AUTO")
        AUTO("AUTO"),

        @SerializedName("SCHEDULED")
        SCHEDULED("SCHEDULED");

        private final String value;

        SwitchEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static SwitchEnum fromValue(String text) {
            // Exact-match scan: "AUTO" returns AUTO, while "auto" returns null.
            for (SwitchEnum b : values()) {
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

    @SerializedName("is_audible")
    private Boolean isAudible = null;

    @SerializedName("switch")
    private SwitchEnum switchValue = null;

    @SerializedName("day_interval")
    private TriggerSettingsInterval dayInterval = null;

    /**
     * Both setters store the list by reference, so later changes to the caller's list show up
     * here. An absent regions key leaves the field null, not empty.
     */
    @SerializedName("regions")
    private List<MotionDetectionRegion> regions = null;

    @SerializedName("schedule")
    private ScheduleStruct schedule = null;

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public MotionTriggerSettings mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    @ApiModelProperty
    public Boolean isAudible() {
        return isAudible;
    }

    public void setAudible(Boolean isAudible) {
        this.isAudible = isAudible;
    }

    /**
     * With an argument, this overload stores the flag and returns this; the no-argument
     * isAudible() reads it.
     */
    public MotionTriggerSettings isAudible(Boolean isAudible) {
        this.isAudible = isAudible;
        return this;
    }

    @ApiModelProperty
    public SwitchEnum getSwitch() {
        return switchValue;
    }

    public void setSwitch(SwitchEnum switchValue) {
        this.switchValue = switchValue;
    }

    @ApiModelProperty
    public TriggerSettingsInterval getDayInterval() {
        return dayInterval;
    }

    public void setDayInterval(TriggerSettingsInterval dayInterval) {
        this.dayInterval = dayInterval;
    }

    public MotionTriggerSettings dayInterval(TriggerSettingsInterval dayInterval) {
        this.dayInterval = dayInterval;
        return this;
    }

    @ApiModelProperty
    public List<MotionDetectionRegion> getRegions() {
        return regions;
    }

    public void setRegions(List<MotionDetectionRegion> regions) {
        this.regions = regions;
    }

    public MotionTriggerSettings regions(List<MotionDetectionRegion> regions) {
        this.regions = regions;
        return this;
    }

    @ApiModelProperty
    public ScheduleStruct getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleStruct schedule) {
        this.schedule = schedule;
    }

    public MotionTriggerSettings schedule(ScheduleStruct schedule) {
        this.schedule = schedule;
        return this;
    }
}
