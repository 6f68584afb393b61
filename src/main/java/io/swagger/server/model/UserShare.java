/*
 * Share record pairing a numeric id with a nested CameraShareUser object under the keys id and
 * user. Gson builds the nested object, and each field has a getter, a setter and a fluent setter
 * returning this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserShare implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("id")
    private Integer id = null;

    /**
     * Null when the JSON has no user key; the setters store the given object reference as is.
     */
    @SerializedName("user")
    private CameraShareUser user = null;

    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public UserShare id(Integer id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public CameraShareUser getUser() {
        return user;
    }

    public void setUser(CameraShareUser user) {
        this.user = user;
    }

    public UserShare user(CameraShareUser user) {
        this.user = user;
        return this;
    }
}
