/*
 * Carries a single epoch value, parsed as a Double from the JSON key epoch.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CurrentTimeGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * A Double keeps any fractional part of the JSON number. The field stays null until it is set
     * or parsed.
     */
    @SerializedName("epoch")
    private Double epoch = null;

    @ApiModelProperty
    public Double getEpoch() {
        return epoch;
    }

    public void setEpoch(Double epoch) {
        this.epoch = epoch;
    }

    public CurrentTimeGetResponse epoch(Double epoch) {
        this.epoch = epoch;
        return this;
    }
}
