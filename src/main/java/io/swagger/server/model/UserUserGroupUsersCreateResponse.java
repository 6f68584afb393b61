/*
 * Reply to adding a user to a user group: a status string plus the created user as a
 * UserGroupUser. Gson maps both through their @SerializedName keys, and each has a getter, setter
 * and chaining fluent setter.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserUserGroupUsersCreateResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null when the reply JSON carries no user key.
     */
    @SerializedName("user")
    private UserGroupUser user = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserUserGroupUsersCreateResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public UserGroupUser getUser() {
        return user;
    }

    public void setUser(UserGroupUser user) {
        this.user = user;
    }

    public UserUserGroupUsersCreateResponse user(UserGroupUser user) {
        this.user = user;
        return this;
    }
}
