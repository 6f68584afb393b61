/*
 * Models a group with four Gson-mapped fields: a name, an ownership flag, an external account code
 * and a list of address strings. Fields start null. The address list is built as needed by
 * addAddressesItem or replaced as a whole by addresses and setAddresses. Chainable methods return
 * this, and equals, hashCode and toString all use the four fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserGroup implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("name")
    private String name = null;
    /**
     * The boxed Boolean means null stands for unset rather than false. The getter is named
     * isIsOwned because the is prefix is added in front of the field name isOwned.
     */
    @SerializedName("is_owned")
    private Boolean isOwned = null;
    @SerializedName("external_account_code")
    private String externalAccountCode = null;
    @SerializedName("addresses")
    private List<String> addresses = null;

    /**
     * Creates the list on first use. Duplicate addresses are kept, since ArrayList does not reject
     * them, and a list set earlier is appended to directly.
     */
    public UserGroup addAddressesItem(String str) {
        if (this.addresses == null) {
            this.addresses = new ArrayList();
        }
        this.addresses.add(str);
        return this;
    }

    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserGroup userGroup = (UserGroup) obj;
        // Address lists compare by List.equals, so order counts: [a, b] does not equal [b, a].
        if (!Objects.equals(this.name, userGroup.name) || !Objects.equals(this.isOwned, userGroup.isOwned) || !Objects.equals(this.externalAccountCode, userGroup.externalAccountCode) || !Objects.equals(this.addresses, userGroup.addresses)) {
            result = false;
        }
        return result;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserGroup {\n");
        sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
        sb.append("    isOwned: ").append(toIndentedString(this.isOwned)).append("\n");
        sb.append("    externalAccountCode: ").append(toIndentedString(this.externalAccountCode)).append("\n");
        sb.append("    addresses: ").append(toIndentedString(this.addresses)).append("\n");
        return sb.append("}").toString();
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserGroup addresses(List<String> list) {
        this.addresses = list;
        return this;
    }

    public UserGroup externalAccountCode(String str) {
        this.externalAccountCode = str;
        return this;
    }

    @ApiModelProperty("")
    public List<String> getAddresses() {
        return this.addresses;
    }

    @ApiModelProperty("")
    public String getExternalAccountCode() {
        return this.externalAccountCode;
    }

    @ApiModelProperty("")
    public String getName() {
        return this.name;
    }

    public int hashCode() {
        // Uses the same fields as equals, so two groups whose lists hold equal items in the same
        // order hash alike. Adding an address after the group is placed in a hash-based collection
        // changes its hash code.
        return Arrays.hashCode(new Object[]{this.name, this.isOwned, this.externalAccountCode, this.addresses});
    }

    @ApiModelProperty("")
    public Boolean isIsOwned() {
        return this.isOwned;
    }

    public UserGroup isOwned(Boolean bool) {
        this.isOwned = bool;
        return this;
    }

    public UserGroup name(String str) {
        this.name = str;
        return this;
    }

    public void setAddresses(List<String> list) {
        this.addresses = list;
    }

    public void setExternalAccountCode(String str) {
        this.externalAccountCode = str;
    }

    public void setIsOwned(Boolean bool) {
        this.isOwned = bool;
    }

    public void setName(String str) {
        this.name = str;
    }
}
