/*
 * Holds the three string fields of the streamer token response, namely status, streamer_token and
 * utoken, all starting null. Values go in through fluent or plain setters and come out through
 * getters. Equality and hashing use all three strings, and toString prints each of them.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserCamerasStreamerTokenGetResponse
 */
public class UserCamerasStreamerTokenGetResponse implements Serializable
{
    private static final long serialVersionUID = 1L;

    /**
     * Unlike the settings response, this status has no default and stays null until set or read
     * from JSON.
     */
    @SerializedName("status")
    private String status = null;

    /**
     * JSON key streamer_token maps to this camelCase field; it stays null if the key is absent.
     */
    @SerializedName("streamer_token")
    private String streamerToken = null;

    @SerializedName("utoken")
    private String utoken = null;

    @Override
    public boolean equals(Object o) {
        // Same reference returns true before any string is compared.
        if (this == o) {
            return true;
        }
        // Exact class check, so only another UserCamerasStreamerTokenGetResponse can be equal.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UserCamerasStreamerTokenGetResponse userCamerasStreamerTokenGetResponse = (UserCamerasStreamerTokenGetResponse) o;
        // All three strings must match, and two nulls count as equal.
        return Objects.equals(status, userCamerasStreamerTokenGetResponse.status) &&
            Objects.equals(streamerToken, userCamerasStreamerTokenGetResponse.streamerToken) &&
            Objects.equals(utoken, userCamerasStreamerTokenGetResponse.utoken);
    }

    @Override
    public String toString() {
        // Prints both token strings as stored, or the word null for unset ones.
        return "class UserCamerasStreamerTokenGetResponse {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    streamerToken: " + toIndentedString(streamerToken) + "\n" +
                "    utoken: " + toIndentedString(utoken) + "\n" +
                "}";
    }

    /**
     * Null prints as null; otherwise each newline in the value gains four spaces of indent.
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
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

    /**
     * Get streamerToken
     *
     * @return streamerToken
     **/
    @ApiModelProperty
    public String getStreamerToken() {
        return streamerToken;
    }

    /**
     * Get utoken
     *
     * @return utoken
     **/
    @ApiModelProperty
    public String getUtoken() {
        return utoken;
    }

    @Override
    public int hashCode() {
        // Hash of the three strings in a fixed order, consistent with equals.
        return Arrays.hashCode(new Object[] {status, streamerToken, utoken});
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStreamerToken(String streamerToken) {
        this.streamerToken = streamerToken;
    }

    public void setUtoken(String utoken) {
        this.utoken = utoken;
    }

    /**
     * Fluent setter returning this for chaining.
     */
    public UserCamerasStreamerTokenGetResponse status(String status) {
        this.status = status;
        return this;
    }

    public UserCamerasStreamerTokenGetResponse streamerToken(String streamerToken) {
        this.streamerToken = streamerToken;
        return this;
    }

    public UserCamerasStreamerTokenGetResponse utoken(String utoken) {
        this.utoken = utoken;
        return this;
    }
}
