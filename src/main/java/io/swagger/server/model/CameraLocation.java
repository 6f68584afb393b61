/*
 * Stores lat and lng values as strings under the keys lat and lng, with getters, setters and
 * fluent setters that return this so calls can be chained.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraLocation implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Both values are Strings rather than numbers, so callers must parse them before doing
     * arithmetic, and each is null when its key is missing.
     */
    @SerializedName("lat")
    private String lat = null;

    @SerializedName("lng")
    private String lng = null;

    @ApiModelProperty
    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public CameraLocation lat(String lat) {
        this.lat = lat;
        return this;
    }

    @ApiModelProperty
    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public CameraLocation lng(String lng) {
        this.lng = lng;
        return this;
    }
}
