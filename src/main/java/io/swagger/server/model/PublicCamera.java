/*
 * Describes a camera as served to public clients: an HLS stream URL, an is_alive flag, a
 * dead_since number, a name, a PublicCameraMicrophone, a PublicCameraLocation and a public token.
 * Each field is mapped to its JSON key by @SerializedName. Equality, hashing and printing recurse
 * into the nested microphone and location through their own methods. Fluent methods and setters
 * assign the same fields, so either can build an instance.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PublicCamera implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("hls_url")
    private String hlsUrl = null;
    /**
     * isAlive and deadSince are set independently, and no method here derives one from the other.
     */
    @SerializedName("is_alive")
    private Boolean isAlive = null;
    @SerializedName("dead_since")
    private Double deadSince = null;
    @SerializedName("name")
    private String name = null;
    @SerializedName("microphone")
    private PublicCameraMicrophone microphone = null;
    @SerializedName("location")
    private PublicCameraLocation location = null;
    @SerializedName("public_token")
    private String publicToken = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PublicCamera publicCamera = (PublicCamera) o;
        // All seven fields must match, including the nested microphone and location by their own
        // equals. A null field equals only null.
        return Objects.equals(hlsUrl, publicCamera.hlsUrl) &&
                Objects.equals(isAlive, publicCamera.isAlive) &&
                Objects.equals(deadSince, publicCamera.deadSince) &&
                Objects.equals(name, publicCamera.name) &&
                Objects.equals(microphone, publicCamera.microphone) &&
                Objects.equals(location, publicCamera.location) &&
                Objects.equals(publicToken, publicCamera.publicToken);
    }

    @Override
    public String toString()  {
        return "class PublicCamera {\n" +
                "    hlsUrl: " + toIndentedString(hlsUrl) + "\n" +
                "    isAlive: " + toIndentedString(isAlive) + "\n" +
                "    deadSince: " + toIndentedString(deadSince) + "\n" +
                "    name: " + toIndentedString(name) + "\n" +
                "    microphone: " + toIndentedString(microphone) + "\n" +
                "    location: " + toIndentedString(location) + "\n" +
                "    publicToken: " + toIndentedString(publicToken) + "\n" +
                "}";
    }
    /**
     * Nested output is indented four spaces, so a location prints as "class PublicCameraLocation
     * {" followed by its lat and lng lines at eight spaces, under the location key.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public PublicCamera deadSince(Double deadSince) {
        this.deadSince = deadSince;
        return this;
    }

    @ApiModelProperty
    public Double getDeadSince() {
        return deadSince;
    }

    @ApiModelProperty
    public String getHlsUrl() {
        return hlsUrl;
    }

    @ApiModelProperty
    public PublicCameraLocation getLocation() {
        return location;
    }

    @ApiModelProperty
    public PublicCameraMicrophone getMicrophone() {
        return microphone;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    @ApiModelProperty
    public String getPublicToken() {
        return publicToken;
    }

    @Override
    public int hashCode() {
        // The array order mirrors equals. An added field must go here, in equals and in toString,
        // or equal cameras could hash differently or print incompletely.
        return Arrays.hashCode(new Object[]{hlsUrl, isAlive, deadSince, name, microphone, location, publicToken});
    }

    public PublicCamera hlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
        return this;
    }

    public PublicCamera isAlive(Boolean isAlive) {
        this.isAlive = isAlive;
        return this;
    }

    /**
     * Returns the Boolean as stored, so null means the is_alive key was absent or never set.
     * Callers that unbox it must check for null.
     */
    @ApiModelProperty
    public Boolean isIsAlive() {
        return isAlive;
    }

    public PublicCamera location(PublicCameraLocation location) {
        this.location = location;
        return this;
    }

    public PublicCamera microphone(PublicCameraMicrophone microphone) {
        this.microphone = microphone;
        return this;
    }

    public PublicCamera name(String name) {
        this.name = name;
        return this;
    }

    public PublicCamera publicToken(String publicToken) {
        this.publicToken = publicToken;
        return this;
    }

    public void setDeadSince(Double deadSince) {
        this.deadSince = deadSince;
    }

    public void setHlsUrl(String hlsUrl) {
        this.hlsUrl = hlsUrl;
    }

    /**
     * Writes the same field that the fluent isAlive method writes and that Gson fills when it
     * reads is_alive.
     */
    public void setIsAlive(Boolean isAlive) {
        this.isAlive = isAlive;
    }

    public void setLocation(PublicCameraLocation location) {
        this.location = location;
    }

    public void setMicrophone(PublicCameraMicrophone microphone) {
        this.microphone = microphone;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPublicToken(String publicToken) {
        this.publicToken = publicToken;
    }
}
