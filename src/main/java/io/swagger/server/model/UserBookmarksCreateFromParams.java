/*
 * Holds an id string and a type restricted to one enum constant, which Gson maps from the keys id
 * and type. The enum maps between the constant and its wire string.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserBookmarksCreateFromParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum TypeEnum {
        /**
         * The only constant. Its wire string is written in place of the constant name, so
         * ESTORE_EVENT appears in JSON as "estore_event".
         */
        @SerializedName("estore_event")
        ESTORE_EVENT("estore_event");

        private final String value;

        TypeEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static TypeEnum fromValue(String text) {
            // With a single constant this loop checks one value. Any other text, including
            // different letter case, falls through to the null return.
            for (TypeEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            // Gives the wire string, so "" + type yields "estore_event".
            return value;
        }
    }

    @SerializedName("id")
    private String id = null;

    /**
     * Stays null if the JSON has no type key. If the key holds a string that matches no constant,
     * Gson does not throw; it yields no constant.
     */
    @SerializedName("type")
    private TypeEnum type = null;

    @ApiModelProperty
    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public UserBookmarksCreateFromParams id(String id) {
        this.id = id;
        return this;
    }

    @ApiModelProperty
    public TypeEnum getType() {
        return type;
    }

    public void setType(TypeEnum type) {
        this.type = type;
    }

    /**
     * Returns this so id(...).type(...) fills both fields in one expression.
     */
    public UserBookmarksCreateFromParams type(TypeEnum type) {
        this.type = type;
        return this;
    }
}
