/*
 * Gathers a status string, a layout version number, and three lists. The lists hold CameraGroup,
 * MiniCamera and MiniDvr entries. Gson fills each from the snake_case key shown on the field. Each
 * field has a getter, a void setter and a chainable setter. The three lists are held
 * independently, and nothing here cross-links cameras or DVRs to the groups they appear in.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserCameraGroupsIndexResponseV2 implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * An Integer, so an absent layout_version stays null rather than 0. Compare it only after a
     * null check.
     */
    @SerializedName("layout_version")
    private Integer layoutVersion = null;

    /**
     * Each list field is null when its key is absent and empty when the JSON array is empty.
     */
    @SerializedName("camera_groups")
    private List<CameraGroup> cameraGroups = null;

    @SerializedName("cameras")
    private List<MiniCamera> cameras = null;

    @SerializedName("dvrs")
    private List<MiniDvr> dvrs = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserCameraGroupsIndexResponseV2 status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public Integer getLayoutVersion() {
        return layoutVersion;
    }

    public void setLayoutVersion(Integer layoutVersion) {
        this.layoutVersion = layoutVersion;
    }

    public UserCameraGroupsIndexResponseV2 layoutVersion(Integer layoutVersion) {
        this.layoutVersion = layoutVersion;
        return this;
    }

    @ApiModelProperty
    public List<CameraGroup> getCameraGroups() {
        // Returns the stored list itself, not a copy, so caller edits change this response.
        return cameraGroups;
    }

    public void setCameraGroups(List<CameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    public UserCameraGroupsIndexResponseV2 cameraGroups(List<CameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
        return this;
    }

    @ApiModelProperty
    public List<MiniCamera> getCameras() {
        return cameras;
    }

    public void setCameras(List<MiniCamera> cameras) {
        this.cameras = cameras;
    }

    public UserCameraGroupsIndexResponseV2 cameras(List<MiniCamera> cameras) {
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

    /**
     * Stores the given list reference as is and returns this for chaining.
     */
    public UserCameraGroupsIndexResponseV2 dvrs(List<MiniDvr> dvrs) {
        this.dvrs = dvrs;
        return this;
    }
}
