/*
 * Carries the result of creating an admin user: a status that travels in JSON as the string ok or
 * error, plus the resulting AdminUser. The nested StatusEnum maps between those strings and its
 * constants through fromValue and getValue, and its Adapter, attached by @JsonAdapter, is what
 * Gson uses for the status field when reading and writing. The outer class holds the two values
 * with fluent and void setters and builds equals, hashCode and toString from both.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Objects;

public class NopAdminUsersCreateResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Status code of operation
     */
    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        OK("ok"),
        ERROR("error");

        private String value;

        StatusEnum(String value) {
            this.value = value;
        }

        /**
         * Linear search over the constants with a case-sensitive match on the wire string: "ok"
         * gives OK, while "OK", "Ok" or any unknown text gives null rather than an exception.
         */
        public static StatusEnum fromValue(String text) {
            for (StatusEnum b : StatusEnum.values()) {
                if (String.valueOf(b.value).equals(text)) {
                    return b;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Replaces Gson's default enum handling, which goes by constant names, so the JSON form is
         * the lowercase value string instead.
         */
        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                // The token is read as a string and passed to fromValue, so an unrecognised status
                // string becomes a null status rather than a parse failure.
                Object value = jsonReader.nextString();
                return StatusEnum.fromValue(String.valueOf(value));
            }

            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                // Writes the lowercase value, so OK is emitted as "ok".
                jsonWriter.value(enumeration.getValue());
            }
        }

        @Override
        public String toString() {
            // Returns the wire string, so the response's toString shows "status: ok" rather than
            // "status: OK".
            return String.valueOf(value);
        }
    }

    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * The same AdminUser model as the get response.
     */
    @SerializedName("admin_user")
    private AdminUser adminUser = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NopAdminUsersCreateResponse nopAdminUsersCreateResponse = (NopAdminUsersCreateResponse) o;
        // Enum constants compare by identity, while the admin user comparison goes through
        // AdminUser's own equals.
        return Objects.equals(this.status, nopAdminUsersCreateResponse.status)
                && Objects.equals(this.adminUser, nopAdminUsersCreateResponse.adminUser);
    }

    @Override
    public String toString() {
        return "class NopAdminUsersCreateResponse {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    adminUser: " + toIndentedString(adminUser) + "\n" +
                "}";
    }

    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public NopAdminUsersCreateResponse adminUser(AdminUser adminUser) {
        this.adminUser = adminUser;
        return this;
    }

    /**
     * Get adminUser
     * @return adminUser
     */
    @ApiModelProperty(value = "")
    public AdminUser getAdminUser() {
        return adminUser;
    }

    /**
     * Status code of operation
     * @return status
     */
    @ApiModelProperty(value = "")
    public StatusEnum getStatus() {
        return status;
    }

    @Override
    public int hashCode() {
        return Objects.hash(status, adminUser);
    }

    public void setAdminUser(AdminUser adminUser) {
        this.adminUser = adminUser;
    }

    public void setStatus(StatusEnum status) {
        this.status = status;
    }

    public NopAdminUsersCreateResponse status(StatusEnum status) {
        this.status = status;
        return this;
    }
}
