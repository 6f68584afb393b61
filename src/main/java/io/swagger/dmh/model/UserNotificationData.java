/*
 * Wraps one UserNotification under the JSON key "data" so Gson can map an envelope object of that
 * shape. The payload can be set through the chaining data method or setData. Equality, hash and
 * the indented text form depend only on that nested object, and delegate to its own equals,
 * hashCode and toString.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserNotificationData
 */
public class UserNotificationData  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("data")
  private UserNotification data = null;

  public UserNotificationData data(UserNotification data) {
    this.data = data;
    return this;
  }

   /**
   * Get data
   * @return data
  **/
  @ApiModelProperty
  public UserNotification getData() {
    return data;
  }

  public void setData(UserNotification data) {
    this.data = data;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserNotificationData userNotificationData = (UserNotificationData) o;
    // Objects.equals counts two null payloads as equal and otherwise calls
    // UserNotification.equals.
    return Objects.equals(this.data, userNotificationData.data);
  }

  @Override
  public int hashCode() {
    // With data null this yields 31. Otherwise it yields 31 plus the nested hash, wrapping on int
    // overflow.
    return Arrays.hashCode(new Object[]{data});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserNotificationData {\n");

    sb.append("    data: ").append(indentLines(data)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String indentLines(java.lang.Object o) {
    if (o == null) {
      return "null";
    } else {
      // Pushes each later line of the nested object's text four spaces right, so its closing brace
      // lines up under the data: label.
      return o.toString().replace("\n", "\n    ");
    }
  }

}
