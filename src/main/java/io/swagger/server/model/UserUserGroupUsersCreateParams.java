/*
 * Request body for adding a user to a user group: camera UIDs and camera group IDs the user may
 * reach, email, first and last name, password and role ID. Gson maps each field to the snake_case
 * key in its @SerializedName, so those keys, not the Java names, form the wire contract. Every
 * property has a getter, a void setter and a fluent setter returning this, so a body can be built
 * in one expression. A key absent from the JSON leaves its field null.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserUserGroupUsersCreateParams implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Camera UIDs are strings while cameraGroupIds below holds integers; the two lists are set
     * independently and either may be null.
     */
    @SerializedName("accessed_camera_uids")
    private List<String> accessedCameraUids = null;

    /**
     * Integer IDs, so a JSON element that is not a whole number makes Gson parsing fail.
     */
    @SerializedName("camera_group_ids")
    private List<Integer> cameraGroupIds = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    @SerializedName("password")
    private String password = null;

    /**
     * Boxed Integer so an omitted role_id stays null instead of silently becoming 0.
     */
    @SerializedName("role_id")
    private Integer roleId = null;

    @ApiModelProperty
    public List<String> getAccessedCameraUids() {
        return accessedCameraUids;
    }

    public void setAccessedCameraUids(List<String> accessedCameraUids) {
        this.accessedCameraUids = accessedCameraUids;
    }

    /**
     * Keeps the caller's list object rather than a copy, then returns this; for example new
     * UserUserGroupUsersCreateParams().email(e).roleId(2) yields one object with exactly those two
     * fields set.
     */
    public UserUserGroupUsersCreateParams accessedCameraUids(List<String> accessedCameraUids) {
        this.accessedCameraUids = accessedCameraUids;
        return this;
    }

    @ApiModelProperty
    public List<Integer> getCameraGroupIds() {
        return cameraGroupIds;
    }

    public void setCameraGroupIds(List<Integer> cameraGroupIds) {
        this.cameraGroupIds = cameraGroupIds;
    }

    public UserUserGroupUsersCreateParams cameraGroupIds(List<Integer> cameraGroupIds) {
        this.cameraGroupIds = cameraGroupIds;
        return this;
    }

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public UserUserGroupUsersCreateParams email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public UserUserGroupUsersCreateParams firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    @ApiModelProperty
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public UserUserGroupUsersCreateParams lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @ApiModelProperty
    public String getPassword() {
        return password;
    }

    /**
     * Stores the text exactly as given; this class does no trimming, checking or hashing of it.
     */
    public void setPassword(String password) {
        this.password = password;
    }

    public UserUserGroupUsersCreateParams password(String password) {
        this.password = password;
        return this;
    }

    @ApiModelProperty
    public Integer getRoleId() {
        return roleId;
    }

    public void setRoleId(Integer roleId) {
        this.roleId = roleId;
    }

    /**
     * With a default Gson, fields left null here are omitted from the written JSON.
     */
    public UserUserGroupUsersCreateParams roleId(Integer roleId) {
        this.roleId = roleId;
        return this;
    }
}
