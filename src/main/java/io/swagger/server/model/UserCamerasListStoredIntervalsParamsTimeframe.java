/*
 * Holds two Long bounds that Gson binds to the JSON keys first and last, each null until set. The
 * setters accept any pair, including first greater than last, because no ordering is checked here.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasListStoredIntervalsParamsTimeframe implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Long rather than long, so an absent key reads as null, not 0.
     */
    @SerializedName("first")
    private Long first = null;

    @SerializedName("last")
    private Long last = null;

    @ApiModelProperty
    public Long getFirst() {
        return first;
    }

    public void setFirst(Long first) {
        this.first = first;
    }

    public UserCamerasListStoredIntervalsParamsTimeframe first(Long first) {
        this.first = first;
        return this;
    }

    @ApiModelProperty
    public Long getLast() {
        return last;
    }

    public void setLast(Long last) {
        this.last = last;
    }

    public UserCamerasListStoredIntervalsParamsTimeframe last(Long last) {
        this.last = last;
        return this;
    }
}
