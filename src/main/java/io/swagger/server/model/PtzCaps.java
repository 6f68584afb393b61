/*
 * Groups two PtzCapsSpace values, one under the continuous key and one under absolute. Each of
 * those holds pan, tilt and zoom PtzCapsRange values. Gson fills the fields by their
 * @SerializedName keys. Equality and hashing recurse through PtzCapsSpace into PtzCapsRange, so
 * two capability sets are equal only when every nested min and max matches.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PtzCaps implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A key missing from the JSON leaves its field null, so code that reads a space from here must
     * check it for null before using its ranges.
     */
    @SerializedName("continuous")
    private PtzCapsSpace continuous = null;
    @SerializedName("absolute")
    private PtzCapsSpace absolute = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PtzCaps ptzCaps = (PtzCaps) o;
        return Objects.equals(continuous, ptzCaps.continuous) &&
                Objects.equals(absolute, ptzCaps.absolute);
    }

    @Override
    public String toString()  {
        return "class PtzCaps {\n" +
                "    continuous: " + toIndentedString(continuous) + "\n" +
                "    absolute: " + toIndentedString(absolute) + "\n" +
                "}";
    }
    /**
     * Nested PtzCapsSpace output spans several lines, so each of its lines after the first gets
     * four extra spaces. Its own nested ranges then get four more inside that call.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public PtzCaps absolute(PtzCapsSpace absolute) {
        this.absolute = absolute;
        return this;
    }

    public PtzCaps continuous(PtzCapsSpace continuous) {
        this.continuous = continuous;
        return this;
    }

    @ApiModelProperty
    public PtzCapsSpace getAbsolute() {
        return absolute;
    }

    @ApiModelProperty
    public PtzCapsSpace getContinuous() {
        return continuous;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{continuous, absolute});
    }

    public void setAbsolute(PtzCapsSpace absolute) {
        this.absolute = absolute;
    }

    public void setContinuous(PtzCapsSpace continuous) {
        this.continuous = continuous;
    }
}
