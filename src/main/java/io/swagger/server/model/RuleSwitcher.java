/*
 * Holds three on/off switches, pushes, microphone and transmission, each typed by its own nested
 * enum. All three share the strings on and off, but the separate types keep them from being mixed
 * at compile time. Gson writes each constant as its lowercase string and maps the fields to JSON
 * keys of the same names. A null field means the switch was not set, which is a third state beside
 * on and off.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class RuleSwitcher implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum MicrophoneEnum {
        @SerializedName("on")
        ON("on"),

        @SerializedName("off")
        OFF("off");

        private final String value;

        MicrophoneEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static MicrophoneEnum fromValue(String text) {
            for (MicrophoneEnum b : values()) {
                // Uses case-sensitive equals, so fromValue("on") returns ON, but "On" or "ON"
                // returns null.
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Returns the lowercase wire value, so string concatenation gives on or off, not ON or
         * OFF.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Uses the same on/off strings as MicrophoneEnum but is a separate type, so a PushesEnum
     * cannot be passed where a MicrophoneEnum is expected.
     */
    public enum PushesEnum {
        @SerializedName("on")
        ON("on"),

        @SerializedName("off")
        OFF("off");

        private final String value;

        PushesEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static PushesEnum fromValue(String text) {
            for (PushesEnum b : values()) {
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
     * A third independent on/off enum, with the same lookup and string behavior as the other two.
     */
    public enum TransmissionEnum {
        @SerializedName("on")
        ON("on"),

        @SerializedName("off")
        OFF("off");

        private final String value;

        TransmissionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static TransmissionEnum fromValue(String text) {
            for (TransmissionEnum b : values()) {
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
     * Null until set, and Gson by default omits null fields, so an unset switch produces no key
     * rather than a default value.
     */
    @SerializedName("pushes")
    private PushesEnum pushes = null;

    @SerializedName("microphone")
    private MicrophoneEnum microphone = null;

    @SerializedName("transmission")
    private TransmissionEnum transmission = null;

    @ApiModelProperty
    public PushesEnum getPushes() {
        return pushes;
    }

    public void setPushes(PushesEnum pushes) {
        this.pushes = pushes;
    }

    public RuleSwitcher pushes(PushesEnum pushes) {
        this.pushes = pushes;
        return this;
    }

    @ApiModelProperty
    public MicrophoneEnum getMicrophone() {
        return microphone;
    }

    public void setMicrophone(MicrophoneEnum microphone) {
        this.microphone = microphone;
    }

    public RuleSwitcher microphone(MicrophoneEnum microphone) {
        this.microphone = microphone;
        return this;
    }

    @ApiModelProperty
    public TransmissionEnum getTransmission() {
        return transmission;
    }

    public void setTransmission(TransmissionEnum transmission) {
        this.transmission = transmission;
    }

    public RuleSwitcher transmission(TransmissionEnum transmission) {
        this.transmission = transmission;
        return this;
    }
}
