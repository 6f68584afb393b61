/*
 * Response model for a listing that carries an ok/error status, three Integer counters (offset,
 * limit, total) and four lists: path entries, camera groups, DVRs and cameras. The nested
 * StatusEnum maps its two constants to the JSON strings "ok" and "error". Every property starts
 * null and has a getter, a plain setter and a chained setter returning this, so a response can be
 * built in one expression.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserDashboardResponse implements Serializable {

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
            // Exact match against each constant's value; fromValue("OK") returns null because the
            // comparison is case-sensitive.
            for (StatusEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * offset, limit and total are stored as given; nothing here checks that offset is non-negative
     * or that offset plus limit stays within total.
     */
    @SerializedName("offset")
    private Integer offset = null;

    @SerializedName("limit")
    private Integer limit = null;

    @SerializedName("total")
    private Integer total = null;

    /**
     * Each list stays null until set, which differs from an empty list, and setters keep the
     * caller's list itself rather than a copy.
     */
    @SerializedName("path")
    private List<DashboardPathCameraGroup> path = null;

    @SerializedName("camera_groups")
    private List<CameraGroup> cameraGroups = null;

    @SerializedName("dvrs")
    private List<DashboardDvr> dvrs = null;

    @SerializedName("cameras")
    private List<Camera> cameras = null;

    /**
     * Null when the status was never set, so compare with == StatusEnum.OK rather than calling
     * methods on the result.
     */
    @ApiModelProperty
    public StatusEnum getStatus() {
        return status;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public UserDashboardResponse status(StatusEnum status) {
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

    public UserDashboardResponse offset(Integer offset) {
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

    public UserDashboardResponse limit(Integer limit) {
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

    public UserDashboardResponse total(Integer total) {
        this.total = total;
        return this;
    }

    @ApiModelProperty
    public List<DashboardPathCameraGroup> getPath() {
        return path;
    }

    public void setPath(List<DashboardPathCameraGroup> path) {
        this.path = path;
    }

    public UserDashboardResponse path(List<DashboardPathCameraGroup> path) {
        this.path = path;
        return this;
    }

    @ApiModelProperty
    public List<CameraGroup> getCameraGroups() {
        return cameraGroups;
    }

    public void setCameraGroups(List<CameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    public UserDashboardResponse cameraGroups(List<CameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
        return this;
    }

    @ApiModelProperty
    public List<DashboardDvr> getDvrs() {
        return dvrs;
    }

    public void setDvrs(List<DashboardDvr> dvrs) {
        this.dvrs = dvrs;
    }

    public UserDashboardResponse dvrs(List<DashboardDvr> dvrs) {
        this.dvrs = dvrs;
        return this;
    }

    @ApiModelProperty
    public List<Camera> getCameras() {
        return cameras;
    }

    public void setCameras(List<Camera> cameras) {
        this.cameras = cameras;
    }

    /**
     * Chained form, e.g. new
     * UserDashboardResponse().status(StatusEnum.OK).offset(0).limit(20).cameras(list) fills
     * several properties at once.
     */
    public UserDashboardResponse cameras(List<Camera> cameras) {
        this.cameras = cameras;
        return this;
    }
}
