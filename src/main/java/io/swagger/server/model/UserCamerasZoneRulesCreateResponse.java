/*
 * Response model pairing a status string with one ZoneRuleID object under "zone_rule"; each
 * property starts null and has a getter, a plain setter and a chained setter returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasZoneRulesCreateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * A single ZoneRuleID rather than a list, kept by reference as passed and null until set.
     */
    @SerializedName("zone_rule")
    private ZoneRuleID zoneRule = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasZoneRulesCreateResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public ZoneRuleID getZoneRule() {
        return zoneRule;
    }

    public void setZoneRule(ZoneRuleID zoneRule) {
        this.zoneRule = zoneRule;
    }

    public UserCamerasZoneRulesCreateResponse zoneRule(ZoneRuleID zoneRule) {
        this.zoneRule = zoneRule;
        return this;
    }
}
