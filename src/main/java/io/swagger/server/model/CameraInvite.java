/*
 * Holds an invite's id, email, refreshed_at value and resend_available_in count. Gson maps each
 * from its snake_case JSON key, and each is exposed through a getter, a setter and a chainable
 * fluent setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraInvite implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("email")
    private String email = null;

    /**
     * refreshed_at is read as a Double while resend_available_in is read as an Integer, so a
     * fractional JSON number for the latter fails to parse.
     */
    @SerializedName("refreshed_at")
    private Double refreshedAt = null;

    /**
     * This is a boxed Integer, so an absent key yields null rather than zero, and unboxing it
     * straight into an int throws NullPointerException.
     */
    @SerializedName("resend_available_in")
    private Integer resendAvailableIn = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CameraInvite id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public CameraInvite email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public Double getRefreshedAt() {
        return refreshedAt;
    }

    public void setRefreshedAt(Double refreshedAt) {
        this.refreshedAt = refreshedAt;
    }

    public CameraInvite refreshedAt(Double refreshedAt) {
        this.refreshedAt = refreshedAt;
        return this;
    }

    @ApiModelProperty
    public Integer getResendAvailableIn() {
        return resendAvailableIn;
    }

    public void setResendAvailableIn(Integer resendAvailableIn) {
        this.resendAvailableIn = resendAvailableIn;
    }

    public CameraInvite resendAvailableIn(Integer resendAvailableIn) {
        this.resendAvailableIn = resendAvailableIn;
        return this;
    }
}
