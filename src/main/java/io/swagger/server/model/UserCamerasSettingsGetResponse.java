/*
 * Wraps a status string and a CameraSettings object for the settings read response, with JSON keys
 * status and settings. The status starts as "ok" while the settings start null. Both fluent and
 * plain setters can replace either value.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasSettingsGetResponse
 */
public class UserCamerasSettingsGetResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Starts as "ok", so an instance built without calling a status setter, or read from JSON
     * without a status key, reports "ok".
     */
    @SerializedName("status")
    private String status = "ok";

    /**
     * Null until set; the nested object's own equals and hashCode decide comparisons of this
     * field.
     */
    @SerializedName("settings")
    private CameraSettings settings = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasSettingsGetResponse userCamerasSettingsGetResponse = (UserCamerasSettingsGetResponse) o;
        // Both fields must match, with Objects.equals delegating to CameraSettings.equals when
        // settings are non-null.
        return Objects.equals(status, userCamerasSettingsGetResponse.status) &&
            Objects.equals(settings, userCamerasSettingsGetResponse.settings);
    }

    @Override
    public String toString() {
        return "class UserCamerasSettingsGetResponse {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    settings: " + toIndentedString(settings) + "\n" +
                "}";
    }

    /**
     * If the nested settings print over several lines, each line after the first gets four extra
     * spaces so it sits under the settings label.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Get settings
     *
     * @return settings
     **/
    @ApiModelProperty
    public CameraSettings getSettings() {
        return settings;
    }

    /**
     * Get status
     *
     * @return status
     **/
    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        // Built from the same two fields equals compares, so equal responses hash alike.
        return Arrays.hashCode(new Object[] {status, settings});
    }

    public void setSettings(CameraSettings settings) {
        this.settings = settings;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns this so that settings and status calls can chain on one instance.
     */
    public UserCamerasSettingsGetResponse settings(CameraSettings settings) {
        this.settings = settings;
        return this;
    }

    public UserCamerasSettingsGetResponse status(String status) {
        this.status = status;
        return this;
    }
}
