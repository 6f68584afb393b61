/*
 * Subgroup record holding an id, a name, a description, and lists of the cameras and camera groups
 * attached to it. Gson maps each field to its JSON key, and every field starts as null. Every
 * field has a getter, a setter and a fluent setter that returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserGroupUserSubgroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("description")
    private String description = null;

    /**
     * Null when the JSON has no cameras key; an empty JSON array instead gives an empty list, so
     * callers should handle both cases.
     */
    @SerializedName("cameras")
    private List<MiniCamera> cameras = null;

    @SerializedName("camera_groups")
    private List<MiniCameraGroup> cameraGroups = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UserGroupUserSubgroup id(Integer id) {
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

    public UserGroupUserSubgroup name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public UserGroupUserSubgroup description(String description) {
        this.description = description;
        return this;
    }

    @ApiModelProperty
    public List<MiniCamera> getCameras() {
        return cameras;
    }

    /**
     * Keeps the given list reference rather than copying it, so edits made to that list afterwards
     * also change this subgroup's cameras.
     */
    public void setCameras(List<MiniCamera> cameras) {
        this.cameras = cameras;
    }

    public UserGroupUserSubgroup cameras(List<MiniCamera> cameras) {
        this.cameras = cameras;
        return this;
    }

    @ApiModelProperty
    public List<MiniCameraGroup> getCameraGroups() {
        return cameraGroups;
    }

    public void setCameraGroups(List<MiniCameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    /**
     * Returns this, so construction chains, e.g. new
     * UserGroupUserSubgroup().id(3).name(n).cameraGroups(groups).
     */
    public UserGroupUserSubgroup cameraGroups(List<MiniCameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
        return this;
    }
}
