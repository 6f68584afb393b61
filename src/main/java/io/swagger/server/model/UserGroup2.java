/*
 * Describes a group record in nine Gson-mapped fields: id, name, an enabled flag, owner id and
 * owner email, a plan slug, region, reseller id and skin account id. Each field is a nullable
 * wrapper or String starting at null, so an unset value stays distinct from zero, false or an
 * empty string. Values are set through plain setters or chainable methods that return this, and
 * nothing is checked. equals, hashCode and toString all go through the nine fields in declaration
 * order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserGroup2 implements Serializable {
    private static final long serialVersionUID = 1;
    @SerializedName("id")
    private Integer id = null;
    @SerializedName("name")
    private String name = null;
    /**
     * This boxed Boolean is read back through isEnabled, where null means unset. Unboxing it
     * without a null check throws NullPointerException.
     */
    @SerializedName("enabled")
    private Boolean enabled = null;
    @SerializedName("owner_id")
    private Integer ownerId = null;
    @SerializedName("owner_email")
    private String ownerEmail = null;
    @SerializedName("plan_slug")
    private String planSlug = null;
    /**
     * Region is held as an Integer and stored exactly as given, with no range check.
     */
    @SerializedName("region")
    private Integer region = null;
    @SerializedName("reseller_id")
    private Integer resellerId = null;
    @SerializedName("skin_account_id")
    private Integer skinAccountId = null;

    public boolean equals(Object obj) {
        boolean result = true;
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UserGroup2 userGroup2 = (UserGroup2) obj;
        // All nine fields must match by Objects.equals. Integer values compare by value, so
        // separately boxed equal numbers still match.
        if (!Objects.equals(this.id, userGroup2.id) || !Objects.equals(this.name, userGroup2.name) || !Objects.equals(this.enabled, userGroup2.enabled) || !Objects.equals(this.ownerId, userGroup2.ownerId) || !Objects.equals(this.ownerEmail, userGroup2.ownerEmail) || !Objects.equals(this.planSlug, userGroup2.planSlug) || !Objects.equals(this.region, userGroup2.region) || !Objects.equals(this.resellerId, userGroup2.resellerId) || !Objects.equals(this.skinAccountId, userGroup2.skinAccountId)) {
            result = false;
        }
        return result;
    }

    /**
     * Prints each field on its own line in declaration order. An unset field shows as the text
     * null.
     */
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class UserGroup2 {\n");
        sb.append("    id: ").append(toIndentedString(this.id)).append("\n");
        sb.append("    name: ").append(toIndentedString(this.name)).append("\n");
        sb.append("    enabled: ").append(toIndentedString(this.enabled)).append("\n");
        sb.append("    ownerId: ").append(toIndentedString(this.ownerId)).append("\n");
        sb.append("    ownerEmail: ").append(toIndentedString(this.ownerEmail)).append("\n");
        sb.append("    planSlug: ").append(toIndentedString(this.planSlug)).append("\n");
        sb.append("    region: ").append(toIndentedString(this.region)).append("\n");
        sb.append("    resellerId: ").append(toIndentedString(this.resellerId)).append("\n");
        sb.append("    skinAccountId: ").append(toIndentedString(this.skinAccountId)).append("\n");
        return sb.append("}").toString();
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        return obj.toString().replace("\n", "\n    ");
    }

    public UserGroup2 enabled(Boolean bool) {
        this.enabled = bool;
        return this;
    }

    @ApiModelProperty("")
    public Integer getId() {
        return this.id;
    }

    @ApiModelProperty("")
    public String getName() {
        return this.name;
    }

    @ApiModelProperty("")
    public String getOwnerEmail() {
        return this.ownerEmail;
    }

    @ApiModelProperty("")
    public Integer getOwnerId() {
        return this.ownerId;
    }

    @ApiModelProperty("")
    public String getPlanSlug() {
        return this.planSlug;
    }

    @ApiModelProperty("")
    public Integer getRegion() {
        return this.region;
    }

    @ApiModelProperty("")
    public Integer getResellerId() {
        return this.resellerId;
    }

    @ApiModelProperty("")
    public Integer getSkinAccountId() {
        return this.skinAccountId;
    }

    public int hashCode() {
        // Uses the same nine fields, in the same order, as equals, so equal groups share a hash
        // code.
        return Arrays.hashCode(new Object[]{this.id, this.name, this.enabled, this.ownerId, this.ownerEmail, this.planSlug, this.region, this.resellerId, this.skinAccountId});
    }

    public UserGroup2 id(Integer num) {
        this.id = num;
        return this;
    }

    @ApiModelProperty("")
    public Boolean isEnabled() {
        return this.enabled;
    }

    public UserGroup2 name(String str) {
        this.name = str;
        return this;
    }

    public UserGroup2 ownerEmail(String str) {
        this.ownerEmail = str;
        return this;
    }

    public UserGroup2 ownerId(Integer num) {
        this.ownerId = num;
        return this;
    }

    public UserGroup2 planSlug(String str) {
        this.planSlug = str;
        return this;
    }

    public UserGroup2 region(Integer num) {
        this.region = num;
        return this;
    }

    public UserGroup2 resellerId(Integer num) {
        this.resellerId = num;
        return this;
    }

    public void setEnabled(Boolean bool) {
        this.enabled = bool;
    }

    public void setId(Integer num) {
        this.id = num;
    }

    public void setName(String str) {
        this.name = str;
    }

    public void setOwnerEmail(String str) {
        this.ownerEmail = str;
    }

    public void setOwnerId(Integer num) {
        this.ownerId = num;
    }

    public void setPlanSlug(String str) {
        this.planSlug = str;
    }

    public void setRegion(Integer num) {
        this.region = num;
    }

    public void setResellerId(Integer num) {
        this.resellerId = num;
    }

    public void setSkinAccountId(Integer num) {
        this.skinAccountId = num;
    }

    /**
     * Chainable form of setSkinAccountId. For example, new UserGroup2().id(7).skinAccountId(3)
     * sets two fields and leaves every other field null.
     */
    public UserGroup2 skinAccountId(Integer num) {
        this.skinAccountId = num;
        return this;
    }
}
