/*
 * Describes one space by three PtzCapsRange values, pan, tilt and zoom, stored under the same JSON
 * keys. PtzCaps nests this type twice, so its equals, hashCode and toString run as part of those
 * of PtzCaps. Fluent methods and setters assign the same fields, so either style builds an
 * instance.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PtzCapsSpace implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Each axis may be null on its own. An instance read from JSON that has only a zoom key, for
     * example, keeps pan and tilt null.
     */
    @SerializedName("pan")
    private PtzCapsRange pan = null;
    @SerializedName("tilt")
    private PtzCapsRange tilt = null;
    @SerializedName("zoom")
    private PtzCapsRange zoom = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PtzCapsSpace ptzCapsSpace = (PtzCapsSpace) o;
        // All three axes must match. Ranges compare field by field through PtzCapsRange.equals, so
        // a pan range of 0 to 1.0 and one of 0 to 1.00 make two spaces unequal.
        return Objects.equals(pan, ptzCapsSpace.pan) &&
                Objects.equals(tilt, ptzCapsSpace.tilt) &&
                Objects.equals(zoom, ptzCapsSpace.zoom);
    }

    @Override
    public String toString()  {
        return "class PtzCapsSpace {\n" +
                "    pan: " + toIndentedString(pan) + "\n" +
                "    tilt: " + toIndentedString(tilt) + "\n" +
                "    zoom: " + toIndentedString(zoom) + "\n" +
                "}";
    }
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    @ApiModelProperty
    public PtzCapsRange getPan() {
        return pan;
    }

    @ApiModelProperty
    public PtzCapsRange getTilt() {
        return tilt;
    }

    @ApiModelProperty
    public PtzCapsRange getZoom() {
        return zoom;
    }

    @Override
    public int hashCode() {
        // The array order pan, tilt, zoom matches the order in equals, so swapping the pan and
        // tilt values generally changes the hash, just as equals treats the axes as distinct.
        return Arrays.hashCode(new Object[]{pan, tilt, zoom});
    }

    public PtzCapsSpace pan(PtzCapsRange pan) {
        this.pan = pan;
        return this;
    }

    public void setPan(PtzCapsRange pan) {
        this.pan = pan;
    }

    public void setTilt(PtzCapsRange tilt) {
        this.tilt = tilt;
    }

    public void setZoom(PtzCapsRange zoom) {
        this.zoom = zoom;
    }

    public PtzCapsSpace tilt(PtzCapsRange tilt) {
        this.tilt = tilt;
        return this;
    }

    public PtzCapsSpace zoom(PtzCapsRange zoom) {
        this.zoom = zoom;
        return this;
    }
}
