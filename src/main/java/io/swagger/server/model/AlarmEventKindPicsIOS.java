/*
 * Holds three optional string values that Gson reads and writes under the JSON keys x15, x30 and
 * x45. Each field has a getter, a plain setter and a fluent setter that returns this, so calls can
 * be chained.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class AlarmEventKindPicsIOS implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Every field starts as null, so a getter returns null whenever its key was absent from the
     * parsed JSON.
     */
    @SerializedName("x15")
    private String x15 = null;

    @SerializedName("x30")
    private String x30 = null;

    @SerializedName("x45")
    private String x45 = null;

    @ApiModelProperty
    public String getX15() {
        return x15;
    }

    public void setX15(String x15) {
        this.x15 = x15;
    }

    public AlarmEventKindPicsIOS x15(String x15) {
        this.x15 = x15;
        return this;
    }

    @ApiModelProperty
    public String getX30() {
        return x30;
    }

    public void setX30(String x30) {
        this.x30 = x30;
    }

    public AlarmEventKindPicsIOS x30(String x30) {
        this.x30 = x30;
        return this;
    }

    @ApiModelProperty
    public String getX45() {
        return x45;
    }

    public void setX45(String x45) {
        this.x45 = x45;
    }

    public AlarmEventKindPicsIOS x45(String x45) {
        this.x45 = x45;
        return this;
    }
}
