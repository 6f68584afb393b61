/*
 * Describes a named circular zone by latitude, longitude and radius, plus a RuleSwitcher for
 * entering and another for leaving it. Gson maps every field under its @SerializedName key, and
 * each has a getter, setter and fluent setter returning this. All fields start null and nothing
 * here checks their ranges.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class ZoneRule implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    private String name = null;

    /**
     * Single-precision Float keeps about seven significant digits, so a latitude like 55.7558261
     * is rounded when parsed.
     */
    @SerializedName("lat")
    private Float lat = null;

    @SerializedName("lng")
    private Float lng = null;

    /**
     * Integer, so a fractional value such as 12.5 in the JSON makes Gson parsing fail instead of
     * rounding.
     */
    @SerializedName("radius")
    private Integer radius = null;

    /**
     * enter and leave each hold their own RuleSwitcher, set independently; either may be null.
     */
    @SerializedName("enter")
    private RuleSwitcher enter = null;

    @SerializedName("leave")
    private RuleSwitcher leave = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ZoneRule name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public Float getLat() {
        return lat;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public ZoneRule lat(Float lat) {
        this.lat = lat;
        return this;
    }

    @ApiModelProperty
    public Float getLng() {
        return lng;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public ZoneRule lng(Float lng) {
        this.lng = lng;
        return this;
    }

    @ApiModelProperty
    public Integer getRadius() {
        return radius;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }

    public ZoneRule radius(Integer radius) {
        this.radius = radius;
        return this;
    }

    @ApiModelProperty
    public RuleSwitcher getEnter() {
        return enter;
    }

    public void setEnter(RuleSwitcher enter) {
        this.enter = enter;
    }

    public ZoneRule enter(RuleSwitcher enter) {
        this.enter = enter;
        return this;
    }

    @ApiModelProperty
    public RuleSwitcher getLeave() {
        return leave;
    }

    public void setLeave(RuleSwitcher leave) {
        this.leave = leave;
    }

    public ZoneRule leave(RuleSwitcher leave) {
        this.leave = leave;
        return this;
    }
}
