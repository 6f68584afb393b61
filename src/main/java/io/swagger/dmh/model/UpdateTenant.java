/*
 * Describes an update to a tenant: name parts, phone, flat id and three lists of camera UIDs,
 * camera group ids and user subgroup ids. Gson maps each field to its snake_case key. Each list
 * can be replaced as a whole through its fluent method or setter, or grown one item at a time
 * through its add*Item method, which creates the list on first use. equals, hashCode and toString
 * all run over the same eight fields, and the fluent methods return this so calls can be chained.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpdateTenant implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("accessed_camera_uids")
    private List<String> accessedCameraUids = null;
    @SerializedName("camera_group_ids")
    private List<Integer> cameraGroupIds = null;
    @SerializedName("first_name")
    private String firstName = null;
    @SerializedName("flat_id")
    private Integer flatId = null;
    @SerializedName("last_name")
    private String lastName = null;
    @SerializedName("patronym")
    private String patronym = null;
    @SerializedName("phone")
    private String phone = null;
    @SerializedName("user_subgroup_ids")
    private List<Integer> userSubgroupIds = null;

    /**
     * Creates the ArrayList on the first call only, then appends. Duplicates are kept in call
     * order: adding "a" twice gives ["a", "a"].
     */
    public UpdateTenant addAccessedCameraUidsItem(String accessedCameraUidsItem) {
        if (this.accessedCameraUids == null) {
            this.accessedCameraUids = new ArrayList<String>();
        }
        this.accessedCameraUids.add(accessedCameraUidsItem);
        return this;
    }

    /**
     * Same lazy creation as the other add methods. It works only on cameraGroupIds and leaves the
     * other lists untouched.
     */
    public UpdateTenant addCameraGroupIdsItem(Integer cameraGroupIdsItem) {
        if (this.cameraGroupIds == null) {
            this.cameraGroupIds = new ArrayList<Integer>();
        }
        this.cameraGroupIds.add(cameraGroupIdsItem);
        return this;
    }

    /**
     * Creates userSubgroupIds on the first call, then appends the id. Repeated ids are kept.
     */
    public UpdateTenant addUserSubgroupIdsItem(Integer userSubgroupIdsItem) {
        if (this.userSubgroupIds == null) {
            this.userSubgroupIds = new ArrayList<Integer>();
        }
        this.userSubgroupIds.add(userSubgroupIdsItem);
        return this;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateTenant updateTenant = (UpdateTenant) obj;
        // Lists compare element by element in order, so [1, 2] differs from [2, 1]. Null fields
        // match only other nulls.
        return Objects.equals(this.accessedCameraUids, updateTenant.accessedCameraUids) && Objects.equals(this.cameraGroupIds, updateTenant.cameraGroupIds) && Objects.equals(this.firstName, updateTenant.firstName) && Objects.equals(this.flatId, updateTenant.flatId) && Objects.equals(this.lastName, updateTenant.lastName) && Objects.equals(this.patronym, updateTenant.patronym) && Objects.equals(this.phone, updateTenant.phone) && Objects.equals(this.userSubgroupIds, updateTenant.userSubgroupIds);
    }

    @Override
    public String toString() {
        return "class UpdateTenant {\n    accessedCameraUids: " + toIndentedString(this.accessedCameraUids) + "\n    cameraGroupIds: " + toIndentedString(this.cameraGroupIds) + "\n    firstName: " + toIndentedString(this.firstName) + "\n    flatId: " + toIndentedString(this.flatId) + "\n    lastName: " + toIndentedString(this.lastName) + "\n    patronym: " + toIndentedString(this.patronym) + "\n    phone: " + toIndentedString(this.phone) + "\n    userSubgroupIds: " + toIndentedString(this.userSubgroupIds) + "\n}";
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Pushes every line after the first of a multi-line value four spaces right, so nested
        // values stay aligned inside the block. Null prints as the word null.
        return obj.toString().replace("\n", "\n    ");
    }

    /**
     * Stores the caller's list reference without copying it. Later addAccessedCameraUidsItem calls
     * therefore append to the caller's list.
     */
    public UpdateTenant accessedCameraUids(List<String> accessedCameraUids) {
        this.accessedCameraUids = accessedCameraUids;
        return this;
    }

    public UpdateTenant cameraGroupIds(List<Integer> cameraGroupIds) {
        this.cameraGroupIds = cameraGroupIds;
        return this;
    }

    public UpdateTenant firstName(String firstName) {
        this.firstName = firstName;
        return this;
    }

    public UpdateTenant flatId(Integer flatId) {
        this.flatId = flatId;
        return this;
    }

    @ApiModelProperty
    public List<String> getAccessedCameraUids() {
        return this.accessedCameraUids;
    }

    @ApiModelProperty
    public List<Integer> getCameraGroupIds() {
        return this.cameraGroupIds;
    }

    @ApiModelProperty
    public String getFirstName() {
        return this.firstName;
    }

    @ApiModelProperty
    public Integer getFlatId() {
        return this.flatId;
    }

    @ApiModelProperty
    public String getLastName() {
        return this.lastName;
    }

    @ApiModelProperty
    public String getPatronym() {
        return this.patronym;
    }

    @ApiModelProperty
    public String getPhone() {
        return this.phone;
    }

    @ApiModelProperty
    public List<Integer> getUserSubgroupIds() {
        return this.userSubgroupIds;
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, keeping the hashes of equal tenants equal. Adding a list
        // item changes the hash, which matters once the object sits in a hash-based collection.
        return Objects.hash(this.accessedCameraUids, this.cameraGroupIds, this.firstName, this.flatId, this.lastName, this.patronym, this.phone, this.userSubgroupIds);
    }

    public UpdateTenant lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    public UpdateTenant patronym(String patronym) {
        this.patronym = patronym;
        return this;
    }

    public UpdateTenant phone(String phone) {
        this.phone = phone;
        return this;
    }

    public void setAccessedCameraUids(List<String> accessedCameraUids) {
        this.accessedCameraUids = accessedCameraUids;
    }

    public void setCameraGroupIds(List<Integer> cameraGroupIds) {
        this.cameraGroupIds = cameraGroupIds;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public void setFlatId(Integer flatId) {
        this.flatId = flatId;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public void setPatronym(String patronym) {
        this.patronym = patronym;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setUserSubgroupIds(List<Integer> userSubgroupIds) {
        this.userSubgroupIds = userSubgroupIds;
    }

    /**
     * Replaces the list reference wholesale. Passing null returns the field to its unset state,
     * and the next addUserSubgroupIdsItem then starts a fresh list.
     */
    public UpdateTenant userSubgroupIds(List<Integer> userSubgroupIds) {
        this.userSubgroupIds = userSubgroupIds;
        return this;
    }
}
