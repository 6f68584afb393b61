/*
 * Response pairing a status string with a list of role permission records under the keys status
 * and permissions. Gson fills both fields. Each field has a getter, a setter and a fluent setter
 * that returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.List;

public class UserRolesPermissionsGetResponse implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("status")
    private String status = null;

    /**
     * Null when the key is missing, and the setters keep the caller's list reference rather than a
     * copy.
     */
    @SerializedName("permissions")
    private List<RolePermission> permissions = null;

    @ApiModelProperty
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public UserRolesPermissionsGetResponse status(String status) {
        this.status = status;
        return this;
    }

    @ApiModelProperty
    public List<RolePermission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<RolePermission> permissions) {
        this.permissions = permissions;
    }

    public UserRolesPermissionsGetResponse permissions(List<RolePermission> permissions) {
        this.permissions = permissions;
        return this;
    }
}
