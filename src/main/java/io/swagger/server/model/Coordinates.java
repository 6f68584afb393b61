/*
 * Holds x and y values as boxed Doubles under the JSON keys x and y, with getters, setters and
 * chainable fluent setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class Coordinates implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Either coordinate is null when its key is absent, so unboxing it to a double needs a null
     * check.
     */
    @SerializedName("x")
    private Double x = null;

    @SerializedName("y")
    private Double y = null;

    @ApiModelProperty
    public Double getX() {
        return x;
    }

    public void setX(Double x) {
        this.x = x;
    }

    public Coordinates x(Double x) {
        this.x = x;
        return this;
    }

    @ApiModelProperty
    public Double getY() {
        return y;
    }

    public void setY(Double y) {
        this.y = y;
    }

    public Coordinates y(Double y) {
        this.y = y;
        return this;
    }
}
