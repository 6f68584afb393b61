/*
 * Request body for a profile update that covers contact and name strings, a UTC offset, a push
 * mode code and several Boolean preference flags. Every field is a nullable object type, so a
 * request can carry any subset of fields. Gson maps each field to its snake_case key. Every field
 * has a getter, a setter and a fluent setter returning this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserProfileUpdateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A field absent from the JSON stays null, and with Gson's default settings null fields are
     * left out when writing, so a partly filled object serializes to only the keys that were set.
     */
    @SerializedName("phone")
    private String phone = null;

    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    /**
     * Boxed Integer with no unit or range check here; null and 0 differ, so a missing offset is
     * never read as zero.
     */
    @SerializedName("utc_offset")
    private Integer utcOffset = null;

    @SerializedName("recurrent_payments")
    private Boolean recurrentPayments = null;

    @SerializedName("notify_payments")
    private Boolean notifyPayments = null;

    /**
     * Numeric mode code; this class checks no allowed values and gives none of them a meaning.
     */
    @SerializedName("push_mode")
    private Integer pushMode = null;

    /**
     * Like the other Boolean fields here, null means the key was not sent, which is distinct from
     * an explicit false.
     */
    @SerializedName("enable_two_factor_auth")
    private Boolean enableTwoFactorAuth = null;

    @SerializedName("support_allowed")
    private Boolean supportAllowed = null;

    @ApiModelProperty
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserProfileUpdateParams phone(String phone) {
        this.phone = phone;
        return this;
    }

    @ApiModelProperty
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public UserProfileUpdateParams firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    @ApiModelProperty
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public UserProfileUpdateParams lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @ApiModelProperty
    public Integer getUtcOffset() {
        return utcOffset;
    }

    public void setUtcOffset(Integer utcOffset) {
        this.utcOffset = utcOffset;
    }

    public UserProfileUpdateParams utcOffset(Integer utcOffset) {
        this.utcOffset = utcOffset;
        return this;
    }

    @ApiModelProperty
    public Boolean getRecurrentPayments() {
        return recurrentPayments;
    }

    public void setRecurrentPayments(Boolean recurrentPayments) {
        this.recurrentPayments = recurrentPayments;
    }

    public UserProfileUpdateParams recurrentPayments(Boolean recurrentPayments) {
        this.recurrentPayments = recurrentPayments;
        return this;
    }

    @ApiModelProperty
    public Boolean getNotifyPayments() {
        return notifyPayments;
    }

    public void setNotifyPayments(Boolean notifyPayments) {
        this.notifyPayments = notifyPayments;
    }

    public UserProfileUpdateParams notifyPayments(Boolean notifyPayments) {
        this.notifyPayments = notifyPayments;
        return this;
    }

    @ApiModelProperty
    public Integer getPushMode() {
        return pushMode;
    }

    public void setPushMode(Integer pushMode) {
        this.pushMode = pushMode;
    }

    /**
     * Returns this, so a partial update chains, e.g. new
     * UserProfileUpdateParams().firstName(f).utcOffset(180) sets two fields and leaves the other
     * seven null.
     */
    public UserProfileUpdateParams pushMode(Integer pushMode) {
        this.pushMode = pushMode;
        return this;
    }

    @ApiModelProperty
    public Boolean getEnableTwoFactorAuth() {
        return enableTwoFactorAuth;
    }

    public void setEnableTwoFactorAuth(Boolean enableTwoFactorAuth) {
        this.enableTwoFactorAuth = enableTwoFactorAuth;
    }

    public UserProfileUpdateParams enableTwoFactorAuth(Boolean enableTwoFactorAuth) {
        this.enableTwoFactorAuth = enableTwoFactorAuth;
        return this;
    }

    @ApiModelProperty
    public Boolean getSupportAllowed() {
        return supportAllowed;
    }

    public void setSupportAllowed(Boolean supportAllowed) {
        this.supportAllowed = supportAllowed;
    }

    public UserProfileUpdateParams supportAllowed(Boolean supportAllowed) {
        this.supportAllowed = supportAllowed;
        return this;
    }
}
