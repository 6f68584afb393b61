/*
 * Holds two boxed integers, numerator and denominator, that Gson maps under those same keys. Each
 * has a getter, setter and fluent setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class VideoFramerate implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("numerator")
    private Integer numerator = null;

    /**
     * No division happens in this class; a caller computing numerator / denominator must handle a
     * null or zero denominator itself.
     */
    @SerializedName("denominator")
    private Integer denominator = null;

    @ApiModelProperty
    public Integer getNumerator() {
        return numerator;
    }

    public void setNumerator(Integer numerator) {
        this.numerator = numerator;
    }

    public VideoFramerate numerator(Integer numerator) {
        this.numerator = numerator;
        return this;
    }

    @ApiModelProperty
    public Integer getDenominator() {
        return denominator;
    }

    public void setDenominator(Integer denominator) {
        this.denominator = denominator;
    }

    public VideoFramerate denominator(Integer denominator) {
        this.denominator = denominator;
        return this;
    }
}
