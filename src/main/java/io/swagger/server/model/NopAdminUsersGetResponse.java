/*
 * Carries the result of fetching an admin user: a status held as a StatusEnum whose JSON form is
 * the lowercase string ok or error, and the fetched AdminUser. The enum's Adapter, bound with
 * @JsonAdapter, turns the JSON string into a constant via fromValue when reading and writes
 * getValue when writing. The outer class exposes both values through fluent and void setters and
 * derives equals, hashCode and toString from them.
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

public class NopAdminUsersGetResponse implements Serializable {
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
         * Matches the exact, case-sensitive wire text against each constant's value; for example
         * "error" yields ERROR, but "ERROR" or an empty string falls through the loop and yields
         * null.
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
         * Gson routes every read and write of this enum through this adapter, so the JSON carries
         * "ok"/"error" rather than the constant names OK/ERROR.
         */
        public static class Adapter extends TypeAdapter<StatusEnum> {
            @Override
            public StatusEnum read(final JsonReader jsonReader) throws IOException {
                // Unknown text is not rejected here: fromValue returns null and the status field
                // ends up null.
                Object value = jsonReader.nextString();
                return StatusEnum.fromValue(String.valueOf(value));
            }

            @Override
            public void write(final JsonWriter jsonWriter, final StatusEnum enumeration) throws IOException {
                // Emits the lowercase value, for example ERROR becomes "error".
                jsonWriter.value(enumeration.getValue());
            }
        }

        @Override
        public String toString() {
            // Printing yields the wire string, keeping toString output in the same form as the
            // JSON.
            return String.valueOf(value);
        }
    }

    @SerializedName("status")
    private StatusEnum status = null;

    /**
     * The same AdminUser model as the create response (one copy; AdminUser1 was a repeat of it).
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
        NopAdminUsersGetResponse nopAdminUsersGetResponse = (NopAdminUsersGetResponse) o;
        // Both fields must match; adminUser is compared through AdminUser.equals, so equality
        // depends on how that type defines it.
        return Objects.equals(this.status, nopAdminUsersGetResponse.status)
                && Objects.equals(this.adminUser, nopAdminUsersGetResponse.adminUser);
    }

    @Override
    public String toString() {
        return "class NopAdminUsersGetResponse {\n" +
                "    status: " + toIndentedString(status) + "\n" +
                "    adminUser: " + toIndentedString(adminUser) + "\n" +
                "}";
    }

    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Every line after the first of a nested value's printout gains four spaces, so a
        // multi-line admin user nests one level deeper under its label.
        return o.toString().replace("\n", "\n    ");
    }

    public NopAdminUsersGetResponse adminUser(AdminUser adminUser) {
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

    public NopAdminUsersGetResponse status(StatusEnum status) {
        this.status = status;
        return this;
    }
}
