/*
 * Holds one interval as two Double bounds under the JSON keys first and last, each null until set.
 * The bounds are Double while UserCamerasListStoredIntervalsParamsTimeframe uses Long, so a value
 * such as 12.5 keeps its fraction here.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasListStoredIntervalsResponseInterval implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("first")
    private Double first = null;

    @SerializedName("last")
    private Double last = null;

    @ApiModelProperty
    public Double getFirst() {
        return first;
    }

    public void setFirst(Double first) {
        this.first = first;
    }

    public UserCamerasListStoredIntervalsResponseInterval first(Double first) {
        this.first = first;
        return this;
    }

    @ApiModelProperty
    public Double getLast() {
        return last;
    }

    public void setLast(Double last) {
        this.last = last;
    }

    public UserCamerasListStoredIntervalsResponseInterval last(Double last) {
        this.last = last;
        return this;
    }
}
