/*
 * Holds two Point values serialized under the keys bottom_left and top_right. The JSON keys come
 * from @SerializedName rather than from the Java field names. Equality, hashing and printing cover
 * both points.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class PrivacyMaskRegion implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Either point may stay null. equals, hashCode and toString treat null as an ordinary value,
     * not as an error.
     */
    @SerializedName("bottom_left")
    private Point bottomLeft = null;
    @SerializedName("top_right")
    private Point topRight = null;


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PrivacyMaskRegion privacyMaskRegion = (PrivacyMaskRegion) o;
        // Two regions are equal only when both points are equal by Point's own equals, and a null
        // point matches only null.
        return Objects.equals(bottomLeft, privacyMaskRegion.bottomLeft) &&
                Objects.equals(topRight, privacyMaskRegion.topRight);
    }

    @Override
    public String toString()  {
        return "class PrivacyMaskRegion {\n" +
                "    bottomLeft: " + toIndentedString(bottomLeft) + "\n" +
                "    topRight: " + toIndentedString(topRight) + "\n" +
                "}";
    }
    /**
     * If Point's toString spans several lines, each line after the first gets four extra spaces so
     * it lines up under bottomLeft or topRight.
     */
    private String toIndentedString(Object o) {
        if (o == null) return "null";
        return o.toString().replace("\n", "\n    ");
    }

    public PrivacyMaskRegion bottomLeft(Point bottomLeft) {
        this.bottomLeft = bottomLeft;
        return this;
    }

    @ApiModelProperty
    public Point getBottomLeft() {
        return bottomLeft;
    }

    @ApiModelProperty
    public Point getTopRight() {
        return topRight;
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[]{bottomLeft, topRight});
    }

    public void setBottomLeft(Point bottomLeft) {
        this.bottomLeft = bottomLeft;
    }

    public void setTopRight(Point topRight) {
        this.topRight = topRight;
    }

    public PrivacyMaskRegion topRight(Point topRight) {
        this.topRight = topRight;
        return this;
    }
}
