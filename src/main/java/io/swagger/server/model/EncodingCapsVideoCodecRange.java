/*
 * Holds an integer range as min and max, which Gson maps to keys of the same names.
 * EncodingCapsVideoCodec uses it for both bitrate and GOP size. It has getters, setters and
 * chaining fluent methods.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class EncodingCapsVideoCodecRange implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nothing here requires min ≤ max, and either bound can be null when the JSON leaves it out.
     */
    @SerializedName("min")
    private Integer min = null;

    @SerializedName("max")
    private Integer max = null;

    @ApiModelProperty
    public Integer getMin() {
        return min;
    }

    public void setMin(Integer min) {
        this.min = min;
    }

    public EncodingCapsVideoCodecRange min(Integer min) {
        this.min = min;
        return this;
    }

    @ApiModelProperty
    public Integer getMax() {
        return max;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

    public EncodingCapsVideoCodecRange max(Integer max) {
        this.max = max;
        return this;
    }
}
