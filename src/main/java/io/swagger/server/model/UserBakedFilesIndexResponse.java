/*
 * Models one page of a paged listing: a status string, offset, limit and total counters, and the
 * list of BakedFile entries on that page. Gson maps each field from the snake_case key shown on
 * it. Every field has a getter, a void setter and a chainable setter. The class does not check
 * that the list length fits within limit or that offset is below total.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserBakedFilesIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Integer wrappers are used for offset, limit and total so that a key missing from the JSON
     * stays null rather than becoming 0. Unboxing without a null check throws
     * NullPointerException.
     */
    @SerializedName("offset")
    private Integer offset = null;

    @SerializedName("limit")
    private Integer limit = null;

    @SerializedName("total")
    private Integer total = null;

    /**
     * Stays null when baked_files is absent. A present but empty JSON array gives an empty list
     * instead, so callers should handle both.
     */
    @SerializedName("baked_files")
    private List<BakedFile> bakedFiles = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserBakedFilesIndexResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Integer getOffset() {
        return offset;
    }

    public void setOffset(Integer offset) {
        this.offset = offset;
    }

    public UserBakedFilesIndexResponse offset(Integer offset) {
        this.offset = offset;
        return this;
    }

    @ApiModelProperty
    public Integer getLimit() {
        return limit;
    }

    public void setLimit(Integer limit) {
        this.limit = limit;
    }

    public UserBakedFilesIndexResponse limit(Integer limit) {
        this.limit = limit;
        return this;
    }

    @ApiModelProperty
    public Integer getTotal() {
        return total;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }

    public UserBakedFilesIndexResponse total(Integer total) {
        this.total = total;
        return this;
    }

    @ApiModelProperty
    public List<BakedFile> getBakedFiles() {
        // Returns the stored list itself, so changes the caller makes to it alter this object's
        // state.
        return bakedFiles;
    }

    public void setBakedFiles(List<BakedFile> bakedFiles) {
        this.bakedFiles = bakedFiles;
    }

    /**
     * Keeps the caller's list reference rather than a copy. Later changes to that list therefore
     * show through getBakedFiles.
     */
    public UserBakedFilesIndexResponse bakedFiles(List<BakedFile> bakedFiles) {
        this.bakedFiles = bakedFiles;
        return this;
    }
}
