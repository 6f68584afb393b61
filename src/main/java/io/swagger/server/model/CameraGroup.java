/*
 * Describes a named group with an id, lists of cameras, dvrs and users, a numeric updated_at value
 * and a list of nested groups of this same type, all mapped by Gson from snake_case JSON keys.
 * Each property has a getter, a setter and a fluent setter that returns this, so a group can be
 * built in one chained expression. Because cameraGroups holds CameraGroup objects, groups can nest
 * to any depth.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class CameraGroup implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    @SerializedName("name")
    private String name = null;

    /**
     * The list fields keep the exact list object passed in, so later changes to that list show
     * through the getter, and changes made through the getter reach the caller's list.
     */
    @SerializedName("cameras")
    private List<Camera> cameras = null;

    @SerializedName("dvrs")
    private List<MiniDvr> dvrs = null;

    @SerializedName("users")
    private List<MiniUser> users = null;

    @SerializedName("updated_at")
    private Double updatedAt = null;

    /**
     * This field refers back to this class, so Gson recurses into each nested entry using the same
     * field mappings.
     */
    @SerializedName("camera_groups")
    private List<CameraGroup> cameraGroups = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public CameraGroup id(Integer id) {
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

    public CameraGroup name(String name) {
        this.name = name;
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
     * A fluent setter that returns this, so for example new
     * CameraGroup().id(1).name("A").cameras(list) builds a group in one expression.
     */
    public CameraGroup cameras(List<Camera> cameras) {
        this.cameras = cameras;
        return this;
    }

    @ApiModelProperty
    public List<MiniDvr> getDvrs() {
        return dvrs;
    }

    public void setDvrs(List<MiniDvr> dvrs) {
        this.dvrs = dvrs;
    }

    public CameraGroup dvrs(List<MiniDvr> dvrs) {
        this.dvrs = dvrs;
        return this;
    }

    @ApiModelProperty
    public List<MiniUser> getUsers() {
        return users;
    }

    public void setUsers(List<MiniUser> users) {
        this.users = users;
    }

    public CameraGroup users(List<MiniUser> users) {
        this.users = users;
        return this;
    }

    @ApiModelProperty
    public Double getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(Double updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CameraGroup updatedAt(Double updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    @ApiModelProperty
    public List<CameraGroup> getCameraGroups() {
        return cameraGroups;
    }

    public void setCameraGroups(List<CameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    public CameraGroup cameraGroups(List<CameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
        return this;
    }
}
