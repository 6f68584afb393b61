/*
 * Forms the inner level of the block-notification payload and holds one UserNotification under the
 * JSON key block_notification. Fluent method, getter and setter all set or read that single field.
 * equals and hashCode defer to UserNotification, so two instances are equal exactly when their
 * notifications are equal or both null.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserBlockNotificationDataData implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("block_notification")
    private UserNotification blockNotification = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Equality depends on UserNotification's own equals. Two null notifications compare equal.
        return Objects.equals(this.blockNotification, ((UserBlockNotificationDataData) obj).blockNotification);
    }

    @Override
    public String toString() {
        return "class UserBlockNotificationDataData {\n    blockNotification: " + toIndentedString(this.blockNotification) + "\n}";
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Shifts continuation lines of the notification's toString four spaces right so the
        // nesting shows when printed inside UserBlockNotificationData.
        return obj.toString().replace("\n", "\n    ");
    }

    public UserBlockNotificationDataData blockNotification(UserNotification userNotification) {
        this.blockNotification = userNotification;
        return this;
    }

    @ApiModelProperty
    public UserNotification getBlockNotification() {
        return this.blockNotification;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.blockNotification);
    }

    public void setBlockNotification(UserNotification userNotification) {
        this.blockNotification = userNotification;
    }
}
