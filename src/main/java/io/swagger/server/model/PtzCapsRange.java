/*
 * Holds a min and a max as BigDecimal, read from and written to the JSON keys min and max by Gson.
 * It is the innermost value of the PtzCaps structure.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Arrays;
import java.util.Objects;

public class PtzCapsRange implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * No ordering between min and max is checked. Each setter and fluent method stores exactly the
     * value it is given, including null.
     */
    @SerializedName("min")
    private BigDecimal min = null;
    @SerializedName("max")
    private BigDecimal max = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PtzCapsRange ptzCapsRange = (PtzCapsRange) o;
        // BigDecimal.equals also compares scale, so a min of 1.0 and a min of 1.00 make two ranges
        // unequal even though the numbers match. hashCode follows the same rule.
        return Objects.equals(min, ptzCapsRange.min) &&
                Objects.equals(max, ptzCapsRange.max);
    }

    @Override
    public String toString()  {
        return "class PtzCapsRange {\n" +
                "    min: " + toIndentedString(min) + "\n" +
                "    max: " + toIndentedString(max) + "\n" +
                "}";
    }
    /**
     * BigDecimal values print through their own toString, so a value of 1.00 keeps its scale in
     * this output.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    @ApiModelProperty
    public BigDecimal getMax() {
        return max;
    }

    @ApiModelProperty
    public BigDecimal getMin() {
        return min;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{min, max});
    }

    public PtzCapsRange max(BigDecimal max) {
        this.max = max;
        return this;
    }

    public PtzCapsRange min(BigDecimal min) {
        this.min = min;
        return this;
    }

    public void setMax(BigDecimal max) {
        this.max = max;
    }

    public void setMin(BigDecimal min) {
        this.min = min;
    }
}
