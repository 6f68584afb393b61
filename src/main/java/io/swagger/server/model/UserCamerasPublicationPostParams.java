/*
 * Request model of two nullable Booleans, "regenerate_token" and "public_index", each with a
 * get-prefixed getter, a plain setter and a chained setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPublicationPostParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each has three states: true, false, or null when never set, which a caller must handle
     * before unboxing.
     */
    @SerializedName("regenerate_token")
    private Boolean regenerateToken = null;

    @SerializedName("public_index")
    private Boolean publicIndex = null;

    @ApiModelProperty
    public Boolean getRegenerateToken() {
        return regenerateToken;
    }

    public void setRegenerateToken(Boolean regenerateToken) {
        this.regenerateToken = regenerateToken;
    }

    public UserCamerasPublicationPostParams regenerateToken(Boolean regenerateToken) {
        this.regenerateToken = regenerateToken;
        return this;
    }

    @ApiModelProperty
    public Boolean getPublicIndex() {
        return publicIndex;
    }

    public void setPublicIndex(Boolean publicIndex) {
        this.publicIndex = publicIndex;
    }

    /**
     * Chained form, e.g. new
     * UserCamerasPublicationPostParams().regenerateToken(true).publicIndex(false).
     */
    public UserCamerasPublicationPostParams publicIndex(Boolean publicIndex) {
        this.publicIndex = publicIndex;
        return this;
    }
}
