/*
 * Request model holding one optional choice, lock_action, restricted by the nested enum to three
 * wire strings. The enum pairs each constant with its lowercase JSON string, and fromValue and
 * toString convert between the two.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;

public class UserCamerasPtzLockPutParams implements Serializable {

    private static final long serialVersionUID = 1L;

    public enum LockActionEnum {
        @SerializedName("lock")
        LOCK("lock"),

        @SerializedName("unlock")
        UNLOCK("unlock"),

        @SerializedName("unlock_rewind")
        UNLOCK_REWIND("unlock_rewind");

        private final String value;

        LockActionEnum(String value) {
            this.value = value;
        }

        public String getValue() {
            return value;
        }

        /** The constant with this wire value, or null (also for null). */
        public static LockActionEnum fromValue(String text) {
            // Linear scan over values(); equals is called on the constant's value, so a null text
            // never throws, and matching is case-sensitive, e.g. "Lock" yields null.
            for (LockActionEnum b : values()) {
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

    @SerializedName("lock_action")
    private LockActionEnum lockAction = null;

    @ApiModelProperty
    public LockActionEnum getLockAction() {
        return lockAction;
    }

    public void setLockAction(LockActionEnum lockAction) {
        this.lockAction = lockAction;
    }

    public UserCamerasPtzLockPutParams lockAction(LockActionEnum lockAction) {
        this.lockAction = lockAction;
        return this;
    }
}
