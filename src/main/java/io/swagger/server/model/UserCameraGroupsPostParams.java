/*
 * Describes a new camera group for Gson: a name, member cameras as strings, child camera groups as
 * Integer ids, DVRs as Long ids, and an optional parent group id. Each field has a getter, a void
 * setter and a chainable setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCameraGroupsPostParams implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("name")
    private String name = null;

    /**
     * Camera entries are strings while group ids are Integer and DVR ids are Long, so each list
     * must be filled with its own element type.
     */
    @SerializedName("cameras")
    private List<String> cameras = null;

    @SerializedName("camera_groups")
    private List<Integer> cameraGroups = null;

    /**
     * Long elements, so a DVR id outside the Integer range still fits. The other id lists here use
     * Integer.
     */
    @SerializedName("dvrs")
    private List<Long> dvrs = null;

    /**
     * An Integer that stays null when parent_id is absent. Gson by default omits it when writing,
     * so no key is sent.
     */
    @SerializedName("parent_id")
    private Integer parentId = null;

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public UserCameraGroupsPostParams name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public List<String> getCameras() {
        // Returns the stored list, not a copy, so caller changes alter this object.
        return cameras;
    }

    public void setCameras(List<String> cameras) {
        this.cameras = cameras;
    }

    /**
     * Keeps the caller's list reference rather than copying it, then returns this for chaining.
     */
    public UserCameraGroupsPostParams cameras(List<String> cameras) {
        this.cameras = cameras;
        return this;
    }

    @ApiModelProperty
    public List<Integer> getCameraGroups() {
        return cameraGroups;
    }

    public void setCameraGroups(List<Integer> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    public UserCameraGroupsPostParams cameraGroups(List<Integer> cameraGroups) {
        this.cameraGroups = cameraGroups;
        return this;
    }

    @ApiModelProperty
    public List<Long> getDvrs() {
        return dvrs;
    }

    public void setDvrs(List<Long> dvrs) {
        this.dvrs = dvrs;
    }

    public UserCameraGroupsPostParams dvrs(List<Long> dvrs) {
        this.dvrs = dvrs;
        return this;
    }

    @ApiModelProperty
    public Integer getParentId() {
        return parentId;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public UserCameraGroupsPostParams parentId(Integer parentId) {
        this.parentId = parentId;
        return this;
    }
}
