/*
 * Describes one SMS package in a report: id, max, count, days and a creation time kept as a raw
 * string, each mapped by Gson to its JSON key (created_at for the time). Instances are built
 * through chained fluent setters or plain void setters, and equals, hashCode and toString each
 * cover all five fields in the same order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class NopReportSmsPackage implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Every numeric field is a boxed Integer, so null marks a value that was not supplied and
     * stays distinct from 0.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("max")
    private Integer max = null;

    @SerializedName("count")
    private Integer count = null;

    @SerializedName("days")
    private Integer days = null;

    /**
     * Kept exactly as received; no date parsing happens here, so equality compares the raw strings
     * and two different spellings of the same moment are unequal.
     */
    @SerializedName("created_at")
    private String createdAt = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NopReportSmsPackage nopReportSmsPackage = (NopReportSmsPackage) o;
        // All five fields must match; Integer fields compare by value, and any pair of null fields
        // counts as equal.
        return Objects.equals(this.id, nopReportSmsPackage.id) &&
                Objects.equals(this.max, nopReportSmsPackage.max) &&
                Objects.equals(this.count, nopReportSmsPackage.count) &&
                Objects.equals(this.days, nopReportSmsPackage.days) &&
                Objects.equals(this.createdAt, nopReportSmsPackage.createdAt);
    }

    @Override
    public String toString() {
        return "class NopReportSmsPackage {\n" +
                "    id: " + toIndentedString(id) + "\n" +
                "    max: " + toIndentedString(max) + "\n" +
                "    count: " + toIndentedString(count) + "\n" +
                "    days: " + toIndentedString(days) + "\n" +
                "    createdAt: " + toIndentedString(createdAt) + "\n" +
                "}";
    }

    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Only multi-line values gain indentation; the single-line numbers and string here print
        // unchanged.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Fluent setters return this, e.g. new NopReportSmsPackage().id(1).max(100).count(20) leaves
     * days and createdAt null.
     */
    public NopReportSmsPackage count(Integer count) {
        this.count = count;
        return this;
    }

    public NopReportSmsPackage createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    public NopReportSmsPackage days(Integer days) {
        this.days = days;
        return this;
    }

    /**
     * Get count
     * @return count
     */
    @ApiModelProperty(value = "")
    public Integer getCount() {
        return count;
    }

    /**
     * Get createdAt
     * @return createdAt
     */
    @ApiModelProperty(value = "")
    public String getCreatedAt() {
        return createdAt;
    }

    /**
     * Get days
     * @return days
     */
    @ApiModelProperty(value = "")
    public Integer getDays() {
        return days;
    }

    /**
     * Get id
     * @return id
     */
    @ApiModelProperty(value = "")
    public Integer getId() {
        return id;
    }

    /**
     * Get max
     * @return max
     */
    @ApiModelProperty(value = "")
    public Integer getMax() {
        return max;
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields equals compares, so equal packages always share a hash code;
        // null fields are allowed.
        return Objects.hash(id, max, count, days, createdAt);
    }

    public NopReportSmsPackage id(Integer id) {
        this.id = id;
        return this;
    }

    public NopReportSmsPackage max(Integer max) {
        this.max = max;
        return this;
    }

    /**
     * Void counterpart of count(Integer) for callers that do not chain; both assign the same
     * field.
     */
    public void setCount(Integer count) {
        this.count = count;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setDays(Integer days) {
        this.days = days;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setMax(Integer max) {
        this.max = max;
    }

}
