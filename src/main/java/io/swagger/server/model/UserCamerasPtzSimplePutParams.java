/*
 * Request model pairing one of seven enum actions, sent as lowercase strings under "ptz_action",
 * with an optional Integer step. The nested enum maps each constant to its wire string and back
 * through getValue, toString and fromValue.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPtzSimplePutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum PtzActionEnum {
        @SerializedName("left")
        LEFT("left"),

        @SerializedName("right")
        RIGHT("right"),

        @SerializedName("up")
        UP("up"),

        @SerializedName("down")
        DOWN("down"),

        @SerializedName("zoomin")
        ZOOMIN("zoomin"),

        @SerializedName("zoomout")
        ZOOMOUT("zoomout"),

        @SerializedName("rewind")
        REWIND("rewind");

        private final String value;

        PtzActionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static PtzActionEnum fromValue(String text) {
            // Scans values() in declaration order and compares exactly, so "ZoomIn" or " up"
            // return null rather than a constant.
            for (PtzActionEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("ptz_action")
    private PtzActionEnum ptzAction = null;

    /**
     * Independent of ptzAction: either may be set alone, and no range is enforced.
     */
    @SerializedName("step")
    private Integer step = null;

    @ApiModelProperty
    public PtzActionEnum getPtzAction() {
        return ptzAction;
    }

    public void setPtzAction(PtzActionEnum ptzAction) {
        this.ptzAction = ptzAction;
    }

    public UserCamerasPtzSimplePutParams ptzAction(PtzActionEnum ptzAction) {
        this.ptzAction = ptzAction;
        return this;
    }

    @ApiModelProperty
    public Integer getStep() {
        return step;
    }

    public void setStep(Integer step) {
        this.step = step;
    }

    /**
     * Chained form of setStep, e.g. new
     * UserCamerasPtzSimplePutParams().ptzAction(PtzActionEnum.LEFT).step(5).
     */
    public UserCamerasPtzSimplePutParams step(Integer step) {
        this.step = step;
        return this;
    }
}
