/*
 * Describes a schedule as a type, ENABLES or DISABLES, plus two lists of TriggerSettingsInterval
 * records, one under epoch_records and one under weekly_records. Gson maps each field to its key
 * and each type constant to the same uppercase string. The class keeps the three fields
 * independent and does not check that either list is present or matches the type.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class ScheduleStruct implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum TypeEnum {
        /**
         * Unlike the lowercase wire values in the other enums here, these constants travel in JSON
         * as the uppercase strings ENABLES and DISABLES.
         */
        @SerializedName("ENABLES")
        ENABLES("ENABLES"),

        @SerializedName("DISABLES")
        DISABLES("DISABLES");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static TypeEnum fromValue(String text) {
            for (TypeEnum b : values()) {
                // This is an exact match, so fromValue("enables") returns null and only "ENABLES"
                // maps to ENABLES.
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

    @SerializedName("type")
    private TypeEnum type = null;

    /**
     * Null if the JSON has no epoch_records key, whereas an empty JSON array gives an empty list.
     */
    @SerializedName("epoch_records")
    private List<TriggerSettingsInterval> epochRecords = null;

    /**
     * Set and stored apart from epochRecords, so a schedule may carry both lists, either one, or
     * neither.
     */
    @SerializedName("weekly_records")
    private List<TriggerSettingsInterval> weeklyRecords = null;

    @ApiModelProperty
    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    public ScheduleStruct type(TypeEnum type) {
        this.type = type;
        return this;
    }

    @ApiModelProperty
    public List<TriggerSettingsInterval> getEpochRecords() {
        return epochRecords;
    }

    public void setEpochRecords(List<TriggerSettingsInterval> epochRecords) {
        this.epochRecords = epochRecords;
    }

    public ScheduleStruct epochRecords(List<TriggerSettingsInterval> epochRecords) {
        this.epochRecords = epochRecords;
        return this;
    }

    @ApiModelProperty
    public List<TriggerSettingsInterval> getWeeklyRecords() {
        return weeklyRecords;
    }

    public void setWeeklyRecords(List<TriggerSettingsInterval> weeklyRecords) {
        this.weeklyRecords = weeklyRecords;
    }

    public ScheduleStruct weeklyRecords(List<TriggerSettingsInterval> weeklyRecords) {
        this.weeklyRecords = weeklyRecords;
        return this;
    }
}
