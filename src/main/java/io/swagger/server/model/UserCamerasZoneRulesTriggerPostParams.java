/*
 * Request model holding one optional event chosen from a two-constant enum and sent as "enter" or
 * "leave". The enum maps constants to wire strings through @SerializedName and getValue, and back
 * through fromValue.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasZoneRulesTriggerPostParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum EventEnum {
        @SerializedName("enter")
        ENTER("enter"),

        @SerializedName("leave")
        LEAVE("leave");

        private final String value;

        EventEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static EventEnum fromValue(String text) {
            // Exact, case-sensitive comparison with the receiver on the constant side, so
            // fromValue(null) and fromValue("Enter") both fall through the loop.
            for (EventEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Returns the wire string, so string concatenation shows "leave" rather than LEAVE.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("event")
    private EventEnum event = null;

    @ApiModelProperty
    public EventEnum getEvent() {
        return event;
    }

    public void setEvent(EventEnum event) {
        this.event = event;
    }

    public UserCamerasZoneRulesTriggerPostParams event(EventEnum event) {
        this.event = event;
        return this;
    }
}
