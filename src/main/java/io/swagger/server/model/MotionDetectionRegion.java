/*
 * Gson model for one rectangular motion detection area, bounded by the Point corners bottomLeft
 * and topRight. Separate sensitivity and object-size values apply by day and by night, and an
 * Integer id identifies the region. All seven fields are nullable, and both the plain and chained
 * setters store values unchanged, so corner order and value ranges are whatever the caller
 * supplies.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class MotionDetectionRegion implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Day and night each take a sensitivity and an object size, giving four independent Integers.
     * Setting one pair leaves the other at its previous value, which is null at first.
     */
    @SerializedName("day_sensitivity")
    private Integer daySensitivity = null;

    @SerializedName("day_object_size")
    private Integer dayObjectSize = null;

    @SerializedName("night_sensitivity")
    private Integer nightSensitivity = null;

    @SerializedName("night_object_size")
    private Integer nightObjectSize = null;

    /**
     * Corners here are Point objects, while MotionRegion uses Coordinates for the same bottom_left
     * and top_right keys. The two types are not interchangeable in Java.
     */
    @SerializedName("bottom_left")
    private Point bottomLeft = null;

    @SerializedName("top_right")
    private Point topRight = null;

    /**
     * id is declared last, but Gson matches keys by name, so where it appears in the JSON does not
     * matter.
     */
    @SerializedName("id")
    private Integer id = null;

    @ApiModelProperty
    public Integer getDaySensitivity() {
        return daySensitivity;
    }

    public void setDaySensitivity(Integer daySensitivity) {
        this.daySensitivity = daySensitivity;
    }

    public MotionDetectionRegion daySensitivity(Integer daySensitivity) {
        this.daySensitivity = daySensitivity;
        return this;
    }

    @ApiModelProperty
    public Integer getDayObjectSize() {
        return dayObjectSize;
    }

    public void setDayObjectSize(Integer dayObjectSize) {
        this.dayObjectSize = dayObjectSize;
    }

    public MotionDetectionRegion dayObjectSize(Integer dayObjectSize) {
        this.dayObjectSize = dayObjectSize;
        return this;
    }

    @ApiModelProperty
    public Integer getNightSensitivity() {
        return nightSensitivity;
    }

    public void setNightSensitivity(Integer nightSensitivity) {
        this.nightSensitivity = nightSensitivity;
    }

    public MotionDetectionRegion nightSensitivity(Integer nightSensitivity) {
        this.nightSensitivity = nightSensitivity;
        return this;
    }

    @ApiModelProperty
    public Integer getNightObjectSize() {
        return nightObjectSize;
    }

    public void setNightObjectSize(Integer nightObjectSize) {
        this.nightObjectSize = nightObjectSize;
    }

    public MotionDetectionRegion nightObjectSize(Integer nightObjectSize) {
        this.nightObjectSize = nightObjectSize;
        return this;
    }

    @ApiModelProperty
    public Point getBottomLeft() {
        return bottomLeft;
    }

    public void setBottomLeft(Point bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public MotionDetectionRegion bottomLeft(Point bottomLeft) {
        this.bottomLeft = bottomLeft;
        return this;
    }

    @ApiModelProperty
    public Point getTopRight() {
        return topRight;
    }

    public void setTopRight(Point topRight) {
        this.topRight = topRight;
    }

    public MotionDetectionRegion topRight(Point topRight) {
        this.topRight = topRight;
        return this;
    }

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public MotionDetectionRegion id(Integer id) {
        this.id = id;
        return this;
    }
}
