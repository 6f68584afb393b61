/*
 * Wraps a UserBlockNotificationDataData under the JSON key data. Together with the inner class
 * this produces a two-level shape, {"data": {"block_notification": ...}}. It offers only a fluent
 * method, a getter and a setter for that one field. Equality and hashing pass through to the
 * wrapped object.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserBlockNotificationData implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("data")
    private UserBlockNotificationDataData data = null;

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        // Delegates to the wrapped object's equals. Two wrappers whose data is null are equal.
        return Objects.equals(this.data, ((UserBlockNotificationData) obj).data);
    }

    @Override
    public String toString() {
        return "class UserBlockNotificationData {\n    data: " + toIndentedString(this.data) + "\n}";
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Indents the nested object's multi-line toString by four spaces, so its lines sit under
        // the data label.
        return obj.toString().replace("\n", "\n    ");
    }

    public UserBlockNotificationData data(UserBlockNotificationDataData userBlockNotificationDataData) {
        this.data = userBlockNotificationDataData;
        return this;
    }

    @ApiModelProperty
    public UserBlockNotificationDataData getData() {
        return this.data;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.data);
    }

    public void setData(UserBlockNotificationDataData userBlockNotificationDataData) {
        this.data = userBlockNotificationDataData;
    }
}
