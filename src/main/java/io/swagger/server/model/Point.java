/*
 * A pair of nullable Float coordinates, x and y, mapped to JSON keys of the same names, with plain
 * and chaining setters.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class Point implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Float, so an absent JSON key leaves null, not 0, and unboxing an unset value into a
     * float throws NullPointerException.
     */
    @SerializedName("x")
    private Float x = null;

    @SerializedName("y")
    private Float y = null;

    @ApiModelProperty
    public Float getX() {
        return x;
    }

    public void setX(Float x) {
        this.x = x;
    }

    public Point x(Float x) {
        this.x = x;
        return this;
    }

    @ApiModelProperty
    public Float getY() {
        return y;
    }

    public void setY(Float y) {
        this.y = y;
    }

    public Point y(Float y) {
        this.y = y;
        return this;
    }
}
