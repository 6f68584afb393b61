/*
 * Carries two strings, a build number and an os name, which Gson writes under the keys
 * build_number and os. Each field can be set through a fluent method that returns this for
 * chaining, or through a plain setter. equals and hashCode compare both fields by value, with
 * nulls equal to nulls. toString prints them in the indented block shared by the sibling models.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserBlockNotificationRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("build_number")
    private String buildNumber = null;
    @SerializedName("os")
    private String os = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserBlockNotificationRequest userBlockNotificationRequest = (UserBlockNotificationRequest) obj;
        // Both fields must match: requests with the same os but different build numbers are not
        // equal.
        return Objects.equals(this.buildNumber, userBlockNotificationRequest.buildNumber) && Objects.equals(this.os, userBlockNotificationRequest.os);
    }

    @Override
    public String toString() {
        return "class UserBlockNotificationRequest {\n    buildNumber: " + toIndentedString(this.buildNumber) + "\n    os: " + toIndentedString(this.os) + "\n}";
    }

    /**
     * Indents continuation lines of a multi-line value by four spaces. Null prints as the word
     * null.
     */
    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserBlockNotificationRequest buildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
        return this;
    }

    @ApiModelProperty
    public String getBuildNumber() {
        return this.buildNumber;
    }

    @ApiModelProperty
    public String getOs() {
        return this.os;
    }

    @Override
    public int hashCode() {
        // Hashes buildNumber and os in the same order equals checks them, so equal requests
        // produce the same hash.
        return Objects.hash(this.buildNumber, this.os);
    }

    public UserBlockNotificationRequest os(String os) {
        this.os = os;
        return this;
    }

    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    public void setOs(String os) {
        this.os = os;
    }
}
