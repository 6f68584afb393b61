/*
 * Holds an admin user record with an id, reseller id, name, email and password. Gson maps these
 * fields to JSON keys through SerializedName. Values are set through chainable methods that return
 * the same instance or through plain setters, and all fields start as null. Equality and the hash
 * code cover all five fields, and toString renders them as indented text.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * AdminUser
 */

public class AdminUser implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("id")
    private Integer id = null;

    /**
     * The JSON key is reseller_id; renaming the Java field leaves the JSON unchanged, because
     * SerializedName controls the key.
     */
    @SerializedName("reseller_id")
    private Integer resellerId = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("password")
    private String password = null;

    /**
     * Get email
     * @return email
     **/
    @ApiModelProperty
    public String getEmail() {
        return email;
    }

    /**
     * Get id
     * @return id
     **/
    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    /**
     * Get name
     * @return name
     **/
    @ApiModelProperty
    public String getName() {
        return name;
    }

    /**
     * Get password
     * @return password
     **/
    @ApiModelProperty
    public String getPassword() {
        return password;
    }

    /**
     * Get resellerId
     * @return resellerId
     **/
    @ApiModelProperty
    public Integer getResellerId() {
        return resellerId;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass, not instanceof, means a subclass instance never equals an AdminUser,
        // which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AdminUser adminUser = (AdminUser) o;
        return Objects.equals(this.id, adminUser.id) &&
                Objects.equals(this.resellerId, adminUser.resellerId) &&
                Objects.equals(this.name, adminUser.name) &&
                Objects.equals(this.email, adminUser.email) &&
                Objects.equals(this.password, adminUser.password);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal objects hash alike; Arrays.hashCode counts
        // null elements as 0.
        return Arrays.hashCode(new Object[]{id, resellerId, name, email, password});
    }

    @Override
    public String toString() {

        // Prints every field, including password, as it is; null fields appear as the text null.
        return "class AdminUser {\n" +
                "    id: " +
                toIndentedString(id) +
                "\n" +
                "    resellerId: " +
                toIndentedString(resellerId) +
                "\n" +
                "    name: " +
                toIndentedString(name) +
                "\n" +
                "    email: " +
                toIndentedString(email) +
                "\n" +
                "    password: " +
                toIndentedString(password) +
                "\n" +
                "}";
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Indents continuation lines under the field label, for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable form, for example new AdminUser().id(1).name("n") sets both fields on one
     * instance.
     */
    public AdminUser email(String email) {
        this.email = email;
        return this;
    }

    public AdminUser id(Integer id) {
        this.id = id;
        return this;
    }

    public AdminUser name(String name) {
        this.name = name;
        return this;
    }

    public AdminUser password(String password) {
        this.password = password;
        return this;
    }

    public AdminUser resellerId(Integer resellerId) {
        this.resellerId = resellerId;
        return this;
    }

    /**
     * Same assignment as the chainable email method, but returns nothing.
     */
    public void setEmail(String email) {
        this.email = email;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setResellerId(Integer resellerId) {
        this.resellerId = resellerId;
    }
}
