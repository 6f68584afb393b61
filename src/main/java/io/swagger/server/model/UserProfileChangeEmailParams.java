/*
 * Request body with one email string under JSON key email. It offers a getter, a setter and a
 * fluent setter that returns this, and it performs no format check.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserProfileChangeEmailParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("email")
    private String email = null;

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public UserProfileChangeEmailParams email(String email) {
        this.email = email;
        return this;
    }
}
