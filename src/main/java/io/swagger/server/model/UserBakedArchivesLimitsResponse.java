/*
 * Wraps a single nested limits object under the JSON key limits. Gson deserializes it into
 * UserBakedArchivesLimitsResponseLimits.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserBakedArchivesLimitsResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Stays null when the JSON lacks a limits key, so callers must null-check before reading
     * minutes through it.
     */
    @SerializedName("limits")
    private UserBakedArchivesLimitsResponseLimits limits = null;

    @ApiModelProperty
    public UserBakedArchivesLimitsResponseLimits getLimits() {
        return limits;
    }

    public void setLimits(UserBakedArchivesLimitsResponseLimits limits) {
        this.limits = limits;
    }

    public UserBakedArchivesLimitsResponse limits(UserBakedArchivesLimitsResponseLimits limits) {
        this.limits = limits;
        return this;
    }
}
