/*
 * Request body for logging in and creating a session: email, password, device name and a session
 * type chosen from three fixed values. Gson maps each field to its @SerializedName key and
 * converts the session type through the nested enum's @SerializedName strings. Every property has
 * a getter, a void setter and a fluent setter returning this, so a request can be built as one
 * chained expression.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class VcSessionsCreateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum SessionTypeEnum {
        @SerializedName("token")
        TOKEN("token"),

        @SerializedName("web")
        WEB("web"),

        @SerializedName("cctv_client")
        CCTV_CLIENT("cctv_client");

        private final String value;

        SessionTypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static SessionTypeEnum fromValue(String text) {
            // Calls equals on the constant's value, not on text, so a null argument does not
            // throw; fromValue("web") returns WEB, while fromValue("Web") returns null because the
            // match is case-sensitive.
            for (SessionTypeEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Returns the wire string, so logging or string concatenation shows cctv_client rather
         * than CCTV_CLIENT.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("email")
    private String email = null;

    @SerializedName("password")
    private String password = null;

    @SerializedName("device_name")
    private String deviceName = null;

    /**
     * Null when the JSON omits session_type or sends an unknown value.
     */
    @SerializedName("session_type")
    private SessionTypeEnum sessionType = null;

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public VcSessionsCreateParams email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public VcSessionsCreateParams password(String password) {
        this.password = password;
        return this;
    }

    @ApiModelProperty
    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public VcSessionsCreateParams deviceName(String deviceName) {
        this.deviceName = deviceName;
        return this;
    }

    @ApiModelProperty
    public SessionTypeEnum getSessionType() {
        return sessionType;
    }

    public void setSessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
    }

    public VcSessionsCreateParams sessionType(SessionTypeEnum sessionType) {
        this.sessionType = sessionType;
        return this;
    }
}
