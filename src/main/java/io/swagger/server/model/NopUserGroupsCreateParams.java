/*
 * Carries no fields of its own, only a nested enum of realm values whose single constant maps to
 * the JSON string nop.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class NopUserGroupsCreateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum RealmEnum {
        @SerializedName("nop")
        NOP("nop");

        private final String value;

        RealmEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static RealmEnum fromValue(String text) {
            for (RealmEnum b : values()) {
                // This is an exact, case-sensitive match, so fromValue("NOP") returns null.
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
