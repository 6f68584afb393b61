/*
 * Carries one DVR entry of a dashboard as Gson maps it to JSON: id, name, online flag, a camera
 * count and a list of Camera objects. Each property has a getter, a setter and a fluent method
 * that returns this for chaining, and every field starts null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class DashboardDvr implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Long id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("is_online")
    private Boolean isIsOnline = null;

    /**
     * Stored apart from cameras. Nothing here keeps it equal to cameras.size(), so the two can
     * disagree.
     */
    @SerializedName("camera_count")
    private Integer cameraCount = null;

    /**
     * The setters store the list reference as passed, without copying, so later changes by the
     * caller show up in this object.
     */
    @SerializedName("cameras")
    private List<Camera> cameras = null;

    @ApiModelProperty
    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public DashboardDvr id(Long id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public DashboardDvr name(String name) {
        this.name = name;
        return this;
    }

    /**
     * Getter and fluent setter share the name isIsOnline. The result is null until set.
     */
    @ApiModelProperty
    public Boolean isIsOnline() {
        return isIsOnline;
    }

    public void setIsOnline(Boolean isIsOnline) {
        this.isIsOnline = isIsOnline;
    }

    public DashboardDvr isIsOnline(Boolean isIsOnline) {
        this.isIsOnline = isIsOnline;
        return this;
    }

    @ApiModelProperty
    public Integer getCameraCount() {
        return cameraCount;
    }

    public void setCameraCount(Integer cameraCount) {
        this.cameraCount = cameraCount;
    }

    public DashboardDvr cameraCount(Integer cameraCount) {
        this.cameraCount = cameraCount;
        return this;
    }

    @ApiModelProperty
    public List<Camera> getCameras() {
        return cameras;
    }

    public void setCameras(List<Camera> cameras) {
        this.cameras = cameras;
    }

    public DashboardDvr cameras(List<Camera> cameras) {
        this.cameras = cameras;
        return this;
    }
}
