/*
 * Response model pairing a status string with a list of ZoneRuleID items under "zone_rules"; both
 * start null and are set by plain or chained setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasZoneRulesIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null until set, which differs from an empty list, so check before iterating.
     */
    @SerializedName("zone_rules")
    private List<ZoneRuleID> zoneRules = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCamerasZoneRulesIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<ZoneRuleID> getZoneRules() {
        return zoneRules;
    }

    /**
     * Keeps the passed list itself, so later edits to it show through getZoneRules.
     */
    public void setZoneRules(List<ZoneRuleID> zoneRules) {
        this.zoneRules = zoneRules;
    }

    public UserCamerasZoneRulesIndexResponse zoneRules(List<ZoneRuleID> zoneRules) {
        this.zoneRules = zoneRules;
        return this;
    }
}
