/*
 * Holds the JSON reply describing one user group: a status string, the group itself, its owner,
 * its users and its subgroups. Gson fills and writes each field through its @SerializedName key,
 * so a key missing from the JSON leaves that field null. Every property has a plain getter, a void
 * setter and a same-named fluent setter that returns this, so a reply can be built in one chained
 * expression.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserUserGroupGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * The JSON key user_group maps to userGroup; renaming the Java field leaves the wire name
     * unchanged.
     */
    @SerializedName("user_group")
    private UserGroup userGroup = null;

    @SerializedName("owner")
    private MiniUser owner = null;

    /**
     * Null, not an empty list, when the JSON omits users, so code looping over it needs a null
     * check first.
     */
    @SerializedName("users")
    private List<UserGroupUser> users = null;

    @SerializedName("user_subgroups")
    private List<UserGroupUserSubgroup> userSubgroups = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserUserGroupGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public UserGroup getUserGroup() {
        return userGroup;
    }

    public void setUserGroup(UserGroup userGroup) {
        this.userGroup = userGroup;
    }

    public UserUserGroupGetResponse userGroup(UserGroup userGroup) {
        this.userGroup = userGroup;
        return this;
    }

    @ApiModelProperty
    public MiniUser getOwner() {
        return owner;
    }

    public void setOwner(MiniUser owner) {
        this.owner = owner;
    }

    public UserUserGroupGetResponse owner(MiniUser owner) {
        this.owner = owner;
        return this;
    }

    @ApiModelProperty
    public List<UserGroupUser> getUsers() {
        return users;
    }

    public void setUsers(List<UserGroupUser> users) {
        this.users = users;
    }

    /**
     * Stores the given list object itself, not a copy, so later edits the caller makes to that
     * list show up here; returns this for chaining.
     */
    public UserUserGroupGetResponse users(List<UserGroupUser> users) {
        this.users = users;
        return this;
    }

    @ApiModelProperty
    public List<UserGroupUserSubgroup> getUserSubgroups() {
        return userSubgroups;
    }

    public void setUserSubgroups(List<UserGroupUserSubgroup> userSubgroups) {
        this.userSubgroups = userSubgroups;
    }

    public UserUserGroupGetResponse userSubgroups(List<UserGroupUserSubgroup> userSubgroups) {
        this.userSubgroups = userSubgroups;
        return this;
    }
}
