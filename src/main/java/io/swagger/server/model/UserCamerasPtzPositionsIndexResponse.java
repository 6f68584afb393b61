/*
 * Response model pairing a status string with a list of PtzPosition items under "ptz_positions";
 * both start null and are set by plain or chained setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasPtzPositionsIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null until set, which is distinct from an empty list, so callers iterating getPtzPositions
     * should check for null first.
     */
    @SerializedName("ptz_positions")
    private List<PtzPosition> ptzPositions = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasPtzPositionsIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<PtzPosition> getPtzPositions() {
        return ptzPositions;
    }

    /**
     * Keeps the caller's list itself, so later changes to that list show through the getter.
     */
    public void setPtzPositions(List<PtzPosition> ptzPositions) {
        this.ptzPositions = ptzPositions;
    }

    public UserCamerasPtzPositionsIndexResponse ptzPositions(List<PtzPosition> ptzPositions) {
        this.ptzPositions = ptzPositions;
        return this;
    }
}
