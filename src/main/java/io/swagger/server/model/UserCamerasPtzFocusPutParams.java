/*
 * Mutable bean of three nullable Integer properties, direction, duration and step, each mapped by
 * @SerializedName to a JSON key of the same name.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPtzFocusPutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Fields start null, so any property a caller never sets stays null; no range or sign is
     * enforced on these values.
     */
    @SerializedName("direction")
    private Integer direction = null;

    @SerializedName("duration")
    private Integer duration = null;

    @SerializedName("step")
    private Integer step = null;

    @ApiModelProperty
    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    /**
     * Fluent form of setDirection that returns this, e.g. new
     * UserCamerasPtzFocusPutParams().direction(1).duration(500).step(2) sets all three properties
     * in one expression.
     */
    public UserCamerasPtzFocusPutParams direction(Integer direction) {
        this.direction = direction;
        return this;
    }

    @ApiModelProperty
    public Integer getDuration() {
        return duration;
    }

    public void setDuration(Integer duration) {
        this.duration = duration;
    }

    public UserCamerasPtzFocusPutParams duration(Integer duration) {
        this.duration = duration;
        return this;
    }

    @ApiModelProperty
    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    public UserCamerasPtzFocusPutParams step(Integer step) {
        this.step = step;
        return this;
    }
}
