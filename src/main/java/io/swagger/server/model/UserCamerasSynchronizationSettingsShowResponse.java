/*
 * Holds the synchronization settings response: a status string, an enabled flag and two Integer
 * band limits, keyed idle_band_limit and busy_band_limit in JSON. Every field starts null and
 * nothing here checks ranges, so whatever a setter or Gson supplies is stored as given. All four
 * fields feed equals, hashCode and toString.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasSynchronizationSettingsShowResponse
 */
public class UserCamerasSynchronizationSettingsShowResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Status text with no default; it stays null unless set or present in the JSON.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * Boolean wrapper, so null, true and false are three distinct states here.
     */
    @SerializedName("enabled")
    private Boolean enabled = null;

    /**
     * Stored as given; nothing in this class checks the range or sign.
     */
    @SerializedName("idle_band_limit")
    private Integer idleBandLimit = null;

    /**
     * Stored as given; like the idle limit, it may be null.
     */
    @SerializedName("busy_band_limit")
    private Integer busyBandLimit = null;

    @Override
    public boolean equals(Object o) {
        // Identical reference short-circuits to true.
        if (this == o) {
            return true;
        }
        // Null or a different runtime class is never equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasSynchronizationSettingsShowResponse userCamerasSynchronizationSettingsShowResponse = (UserCamerasSynchronizationSettingsShowResponse) o;
        // All four fields must match; an Integer limit of 0 does not equal a null limit.
        return Objects.equals(status, userCamerasSynchronizationSettingsShowResponse.status) &&
            Objects.equals(enabled, userCamerasSynchronizationSettingsShowResponse.enabled) &&
            Objects.equals(idleBandLimit, userCamerasSynchronizationSettingsShowResponse.idleBandLimit) &&
            Objects.equals(busyBandLimit, userCamerasSynchronizationSettingsShowResponse.busyBandLimit);
    }

    @Override
    public String toString() {
        // Lists the four fields in declaration order; an unset field prints as null.
        return "class UserCamerasSynchronizationSettingsShowResponse {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    enabled: " + toIndentedString(enabled) + "\n" +
                "    idleBandLimit: " + toIndentedString(idleBandLimit) + "\n" +
                "    busyBandLimit: " + toIndentedString(busyBandLimit) + "\n" +
                "}";
    }

    /**
     * Adds four spaces after every newline in the value's text so that multi-line values stay
     * indented.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Sets the busy limit on this instance and returns it, for chaining with the other fluent
     * methods.
     */
    public UserCamerasSynchronizationSettingsShowResponse busyBandLimit(Integer busyBandLimit) {
        this.busyBandLimit = busyBandLimit;
        return this;
    }

    public UserCamerasSynchronizationSettingsShowResponse enabled(Boolean enabled) {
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
        // Returns the boxed value, which may be null; unboxing it to int throws
        // NullPointerException when unset.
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
        // Hash over the same four fields that equals compares, in declaration order.
        return Arrays.hashCode(new Object[] {status, enabled, idleBandLimit, busyBandLimit});
    }

    public UserCamerasSynchronizationSettingsShowResponse idleBandLimit(Integer idleBandLimit) {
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
        // May be null, so unboxing to boolean needs a null check first.
        return enabled;
    }

    /**
     * Void setter writing the same field as the fluent busyBandLimit method.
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

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasSynchronizationSettingsShowResponse status(String status) {
        this.status = status;
        return this;
    }
}
