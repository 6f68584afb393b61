/*
 * Describes streaming protocol settings: a free-form protocol string plus separate Android and iOS
 * protocol choices. Each platform choice is limited by its own enum to proto, proto_http or
 * proto_https. Gson maps the fields to the keys protocol, android_protocol and ios_protocol, and
 * each enum constant to its lowercase string. The three fields are stored independently, and
 * nothing here derives one from another.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class SettingsStreaming implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum AndroidProtocolEnum {
        @SerializedName("proto")
        PROTO("proto"),

        /**
         * Gson reads the JSON string proto_http into this constant and writes it back the same
         * way.
         */
        @SerializedName("proto_http")
        PROTO_HTTP("proto_http"),

        @SerializedName("proto_https")
        PROTO_HTTPS("proto_https");

        private final String value;

        AndroidProtocolEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static AndroidProtocolEnum fromValue(String text) {
            for (AndroidProtocolEnum b : values()) {
                // Matches exactly over three values, so fromValue("proto_https") returns
                // PROTO_HTTPS while "PROTO_HTTPS" returns null.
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
     * Has the same three values as AndroidProtocolEnum but is a distinct type, so an Android
     * choice cannot be assigned to iosProtocol without converting through getValue and fromValue.
     */
    public enum IosProtocolEnum {
        @SerializedName("proto")
        PROTO("proto"),

        @SerializedName("proto_http")
        PROTO_HTTP("proto_http"),

        @SerializedName("proto_https")
        PROTO_HTTPS("proto_https");

        private final String value;

        IosProtocolEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static IosProtocolEnum fromValue(String text) {
            for (IosProtocolEnum b : values()) {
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
     * A plain String rather than an enum, so any value is accepted here, unlike the two platform
     * fields below.
     */
    @SerializedName("protocol")
    private String protocol = null;

    @SerializedName("android_protocol")
    private AndroidProtocolEnum androidProtocol = null;

    @SerializedName("ios_protocol")
    private IosProtocolEnum iosProtocol = null;

    @ApiModelProperty
    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public SettingsStreaming protocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    @ApiModelProperty
    public AndroidProtocolEnum getAndroidProtocol() {
        return androidProtocol;
    }

    public void setAndroidProtocol(AndroidProtocolEnum androidProtocol) {
        this.androidProtocol = androidProtocol;
    }

    public SettingsStreaming androidProtocol(AndroidProtocolEnum androidProtocol) {
        this.androidProtocol = androidProtocol;
        return this;
    }

    @ApiModelProperty
    public IosProtocolEnum getIosProtocol() {
        return iosProtocol;
    }

    public void setIosProtocol(IosProtocolEnum iosProtocol) {
        this.iosProtocol = iosProtocol;
    }

    /**
     * Chaining lets all three fields be set in one expression, for example new
     * SettingsStreaming().protocol(p).androidProtocol(AndroidProtocolEnum.PROTO).iosProtocol(IosProtocolEnum.PROTO_HTTPS).
     */
    public SettingsStreaming iosProtocol(IosProtocolEnum iosProtocol) {
        this.iosProtocol = iosProtocol;
        return this;
    }
}
