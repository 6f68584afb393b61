/*
 * Request body with a single token string under the JSON key token. The required flag only
 * documents this, and nothing here enforces that the token is set.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserInvitesAcceptParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("token")
    private String token = null;

    @ApiModelProperty(required = true, value = "invite token")
    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
