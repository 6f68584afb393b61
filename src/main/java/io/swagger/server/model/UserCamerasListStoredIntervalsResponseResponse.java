/*
 * Holds the list of UserCamerasListStoredIntervalsResponseInterval objects under the JSON key
 * intervals. The list is null, not empty, when the key is missing, and both setters keep the given
 * list reference rather than copying it.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasListStoredIntervalsResponseResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("intervals")
    private List<UserCamerasListStoredIntervalsResponseInterval> intervals = null;

    @ApiModelProperty
    public List<UserCamerasListStoredIntervalsResponseInterval> getIntervals() {
        return intervals;
    }

    public void setIntervals(List<UserCamerasListStoredIntervalsResponseInterval> intervals) {
        this.intervals = intervals;
    }

    public UserCamerasListStoredIntervalsResponseResponse intervals(List<UserCamerasListStoredIntervalsResponseInterval> intervals) {
        this.intervals = intervals;
        return this;
    }
}
