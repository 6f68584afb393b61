/*
 * Response model pairing a status string with a Check object under "checks"; both start null and
 * each has a getter, a plain setter and a chained setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserChecksIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * A single Check object kept by reference as passed; null until set.
     */
    @SerializedName("checks")
    private Check checks = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Returns this for chaining, e.g. new UserChecksIndexResponse().status(s).checks(c).
     */
    public UserChecksIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Check getChecks() {
        return checks;
    }

    public void setChecks(Check checks) {
        this.checks = checks;
    }

    public UserChecksIndexResponse checks(Check checks) {
        this.checks = checks;
        return this;
    }
}
