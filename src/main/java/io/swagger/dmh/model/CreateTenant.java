/*
 * Request body for ManageApi.createTenant, which registers a tenant in the flat given by flatId.
 * Values are set through setters or the chained methods that return this. Gson writes each
 * non-null field under its snake_case key, so fields that were never set are absent from the JSON
 * rather than sent as null.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class CreateTenant implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Cameras are named here by string uid, while camera groups and user subgroups below are named
     * by integer id.
     */
    @SerializedName("accessed_camera_uids")
    private List<String> accessedCameraUids = null;

    @SerializedName("camera_group_ids")
    private List<Integer> cameraGroupIds = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("first_name")
    private String firstName = null;

    /**
     * Integer, not int: when unset it stays null and flat_id is left out of the body rather than
     * sent as 0.
     */
    @SerializedName("flat_id")
    private Integer flatId = null;

    @SerializedName("last_name")
    private String lastName = null;

    /**
     * The password goes into the body as given; nothing in this class encodes or checks it.
     */
    @SerializedName("password")
    private String password = null;

    @SerializedName("patronym")
    private String patronym = null;

    @SerializedName("phone")
    private String phone = null;

    /**
     * Null and empty differ: null leaves user_subgroup_ids out of the body, while an empty list
     * sends [].
     */
    @SerializedName("user_subgroup_ids")
    private List<Integer> userSubgroupIds = null;

    /**
     * Getters return the stored reference, which is null until it is set or read from JSON.
     */
    @ApiModelProperty
    public List<String> getAccessedCameraUids() {
        return accessedCameraUids;
    }

    /**
     * Setters and chained methods store the caller's list itself, not a copy, so later changes to
     * that list show up in the serialized body.
     */
    public void setAccessedCameraUids(List<String> accessedCameraUids) {
        this.accessedCameraUids = accessedCameraUids;
    }

    /**
     * Returns this so that calls chain, e.g. new
     * CreateTenant().flatId(12).firstName(...).password(...), with the result passed as the body
     * argument.
     */
    public CreateTenant accessedCameraUids(List<String> accessedCameraUids) {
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

    public CreateTenant cameraGroupIds(List<Integer> cameraGroupIds) {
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

    public CreateTenant email(String email) {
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

    public CreateTenant firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    @ApiModelProperty
    public Integer getFlatId() {
        return flatId;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    public CreateTenant flatId(Integer flatId) {
        this.flatId = flatId;
        return this;
    }

    @ApiModelProperty
    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public CreateTenant lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @ApiModelProperty
    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public CreateTenant password(String password) {
        this.password = password;
        return this;
    }

    @ApiModelProperty
    public String getPatronym() {
        return patronym;
    }

    public void setPatronym(String patronym) {
        this.patronym = patronym;
    }

    public CreateTenant patronym(String patronym) {
        this.patronym = patronym;
        return this;
    }

    @ApiModelProperty
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public CreateTenant phone(String phone) {
        this.phone = phone;
        return this;
    }

    @ApiModelProperty
    public List<Integer> getUserSubgroupIds() {
        return userSubgroupIds;
    }

    public void setUserSubgroupIds(List<Integer> userSubgroupIds) {
        this.userSubgroupIds = userSubgroupIds;
    }

    public CreateTenant userSubgroupIds(List<Integer> userSubgroupIds) {
        this.userSubgroupIds = userSubgroupIds;
        return this;
    }
}
