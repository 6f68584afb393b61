/*
 * Carries the eleven request fields of a feedback submission. Each field is mapped by
 * @SerializedName to a snake_case JSON key such as "has_flash" or "first_name". Every field is a
 * nullable wrapper or String starting at null, so an unset field stays distinct from false or an
 * empty string. Values come in through setters or through chainable methods that return this, and
 * nothing is checked on the way in. The nested SourceEnum writes its two constants as "mobile" and
 * "web" through a Gson adapter. equals, hashCode and toString each go through all eleven fields.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserFeedbacksPostParams implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * Only "mobile" and "web" map to a constant. The adapter reads any other incoming string as
     * null.
     */
    @SerializedName("source")
    private SourceEnum source = null;
    @SerializedName("platform")
    private String platform = null;
    @SerializedName("os")
    private String os = null;
    /**
     * The boxed Boolean has three states: true, false, and null when the key was absent or never
     * set.
     */
    @SerializedName("has_flash")
    private Boolean hasFlash = null;
    @SerializedName("flash_version")
    private String flashVersion = null;
    @SerializedName("resolution")
    private String resolution = null;
    @SerializedName("email")
    private String email = null;
    @SerializedName("first_name")
    private String firstName = null;
    @SerializedName("last_name")
    private String lastName = null;
    @SerializedName("topic")
    private String topic = null;
    @SerializedName("body")
    private String body = null;

    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserFeedbacksPostParams userFeedbacksPostParams = (UserFeedbacksPostParams) obj;
        // All eleven fields must match by Objects.equals, with null matching null. The || chain
        // stops at the first field that differs.
        if (!Objects.equals(this.source, userFeedbacksPostParams.source) || !Objects.equals(this.platform, userFeedbacksPostParams.platform) || !Objects.equals(this.os, userFeedbacksPostParams.os) || !Objects.equals(this.hasFlash, userFeedbacksPostParams.hasFlash) || !Objects.equals(this.flashVersion, userFeedbacksPostParams.flashVersion) || !Objects.equals(this.resolution, userFeedbacksPostParams.resolution) || !Objects.equals(this.email, userFeedbacksPostParams.email) || !Objects.equals(this.firstName, userFeedbacksPostParams.firstName) || !Objects.equals(this.lastName, userFeedbacksPostParams.lastName) || !Objects.equals(this.topic, userFeedbacksPostParams.topic) || !Objects.equals(this.body, userFeedbacksPostParams.body)) {
            result = false;
        }
        return result;
    }

    /**
     * Lists every field on its own line in declaration order. Line breaks inside a value are
     * indented by toIndentedString.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserFeedbacksPostParams {\n");
        sb.append("    source: ").append(toIndentedString(this.source)).append("\n");
        sb.append("    platform: ").append(toIndentedString(this.platform)).append("\n");
        sb.append("    os: ").append(toIndentedString(this.os)).append("\n");
        sb.append("    hasFlash: ").append(toIndentedString(this.hasFlash)).append("\n");
        sb.append("    flashVersion: ").append(toIndentedString(this.flashVersion)).append("\n");
        sb.append("    resolution: ").append(toIndentedString(this.resolution)).append("\n");
        sb.append("    email: ").append(toIndentedString(this.email)).append("\n");
        sb.append("    firstName: ").append(toIndentedString(this.firstName)).append("\n");
        sb.append("    lastName: ").append(toIndentedString(this.lastName)).append("\n");
        sb.append("    topic: ").append(toIndentedString(this.topic)).append("\n");
        sb.append("    body: ").append(toIndentedString(this.body)).append("\n");
        return sb.append("}").toString();
    }

    /**
     * Returns the text "null" for a missing value instead of throwing. Otherwise it adds four
     * spaces after each newline, so "x\ny" becomes "x\n    y".
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserFeedbacksPostParams body(String str) {
        this.body = str;
        return this;
    }

    public UserFeedbacksPostParams email(String str) {
        this.email = str;
        return this;
    }

    public UserFeedbacksPostParams firstName(String str) {
        this.firstName = str;
        return this;
    }

    public UserFeedbacksPostParams flashVersion(String str) {
        this.flashVersion = str;
        return this;
    }

    @ApiModelProperty("")
    public String getBody() {
        return this.body;
    }

    @ApiModelProperty("")
    public String getEmail() {
        return this.email;
    }

    @ApiModelProperty("")
    public String getFirstName() {
        return this.firstName;
    }

    @ApiModelProperty("")
    public String getFlashVersion() {
        return this.flashVersion;
    }

    @ApiModelProperty("")
    public String getLastName() {
        return this.lastName;
    }

    @ApiModelProperty("")
    public String getOs() {
        return this.os;
    }

    @ApiModelProperty("")
    public String getPlatform() {
        return this.platform;
    }

    @ApiModelProperty("")
    public String getResolution() {
        return this.resolution;
    }

    @ApiModelProperty("")
    public SourceEnum getSource() {
        return this.source;
    }

    @ApiModelProperty("")
    public String getTopic() {
        return this.topic;
    }

    /**
     * Sets the same field as setHasFlash but returns this so calls chain, e.g. new
     * UserFeedbacksPostParams().source(SourceEnum.WEB).hasFlash(false).
     */
    public UserFeedbacksPostParams hasFlash(Boolean bool) {
        this.hasFlash = bool;
        return this;
    }

    public int hashCode() {
        // Uses the same eleven fields, in the same order, as equals, so equal instances share a
        // hash code.
        return Arrays.hashCode(new Object[]{this.source, this.platform, this.os, this.hasFlash, this.flashVersion, this.resolution, this.email, this.firstName, this.lastName, this.topic, this.body});
    }

    /**
     * This getter has the is prefix but returns the boxed type, so it can return null. Callers
     * that unbox it into a boolean must check for null first, or they get a NullPointerException.
     */
    @ApiModelProperty("")
    public Boolean isHasFlash() {
        return this.hasFlash;
    }

    public UserFeedbacksPostParams lastName(String str) {
        this.lastName = str;
        return this;
    }

    public UserFeedbacksPostParams os(String str) {
        this.os = str;
        return this;
    }

    public UserFeedbacksPostParams platform(String str) {
        this.platform = str;
        return this;
    }

    public UserFeedbacksPostParams resolution(String str) {
        this.resolution = str;
        return this;
    }

    public void setBody(String str) {
        this.body = str;
    }

    public void setEmail(String str) {
        this.email = str;
    }

    public void setFirstName(String str) {
        this.firstName = str;
    }

    public void setFlashVersion(String str) {
        this.flashVersion = str;
    }

    public void setHasFlash(Boolean bool) {
        this.hasFlash = bool;
    }

    public void setLastName(String str) {
        this.lastName = str;
    }

    public void setOs(String str) {
        this.os = str;
    }

    public void setPlatform(String str) {
        this.platform = str;
    }

    public void setResolution(String str) {
        this.resolution = str;
    }

    public void setSource(SourceEnum sourceEnum) {
        this.source = sourceEnum;
    }

    public void setTopic(String str) {
        this.topic = str;
    }

    public UserFeedbacksPostParams source(SourceEnum sourceEnum) {
        this.source = sourceEnum;
        return this;
    }

    public UserFeedbacksPostParams topic(String str) {
        this.topic = str;
        return this;
    }

    @JsonAdapter(SourceEnum.Adapter.class)
    public enum SourceEnum {
        MOBILE("mobile"),
        WEB("web");
        
        private String value;

        private SourceEnum(String str) {
            this.value = str;
        }

        /**
         * Matches the stored string exactly, case included. "web" gives WEB, while "Web" or null
         * falls through every constant and gives null.
         */
        public static SourceEnum fromValue(String str) {
            for (SourceEnum item : values()) {
                if (String.valueOf(item.value).equals(str)) {
                    return item;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire string rather than the constant name, so string concatenation shows
         * "mobile" and not MOBILE.
         */
        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<SourceEnum> {
            public SourceEnum read(JsonReader jsonReader) throws IOException {
                // An unknown source string becomes null here instead of raising an error. Callers
                // therefore see the same null whether the source was missing or unrecognised.
                return SourceEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }

            public void write(JsonWriter jsonWriter, SourceEnum sourceEnum) throws IOException {
                // Emits the lowercase value string, and reading it back through read yields the
                // same constant.
                jsonWriter.value(sourceEnum.getValue());
            }
        }
    }
}
