/*
 * Wraps a single timeframe object under the JSON key timeframe, so Gson reads a body like
 * {"timeframe":{"first":10,"last":20}}. The field starts null, and the fluent timeframe method
 * returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasListStoredIntervalsParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("timeframe")
    private UserCamerasListStoredIntervalsParamsTimeframe timeframe = null;

    @ApiModelProperty
    public UserCamerasListStoredIntervalsParamsTimeframe getTimeframe() {
        return timeframe;
    }

    public void setTimeframe(UserCamerasListStoredIntervalsParamsTimeframe timeframe) {
        this.timeframe = timeframe;
    }

    public UserCamerasListStoredIntervalsParams timeframe(UserCamerasListStoredIntervalsParamsTimeframe timeframe) {
        this.timeframe = timeframe;
        return this;
    }
}
