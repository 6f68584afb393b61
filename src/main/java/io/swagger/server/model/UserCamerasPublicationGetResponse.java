/*
 * Response model of five nullable properties: three Strings (status, public_token, short_link) and
 * two Booleans (is_published, is_public_index). Each has a getter, a plain setter and a chained
 * setter returning this; the Boolean accessors use is-prefixed names.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPublicationGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    @SerializedName("public_token")
    private String publicToken = null;

    @SerializedName("short_link")
    private String shortLink = null;

    /**
     * The JSON key "is_published" maps to a field named isIsPublished, whose accessors are
     * isIsPublished(), setIsPublished and the chained isIsPublished(Boolean).
     */
    @SerializedName("is_published")
    private Boolean isIsPublished = null;

    /**
     * Likewise "is_public_index" maps to isPublicIndex, with getter isPublicIndex(), setter
     * setPublicIndex and a chained isPublicIndex(Boolean) sharing the getter's name.
     */
    @SerializedName("is_public_index")
    private Boolean isPublicIndex = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasPublicationGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public String getPublicToken() {
        return publicToken;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }

    public UserCamerasPublicationGetResponse publicToken(String publicToken) {
        this.publicToken = publicToken;
        return this;
    }

    @ApiModelProperty
    public String getShortLink() {
        return shortLink;
    }

    public void setShortLink(String shortLink) {
        this.shortLink = shortLink;
    }

    public UserCamerasPublicationGetResponse shortLink(String shortLink) {
        this.shortLink = shortLink;
        return this;
    }

    /**
     * Returns the wrapper, null when never set, so test it with Boolean.TRUE.equals(...) rather
     * than by unboxing.
     */
    @ApiModelProperty
    public Boolean isIsPublished() {
        return isIsPublished;
    }

    public void setIsPublished(Boolean isIsPublished) {
        this.isIsPublished = isIsPublished;
    }

    public UserCamerasPublicationGetResponse isIsPublished(Boolean isIsPublished) {
        this.isIsPublished = isIsPublished;
        return this;
    }

    @ApiModelProperty
    public Boolean isPublicIndex() {
        return isPublicIndex;
    }

    public void setPublicIndex(Boolean isPublicIndex) {
        this.isPublicIndex = isPublicIndex;
    }

    public UserCamerasPublicationGetResponse isPublicIndex(Boolean isPublicIndex) {
        this.isPublicIndex = isPublicIndex;
        return this;
    }
}
