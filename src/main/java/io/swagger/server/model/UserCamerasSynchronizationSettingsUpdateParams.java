/*
 * Carries the values a client sends to update synchronization settings: an enabled flag plus idle
 * and busy band limits. It has the same JSON keys as the show response but no status. Every field
 * starts null, so a partly filled instance serializes only the values that were set, unless Gson
 * is configured to write nulls.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasSynchronizationSettingsUpdateParams
 */
public class UserCamerasSynchronizationSettingsUpdateParams implements Serializable
{
    /**
     * Serialization version; readers reject streams whose number differs.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Null until set; a JSON body without enabled leaves it null.
     */
    @SerializedName("enabled")
    private Boolean enabled = null;

    /**
     * Integer wrapper so that an absent limit is null rather than 0; no bounds are checked here.
     */
    @SerializedName("idle_band_limit")
    private Integer idleBandLimit = null;

    @SerializedName("busy_band_limit")
    private Integer busyBandLimit = null;

    @Override
    public boolean equals(Object o) {
        // Same reference is equal without comparing fields.
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasSynchronizationSettingsUpdateParams userCamerasSynchronizationSettingsUpdateParams = (UserCamerasSynchronizationSettingsUpdateParams) o;
        // Compares all three fields with null-safe equality, so two instances with nothing set are
        // equal.
        return Objects.equals(enabled, userCamerasSynchronizationSettingsUpdateParams.enabled) &&
            Objects.equals(idleBandLimit, userCamerasSynchronizationSettingsUpdateParams.idleBandLimit) &&
            Objects.equals(busyBandLimit, userCamerasSynchronizationSettingsUpdateParams.busyBandLimit);
    }

    @Override
    public String toString() {
        return "class UserCamerasSynchronizationSettingsUpdateParams {\n" +
                "    enabled: " + toIndentedString(enabled) + "\n" +
                "    idleBandLimit: " + toIndentedString(idleBandLimit) + "\n" +
                "    busyBandLimit: " + toIndentedString(busyBandLimit) + "\n" +
                "}";
    }

    /**
     * Puts four spaces after each newline in a value's text, and prints null for a missing value.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Returns this so that calls such as .enabled(true).idleBandLimit(5).busyBandLimit(2) can
     * chain on one instance.
     */
    public UserCamerasSynchronizationSettingsUpdateParams busyBandLimit(Integer busyBandLimit) {
        this.busyBandLimit = busyBandLimit;
        return this;
    }

    public UserCamerasSynchronizationSettingsUpdateParams enabled(Boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    /**
     * Get busyBandLimit
     *
     * @return busyBandLimit
     **/
    @ApiModelProperty
    public Integer getBusyBandLimit() {
        return busyBandLimit;
    }

    /**
     * Get idleBandLimit
     *
     * @return idleBandLimit
     **/
    @ApiModelProperty
    public Integer getIdleBandLimit() {
        return idleBandLimit;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields equals uses, keeping equal instances on equal hashes.
        return Arrays.hashCode(new Object[] {enabled, idleBandLimit, busyBandLimit});
    }

    public UserCamerasSynchronizationSettingsUpdateParams idleBandLimit(Integer idleBandLimit) {
        this.idleBandLimit = idleBandLimit;
        return this;
    }

    /**
     * Get enabled
     *
     * @return enabled
     **/
    @ApiModelProperty
    public Boolean isEnabled() {
        // Returns the wrapper, which may be null; unboxing it to boolean then throws.
        return enabled;
    }

    /**
     * Plain setter with the same effect as the fluent method, without returning the instance.
     */
    public void setBusyBandLimit(Integer busyBandLimit) {
        this.busyBandLimit = busyBandLimit;
    }

    public void setEnabled(Boolean enabled) {
        this.enabled = enabled;
    }

    public void setIdleBandLimit(Integer idleBandLimit) {
        this.idleBandLimit = idleBandLimit;
    }
}
