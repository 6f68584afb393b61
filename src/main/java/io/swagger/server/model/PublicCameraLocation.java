/*
 * Holds lat and lng values under those same JSON keys. They are kept as Strings exactly as
 * received, not parsed into numbers.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PublicCameraLocation implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Because both values are strings, equality is textual: "1.5" and "1.50" count as different
     * values.
     */
    @SerializedName("lat")
    private String lat = null;
    @SerializedName("lng")
    private String lng = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PublicCameraLocation publicCameraLocation = (PublicCameraLocation) o;
        return Objects.equals(lat, publicCameraLocation.lat) &&
                Objects.equals(lng, publicCameraLocation.lng);
    }

    @Override
    public String toString()  {
        return "class PublicCameraLocation {\n" +
                "    lat: " + toIndentedString(lat) + "\n" +
                "    lng: " + toIndentedString(lng) + "\n" +
                "}";
    }
    /**
     * A string has no line breaks unless its text contains them, so this indentation normally
     * leaves lat and lng unchanged.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    @ApiModelProperty
    public String getLat() {
        return lat;
    }

    @ApiModelProperty
    public String getLng() {
        return lng;
    }

    @Override
    public int hashCode() {
        // The hash follows the same two strings that equals compares, so textually equal locations
        // always share a hash code.
        return Arrays.hashCode(new Object[]{lat, lng});
    }

    public PublicCameraLocation lat(String lat) {
        this.lat = lat;
        return this;
    }

    public PublicCameraLocation lng(String lng) {
        this.lng = lng;
        return this;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
