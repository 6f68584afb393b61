/*
 * Describes one permission entry with three strings, permission, name and comment, each mapped to
 * the JSON key of the same name. Every field starts null and can be set with a plain setter or
 * with a chaining method that returns this.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class RolePermission implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * No validation happens here, so any string, empty ones included, is stored and serialized as
     * given.
     */
    @SerializedName("permission")
    private String permission = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("comment")
    private String comment = null;

    @ApiModelProperty
    public String getPermission() {
        return permission;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public RolePermission permission(String permission) {
        this.permission = permission;
        return this;
    }

    @ApiModelProperty
    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public RolePermission name(String name) {
        this.name = name;
        return this;
    }

    @ApiModelProperty
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    public RolePermission comment(String comment) {
        this.comment = comment;
        return this;
    }
}
