/*
 * Describes PIR trigger settings as three nullable fields: a mode (always_on, always_off or
 * schedule), a schedule structure and an audible flag. Gson maps each field to its JSON key and
 * each mode constant to its lowercase string. The class sets schedule and mode independently, and
 * nothing in it checks that a schedule is present when the mode is SCHEDULE.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class PirTriggerSettings implements Serializable {

    private static final long serialVersionUID = 1L;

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
            // Scans the three constants in order, so fromValue("schedule") returns SCHEDULE, while
            // "SCHEDULE" or "Schedule" returns null.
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

    @SerializedName("schedule")
    private ScheduleStruct schedule = null;

    /**
     * Boxed Boolean, so it has three states: true, false, or null when the JSON has no is_audible
     * key.
     */
    @SerializedName("is_audible")
    private Boolean isAudible = null;

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public PirTriggerSettings mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    @ApiModelProperty
    public ScheduleStruct getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleStruct schedule) {
        this.schedule = schedule;
    }

    public PirTriggerSettings schedule(ScheduleStruct schedule) {
        this.schedule = schedule;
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
     * Shares its name with the getter and is told apart only by the Boolean argument; it returns
     * this for chaining.
     */
    public PirTriggerSettings isAudible(Boolean isAudible) {
        this.isAudible = isAudible;
        return this;
    }
}
