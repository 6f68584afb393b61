/*
 * User record as seen within a group. It holds identity and contact strings, a role object, a
 * numeric user type, two timestamps kept as raw strings, and three lists of cameras, camera groups
 * and subgroups. Gson maps each field to the snake_case JSON key in its @SerializedName, and every
 * field stays null until it is set or deserialized. Each field has a getter, a plain setter and a
 * fluent setter returning this, so calls can chain, as in new UserGroupUser().id(5).role(r).
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserGroupUser implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer rather than int, so an id missing from the JSON stays null instead of turning
     * into 0.
     */
    @SerializedName("id")
    private Integer id = null;

    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    @SerializedName("email")
    private String email = null;

    /**
     * Stored apart from email under its own key email_sso; nothing in this class ties the two
     * values together or requires either one.
     */
    @SerializedName("email_sso")
    private String emailSso = null;

    @SerializedName("phone")
    private String phone = null;

    /**
     * Nested object that Gson builds into a Role instance from the JSON object under role.
     */
    @SerializedName("role")
    private Role role = null;

    /**
     * Numeric code; this class gives its values no meaning and checks no range, and null means the
     * key was absent.
     */
    @SerializedName("user_type")
    private Integer userType = null;

    /**
     * Both timestamps are kept as the strings Gson reads, with no parsing, so any format check or
     * date arithmetic falls to the caller.
     */
    @SerializedName("archived_at")
    private String archivedAt = null;

    @SerializedName("created_at")
    private String createdAt = null;

    /**
     * The three list fields stay null when their keys are absent, which is distinct from an empty
     * list sent as [].
     */
    @SerializedName("accessed_cameras")
    private List<MiniCamera> accessedCameras = null;

    @SerializedName("camera_groups")
    private List<MiniCameraGroup> cameraGroups = null;

    @SerializedName("user_subgroups")
    private List<MiniUserSubgroup> userSubgroups = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UserGroupUser id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public UserGroupUser firstName(String firstName) {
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

    public UserGroupUser lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public UserGroupUser email(String email) {
        this.email = email;
        return this;
    }

    @ApiModelProperty
    public String getEmailSso() {
        return emailSso;
    }

    public void setEmailSso(String emailSso) {
        this.emailSso = emailSso;
    }

    public UserGroupUser emailSso(String emailSso) {
        this.emailSso = emailSso;
        return this;
    }

    @ApiModelProperty
    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public UserGroupUser phone(String phone) {
        this.phone = phone;
        return this;
    }

    @ApiModelProperty
    public Role getRole() {
        return role;
    }

    public void setRole(Role role) {
        this.role = role;
    }

    public UserGroupUser role(Role role) {
        this.role = role;
        return this;
    }

    @ApiModelProperty
    public Integer getUserType() {
        return userType;
    }

    public void setUserType(Integer userType) {
        this.userType = userType;
    }

    public UserGroupUser userType(Integer userType) {
        this.userType = userType;
        return this;
    }

    @ApiModelProperty
    public String getArchivedAt() {
        return archivedAt;
    }

    public void setArchivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
    }

    public UserGroupUser archivedAt(String archivedAt) {
        this.archivedAt = archivedAt;
        return this;
    }

    @ApiModelProperty
    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public UserGroupUser createdAt(String createdAt) {
        this.createdAt = createdAt;
        return this;
    }

    @ApiModelProperty
    public List<MiniCamera> getAccessedCameras() {
        return accessedCameras;
    }

    /**
     * Stores the caller's list itself, not a copy, so later changes to that list show through this
     * object; the other list setters and fluent setters behave the same way.
     */
    public void setAccessedCameras(List<MiniCamera> accessedCameras) {
        this.accessedCameras = accessedCameras;
    }

    /**
     * Returns this so setters chain, as in new UserGroupUser().id(5).accessedCameras(list), which
     * sets two fields and leaves the rest null.
     */
    public UserGroupUser accessedCameras(List<MiniCamera> accessedCameras) {
        this.accessedCameras = accessedCameras;
        return this;
    }

    @ApiModelProperty
    public List<MiniCameraGroup> getCameraGroups() {
        return cameraGroups;
    }

    public void setCameraGroups(List<MiniCameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
    }

    public UserGroupUser cameraGroups(List<MiniCameraGroup> cameraGroups) {
        this.cameraGroups = cameraGroups;
        return this;
    }

    @ApiModelProperty
    public List<MiniUserSubgroup> getUserSubgroups() {
        return userSubgroups;
    }

    public void setUserSubgroups(List<MiniUserSubgroup> userSubgroups) {
        this.userSubgroups = userSubgroups;
    }

    public UserGroupUser userSubgroups(List<MiniUserSubgroup> userSubgroups) {
        this.userSubgroups = userSubgroups;
        return this;
    }
}
