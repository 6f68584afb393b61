/*
 * Carries a single description string for a user key update, which Gson writes under the key
 * description. It offers the usual fluent method, getter, setter and value-based equals, hashCode
 * and toString.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UpdateUserKeyRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("description")
    private String description = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Two requests are equal when their descriptions are equal or both null.
        return Objects.equals(this.description, ((UpdateUserKeyRequest) obj).description);
    }

    @Override
    public String toString() {
        return "class UpdateUserKeyRequest {\n    description: " + toIndentedString(this.description) + "\n}";
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Indents every line after the first of a multi-line description by four spaces so it
        // stays inside the printed block. Null prints as the word null.
        return obj.toString().replace("\n", "\n    ");
    }

    public UpdateUserKeyRequest description(String description) {
        this.description = description;
        return this;
    }

    @ApiModelProperty
    public String getDescription() {
        return this.description;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.description);
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
