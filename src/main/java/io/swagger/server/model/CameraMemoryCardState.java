/*
 * Reports a memory card's condition: a state drawn from a fixed list of wire strings, a message,
 * an updated_at string and three Long counters named capacity, used and junk. Gson maps state
 * through the SerializedName on each enum constant and maps the other fields through their JSON
 * keys. Every property has a getter, a setter and a fluent setter that returns this for chaining.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class CameraMemoryCardState implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The constant names are the wire strings upper-cased with no separators, so "CardOk" maps to
     * CARDOK and "FreeSpaceShortage" maps to FREESPACESHORTAGE. getValue and toString return the
     * original mixed-case string.
     */
    public enum StateEnum {
        @SerializedName("CardOk")
        CARDOK("CardOk"),

        @SerializedName("CardInserted")
        CARDINSERTED("CardInserted"),

        @SerializedName("CardRemoved")
        CARDREMOVED("CardRemoved"),

        @SerializedName("CardNotFound")
        CARDNOTFOUND("CardNotFound"),

        @SerializedName("CardFailed")
        CARDFAILED("CardFailed"),

        @SerializedName("CardFormatting")
        CARDFORMATTING("CardFormatting"),

        @SerializedName("FreeSpaceShortage")
        FREESPACESHORTAGE("FreeSpaceShortage"),

        @SerializedName("WriteTooSlow")
        WRITETOOSLOW("WriteTooSlow"),

        @SerializedName("AccessError")
        ACCESSERROR("AccessError");

        private final String value;

        StateEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static StateEnum fromValue(String text) {
            // A linear scan over the nine constants. Matching is exact and case-sensitive, so
            // fromValue("cardok") falls through to null.
            for (StateEnum b : values()) {
                if (b.value.equals(text)) {
                    return b;
                }
            }
            return null;
        }

        @Override
        public String toString() {
            return value;
        }
    }

    /**
     * Unlike the Double updated_at in CameraGroup, this field is a String and is stored exactly as
     * received.
     */
    @SerializedName("updated_at")
    private String updatedAt = null;

    @SerializedName("state")
    private StateEnum state = null;

    @SerializedName("message")
    private String message = null;

    /**
     * capacity, used and junk are boxed Longs, so values beyond the int range fit, and each is
     * null when its key is missing. This class does not enforce any relation between them, such as
     * used not exceeding capacity.
     */
    @SerializedName("capacity")
    private Long capacity = null;

    @SerializedName("used")
    private Long used = null;

    @SerializedName("junk")
    private Long junk = null;

    @ApiModelProperty
    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public CameraMemoryCardState updatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
        return this;
    }

    @ApiModelProperty
    public StateEnum getState() {
        return state;
    }

    public void setState(StateEnum state) {
        this.state = state;
    }

    public CameraMemoryCardState state(StateEnum state) {
        this.state = state;
        return this;
    }

    @ApiModelProperty
    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public CameraMemoryCardState message(String message) {
        this.message = message;
        return this;
    }

    @ApiModelProperty
    public Long getCapacity() {
        return capacity;
    }

    public void setCapacity(Long capacity) {
        this.capacity = capacity;
    }

    public CameraMemoryCardState capacity(Long capacity) {
        this.capacity = capacity;
        return this;
    }

    @ApiModelProperty
    public Long getUsed() {
        return used;
    }

    public void setUsed(Long used) {
        this.used = used;
    }

    public CameraMemoryCardState used(Long used) {
        this.used = used;
        return this;
    }

    @ApiModelProperty
    public Long getJunk() {
        return junk;
    }

    public void setJunk(Long junk) {
        this.junk = junk;
    }

    public CameraMemoryCardState junk(Long junk) {
        this.junk = junk;
        return this;
    }
}
