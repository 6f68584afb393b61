/*
 * Response model pairing a status string with a list of calendar day records. Gson fills the
 * fields from the JSON keys status and days. Each field has a getter, a setter, and a fluent
 * setter that returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserEstoreCalendarGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Stays null rather than empty when the JSON omits days, so callers must check for null before
     * iterating.
     */
    @SerializedName("days")
    private List<UserEstoreCalendarDayStruct> days = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserEstoreCalendarGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<UserEstoreCalendarDayStruct> getDays() {
        return days;
    }

    public void setDays(List<UserEstoreCalendarDayStruct> days) {
        this.days = days;
    }

    public UserEstoreCalendarGetResponse days(List<UserEstoreCalendarDayStruct> days) {
        this.days = days;
        return this;
    }
}
