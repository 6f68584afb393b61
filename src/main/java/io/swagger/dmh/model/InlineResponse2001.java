/*
 * Reply of ManageApi.listTenants: Gson fills three separate lists from user_houses, user_subgroups
 * and users, and nothing in this class links their entries to each other.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class InlineResponse2001 implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Each list is null, not empty, when its key is absent from the reply, so callers check each
     * list on its own.
     */
    @SerializedName("user_houses")
    private List<House> userHouses = null;

    /**
     * Its elements are UserSet objects carrying an id, a name and a description.
     */
    @SerializedName("user_subgroups")
    private List<UserSet> userSubgroups = null;

    @SerializedName("users")
    private List<User> users = null;

    @ApiModelProperty
    public List<House> getUserHouses() {
        return userHouses;
    }

    public void setUserHouses(List<House> userHouses) {
        this.userHouses = userHouses;
    }

    public InlineResponse2001 userHouses(List<House> userHouses) {
        this.userHouses = userHouses;
        return this;
    }

    @ApiModelProperty
    public List<UserSet> getUserSubgroups() {
        return userSubgroups;
    }

    public void setUserSubgroups(List<UserSet> userSubgroups) {
        this.userSubgroups = userSubgroups;
    }

    /**
     * Chained setters return this and keep the given list without copying it.
     */
    public InlineResponse2001 userSubgroups(List<UserSet> userSubgroups) {
        this.userSubgroups = userSubgroups;
        return this;
    }

    @ApiModelProperty
    public List<User> getUsers() {
        return users;
    }

    public void setUsers(List<User> users) {
        this.users = users;
    }

    public InlineResponse2001 users(List<User> users) {
        this.users = users;
        return this;
    }
}
