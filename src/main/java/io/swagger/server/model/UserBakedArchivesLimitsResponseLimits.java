/*
 * Carries the available and used minute values that Gson maps from available_minutes and
 * used_minutes. Each has a getter, a void setter and a chainable setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserBakedArchivesLimitsResponseLimits implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Held as a String, not a number. Any arithmetic, such as available minus used, needs parsing
     * first and must handle null or non-numeric text.
     */
    @SerializedName("available_minutes")
    private String availableMinutes = null;

    @SerializedName("used_minutes")
    private String usedMinutes = null;

    @ApiModelProperty
    public String getAvailableMinutes() {
        return availableMinutes;
    }

    public void setAvailableMinutes(String availableMinutes) {
        this.availableMinutes = availableMinutes;
    }

    /**
     * Stores the given text unchanged and returns this. Together with usedMinutes(...) it lets
     * both values be filled in one chained expression.
     */
    public UserBakedArchivesLimitsResponseLimits availableMinutes(String availableMinutes) {
        this.availableMinutes = availableMinutes;
        return this;
    }

    @ApiModelProperty
    public String getUsedMinutes() {
        return usedMinutes;
    }

    public void setUsedMinutes(String usedMinutes) {
        this.usedMinutes = usedMinutes;
    }

    public UserBakedArchivesLimitsResponseLimits usedMinutes(String usedMinutes) {
        this.usedMinutes = usedMinutes;
        return this;
    }
}
