/*
 * Describes a watermark drawn over video: font colour and size, whether the camera name and the
 * time are shown and where, whether the day of week is included, a date format, and extra text
 * labels. Gson maps each field to the snake_case key in its @SerializedName. Every property has a
 * getter, a setter and a fluent setter returning this; the three Boolean properties use
 * is-prefixed getters and fluent setters but drop the prefix on their void setters. Positions are
 * Coordinates objects and labels a list of WatermarkSchemaLabels.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class WatermarkSchema implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("font_color")
    private String fontColor = null;

    /**
     * Font size is a String, not a number, so whatever text the JSON carries is kept unchanged and
     * any parsing is left to callers.
     */
    @SerializedName("font_size")
    private String fontSize = null;

    /**
     * Boxed Boolean: null when the JSON omits the key, which an if on isCameraNameEnabled() would
     * unbox into a NullPointerException.
     */
    @SerializedName("is_camera_name_enabled")
    private Boolean isCameraNameEnabled = null;

    @SerializedName("camera_name_position")
    private Coordinates cameraNamePosition = null;

    @SerializedName("is_time_enabled")
    private Boolean isTimeEnabled = null;

    @SerializedName("is_time_day_of_week")
    private Boolean isTimeDayOfWeek = null;

    /**
     * Format text for the time overlay, stored untouched; nothing here checks its syntax.
     */
    @SerializedName("time_date_format")
    private String timeDateFormat = null;

    @SerializedName("time_position")
    private Coordinates timePosition = null;

    /**
     * Extra text labels, each with its own text and position; null when absent, and kept by
     * reference when set.
     */
    @SerializedName("labels")
    private List<WatermarkSchemaLabels> labels = null;

    @ApiModelProperty
    public String getFontColor() {
        return fontColor;
    }

    public void setFontColor(String fontColor) {
        this.fontColor = fontColor;
    }

    public WatermarkSchema fontColor(String fontColor) {
        this.fontColor = fontColor;
        return this;
    }

    @ApiModelProperty
    public String getFontSize() {
        return fontSize;
    }

    public void setFontSize(String fontSize) {
        this.fontSize = fontSize;
    }

    public WatermarkSchema fontSize(String fontSize) {
        this.fontSize = fontSize;
        return this;
    }

    /**
     * Getter uses the is prefix while the void setter drops it (setCameraNameEnabled); Gson reads
     * fields directly, so these method names do not change the JSON key.
     */
    @ApiModelProperty
    public Boolean isCameraNameEnabled() {
        return isCameraNameEnabled;
    }

    public void setCameraNameEnabled(Boolean isCameraNameEnabled) {
        this.isCameraNameEnabled = isCameraNameEnabled;
    }

    /**
     * Fluent form keeps the is prefix, so it shares its name with the getter and differs only by
     * taking an argument.
     */
    public WatermarkSchema isCameraNameEnabled(Boolean isCameraNameEnabled) {
        this.isCameraNameEnabled = isCameraNameEnabled;
        return this;
    }

    @ApiModelProperty
    public Coordinates getCameraNamePosition() {
        return cameraNamePosition;
    }

    public void setCameraNamePosition(Coordinates cameraNamePosition) {
        this.cameraNamePosition = cameraNamePosition;
    }

    public WatermarkSchema cameraNamePosition(Coordinates cameraNamePosition) {
        this.cameraNamePosition = cameraNamePosition;
        return this;
    }

    @ApiModelProperty
    public Boolean isTimeEnabled() {
        return isTimeEnabled;
    }

    public void setTimeEnabled(Boolean isTimeEnabled) {
        this.isTimeEnabled = isTimeEnabled;
    }

    public WatermarkSchema isTimeEnabled(Boolean isTimeEnabled) {
        this.isTimeEnabled = isTimeEnabled;
        return this;
    }

    /**
     * Same null caveat as the other Booleans: check for null before unboxing.
     */
    @ApiModelProperty
    public Boolean isTimeDayOfWeek() {
        return isTimeDayOfWeek;
    }

    public void setTimeDayOfWeek(Boolean isTimeDayOfWeek) {
        this.isTimeDayOfWeek = isTimeDayOfWeek;
    }

    public WatermarkSchema isTimeDayOfWeek(Boolean isTimeDayOfWeek) {
        this.isTimeDayOfWeek = isTimeDayOfWeek;
        return this;
    }

    @ApiModelProperty
    public String getTimeDateFormat() {
        return timeDateFormat;
    }

    public void setTimeDateFormat(String timeDateFormat) {
        this.timeDateFormat = timeDateFormat;
    }

    public WatermarkSchema timeDateFormat(String timeDateFormat) {
        this.timeDateFormat = timeDateFormat;
        return this;
    }

    @ApiModelProperty
    public Coordinates getTimePosition() {
        return timePosition;
    }

    public void setTimePosition(Coordinates timePosition) {
        this.timePosition = timePosition;
    }

    public WatermarkSchema timePosition(Coordinates timePosition) {
        this.timePosition = timePosition;
        return this;
    }

    @ApiModelProperty
    public List<WatermarkSchemaLabels> getLabels() {
        return labels;
    }

    public void setLabels(List<WatermarkSchemaLabels> labels) {
        this.labels = labels;
    }

    public WatermarkSchema labels(List<WatermarkSchemaLabels> labels) {
        this.labels = labels;
        return this;
    }
}
