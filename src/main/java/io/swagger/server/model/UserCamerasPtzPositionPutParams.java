/*
 * Request model with one nullable Integer, position_id, set either through setPositionId or
 * through the chained positionId that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPtzPositionPutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null until set; nothing checks that the id is positive.
     */
    @SerializedName("position_id")
    private Integer positionId = null;

    @ApiModelProperty
    public Integer getPositionId() {
        return positionId;
    }

    public void setPositionId(Integer positionId) {
        this.positionId = positionId;
    }

    public UserCamerasPtzPositionPutParams positionId(Integer positionId) {
        this.positionId = positionId;
        return this;
    }
}
