/*
 * Holds one page of a camera listing: a StatusEnum status, four paging numbers and a list of
 * Camera objects. Gson binds each field to a snake_case JSON key such as per_page or total_count.
 * Every field starts null and changes only through its setter, its fluent twin that returns this
 * for chaining, or Gson. Nothing here checks one field against another, so the counts and the list
 * length agree only if the code filling the object makes them agree.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCamerasIndexResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum StatusEnum {
        @SerializedName("ok")
        OK("ok"),

        @SerializedName("error")
        ERROR("error");

        private final String value;

        StatusEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        /**
         * Returns the wire value, not the constant name, so "status=" + OK yields status=ok.
         */
        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * The paging fields are boxed Integers, so a missing key stays null rather than 0; unboxing
     * one into an int throws NullPointerException.
     */
    @SerializedName("page")
    private Integer page = null;

    @SerializedName("per_page")
    private Integer perPage = null;

    @SerializedName("total_pages")
    private Integer totalPages = null;

    @SerializedName("total_count")
    private Integer totalCount = null;

    /**
     * Stays null, not an empty list, when the cameras key is absent.
     */
    @SerializedName("cameras")
    private List<Camera> cameras = null;

    @ApiModelProperty
    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public UserCamerasIndexResponse status(StatusEnum status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Integer getPage() {
        return page;
    }

    public void setPage(Integer page) {
        this.page = page;
    }

    public UserCamerasIndexResponse page(Integer page) {
        this.page = page;
        return this;
    }

    @ApiModelProperty
    public Integer getPerPage() {
        return perPage;
    }

    public void setPerPage(Integer perPage) {
        this.perPage = perPage;
    }

    public UserCamerasIndexResponse perPage(Integer perPage) {
        this.perPage = perPage;
        return this;
    }

    @ApiModelProperty
    public Integer getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(Integer totalPages) {
        this.totalPages = totalPages;
    }

    public UserCamerasIndexResponse totalPages(Integer totalPages) {
        this.totalPages = totalPages;
        return this;
    }

    @ApiModelProperty
    public Integer getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Integer totalCount) {
        this.totalCount = totalCount;
    }

    public UserCamerasIndexResponse totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @ApiModelProperty
    public List<Camera> getCameras() {
        return cameras;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes to that list show
     * through getCameras.
     */
    public void setCameras(List<Camera> cameras) {
        this.cameras = cameras;
    }

    public UserCamerasIndexResponse cameras(List<Camera> cameras) {
        this.cameras = cameras;
        return this;
    }
}
