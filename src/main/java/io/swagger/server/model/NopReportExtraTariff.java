/*
 * Describes one extra tariff entry of a report as a slug string and a camera count, mapped by Gson
 * to the JSON keys slug and camera_count and serializable with Java serialization. Values go in
 * through fluent or void setters, and equals, hashCode and toString each cover both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class NopReportExtraTariff implements Serializable {
    private static final long serialVersionUID = 1L;

    @SerializedName("slug")
    private String slug = null;

    /**
     * Boxed Integer so a missing count stays null, which equals and hashCode treat as different
     * from 0.
     */
    @SerializedName("camera_count")
    private Integer cameraCount = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NopReportExtraTariff nopReportExtraTariff = (NopReportExtraTariff) o;
        // Integer values compare through equals, so two separately boxed counts of 500 are equal
        // even though they are distinct objects.
        return Objects.equals(this.slug, nopReportExtraTariff.slug) &&
                Objects.equals(this.cameraCount, nopReportExtraTariff.cameraCount);
    }


    @Override
    public String toString() {
        return "class NopReportExtraTariff {\n" +
                "    slug: " + toIndentedString(slug) + "\n" +
                "    cameraCount: " + toIndentedString(cameraCount) + "\n" +
                "}";
    }

    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public NopReportExtraTariff cameraCount(Integer cameraCount) {
        this.cameraCount = cameraCount;
        return this;
    }

    /**
     * Get cameraCount
     * @return cameraCount
     */
    @ApiModelProperty(value = "")
    public Integer getCameraCount() {
        return cameraCount;
    }

    /**
     * Get slug
     * @return slug
     */
    @ApiModelProperty(value = "")
    public String getSlug() {
        return slug;
    }

    @Override
    public int hashCode() {
        // Objects.hash accepts null fields, so an instance with both fields unset still hashes
        // without error and consistently with equals.
        return Objects.hash(slug, cameraCount);
    }

    public void setCameraCount(Integer cameraCount) {
        this.cameraCount = cameraCount;
    }


    public void setSlug(String slug) {
        this.slug = slug;
    }

    public NopReportExtraTariff slug(String slug) {
        this.slug = slug;
        return this;
    }

}
