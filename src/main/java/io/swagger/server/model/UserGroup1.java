/*
 * Holds a Gson-mapped group record with a numeric id, a numeric owner id and an owner password
 * string. These sit under the JSON keys "id", "owner_id" and "owner_password". All three fields
 * are nullable and start at null. They are set through setters or through chainable methods that
 * return this. equals, hashCode and toString cover all three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserGroup1 implements Serializable {
    private static final long serialVersionUID = 1;
    /**
     * The boxed Integer lets an absent id stay null. equals compares by value through
     * Objects.equals, so two separately boxed values of 1000 still match.
     */
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("owner_id")
    private Integer ownerId = null;
    @SerializedName("owner_password")
    private String ownerPassword = null;

    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        // Requires the exact same runtime class, so a subclass instance is never equal to an
        // instance of this class.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserGroup1 userGroup1 = (UserGroup1) obj;
        if (!Objects.equals(this.id, userGroup1.id) || !Objects.equals(this.ownerId, userGroup1.ownerId) || !Objects.equals(this.ownerPassword, userGroup1.ownerPassword)) {
            result = false;
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserGroup1 {\n");
        sb.append("    id: ").append(toIndentedString(this.id)).append("\n");
        sb.append("    ownerId: ").append(toIndentedString(this.ownerId)).append("\n");
        sb.append("    ownerPassword: ").append(toIndentedString(this.ownerPassword)).append("\n");
        return sb.append("}").toString();
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    @ApiModelProperty("")
    public Integer getId() {
        return this.id;
    }

    @ApiModelProperty("")
    public Integer getOwnerId() {
        return this.ownerId;
    }

    @ApiModelProperty("")
    public String getOwnerPassword() {
        return this.ownerPassword;
    }

    public int hashCode() {
        // Built from the same three fields as equals, in the same order, so equal objects have
        // equal hash codes.
        return Arrays.hashCode(new Object[]{this.id, this.ownerId, this.ownerPassword});
    }

    public UserGroup1 id(Integer num) {
        this.id = num;
        return this;
    }

    public UserGroup1 ownerId(Integer num) {
        this.ownerId = num;
        return this;
    }

    public UserGroup1 ownerPassword(String str) {
        this.ownerPassword = str;
        return this;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setOwnerId(Integer num) {
        this.ownerId = num;
    }

    public void setOwnerPassword(String str) {
        this.ownerPassword = str;
    }
}
