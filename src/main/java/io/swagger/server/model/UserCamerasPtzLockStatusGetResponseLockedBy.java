/*
 * Bean of five nullable properties read from the JSON keys id, me, email, first_name and
 * last_name, each with a getter, a plain setter and a chained setter that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPtzLockStatusGetResponseLockedBy implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    /**
     * The JSON key "me" maps to the field isMe; its accessors are the getter isMe(), setMe and the
     * chained isMe(Boolean), which share a name and differ only by parameter.
     */
    @SerializedName("me")
    private Boolean isMe = null;

    /**
     * email, first_name and last_name are plain Strings with no format checks.
     */
    @SerializedName("email")
    private String email = null;

    @SerializedName("first_name")
    private String firstName = null;

    @SerializedName("last_name")
    private String lastName = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UserCamerasPtzLockStatusGetResponseLockedBy id(Integer id) {
        this.id = id;
        return this;
    }

    /**
     * Returns the Boolean wrapper, which is null when "me" was never set, so unboxing it straight
     * into a boolean throws NullPointerException.
     */
    @ApiModelProperty
    public Boolean isMe() {
        return isMe;
    }

    public void setMe(Boolean isMe) {
        this.isMe = isMe;
    }

    public UserCamerasPtzLockStatusGetResponseLockedBy isMe(Boolean isMe) {
        this.isMe = isMe;
        return this;
    }

    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public UserCamerasPtzLockStatusGetResponseLockedBy email(String email) {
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

    public UserCamerasPtzLockStatusGetResponseLockedBy firstName(String firstName) {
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

    public UserCamerasPtzLockStatusGetResponseLockedBy lastName(String lastName) {
        this.lastName = lastName;
        return this;
    }
}
