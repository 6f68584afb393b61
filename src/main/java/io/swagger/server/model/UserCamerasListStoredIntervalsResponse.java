/*
 * Outer wrapper whose only field sits under the JSON key response, so intervals arrive as
 * {"response":{"intervals":[...]}}. They are reached through getResponse().getIntervals(), which
 * throws NullPointerException when response is absent.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasListStoredIntervalsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("response")
    private UserCamerasListStoredIntervalsResponseResponse response = null;

    @ApiModelProperty
    public UserCamerasListStoredIntervalsResponseResponse getResponse() {
        return response;
    }

    public void setResponse(UserCamerasListStoredIntervalsResponseResponse response) {
        this.response = response;
    }

    public UserCamerasListStoredIntervalsResponse response(UserCamerasListStoredIntervalsResponseResponse response) {
        this.response = response;
        return this;
    }
}
