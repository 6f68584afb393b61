/*
 * Holds sound-trigger configuration for Gson: a mode from a fixed three-value set, a day interval,
 * separate day and night sensitivity integers, and a schedule object. Each field has a getter, a
 * void setter and a chainable setter that returns this. Nothing here checks that the fields agree
 * with each other. For example, a schedule can be set while the mode is ALWAYS_ON, and the
 * sensitivities are not range-checked.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SoundTriggerSettings implements Serializable {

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
            for (ModeEnum b : values()) {
                // b.value is never null, so a null text just fails equals rather than throwing.
                // The match is exact and case-sensitive, so "Schedule" finds no constant.
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // Returns the wire value, so string concatenation or logging shows "always_off" rather
            // than ALWAYS_OFF.
            return value;
        }
    }

    /**
     * All fields start as null, and Gson by default leaves null fields out when writing, so an
     * unset field produces no key at all.
     */
    @SerializedName("mode")
    private ModeEnum mode = null;

    @SerializedName("day_interval")
    private TriggerSettingsInterval dayInterval = null;

    /**
     * The Integer wrapper lets an absent sensitivity stay null instead of defaulting to 0. Callers
     * must null-check before unboxing.
     */
    @SerializedName("day_sensitivity")
    private Integer daySensitivity = null;

    @SerializedName("night_sensitivity")
    private Integer nightSensitivity = null;

    @SerializedName("schedule")
    private ScheduleStruct schedule = null;

    @ApiModelProperty
    public ModeEnum getMode() {
        return mode;
    }

    public void setMode(ModeEnum mode) {
        this.mode = mode;
    }

    public SoundTriggerSettings mode(ModeEnum mode) {
        this.mode = mode;
        return this;
    }

    @ApiModelProperty
    public TriggerSettingsInterval getDayInterval() {
        return dayInterval;
    }

    public void setDayInterval(TriggerSettingsInterval dayInterval) {
        this.dayInterval = dayInterval;
    }

    public SoundTriggerSettings dayInterval(TriggerSettingsInterval dayInterval) {
        this.dayInterval = dayInterval;
        return this;
    }

    @ApiModelProperty
    public Integer getDaySensitivity() {
        return daySensitivity;
    }

    public void setDaySensitivity(Integer daySensitivity) {
        this.daySensitivity = daySensitivity;
    }

    public SoundTriggerSettings daySensitivity(Integer daySensitivity) {
        this.daySensitivity = daySensitivity;
        return this;
    }

    @ApiModelProperty
    public Integer getNightSensitivity() {
        return nightSensitivity;
    }

    public void setNightSensitivity(Integer nightSensitivity) {
        this.nightSensitivity = nightSensitivity;
    }

    public SoundTriggerSettings nightSensitivity(Integer nightSensitivity) {
        this.nightSensitivity = nightSensitivity;
        return this;
    }

    @ApiModelProperty
    public ScheduleStruct getSchedule() {
        return schedule;
    }

    public void setSchedule(ScheduleStruct schedule) {
        this.schedule = schedule;
    }

    public SoundTriggerSettings schedule(ScheduleStruct schedule) {
        this.schedule = schedule;
        return this;
    }
}
