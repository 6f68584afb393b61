/*
 * Wraps a UserNotificationsDataData object under the JSON key "data", giving an envelope whose
 * payload in turn holds the notification list. Nothing is checked when the payload is set, so the
 * field may stay null. equals, hashCode and toString all treat null as an ordinary value.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserNotificationsData
 */
public class UserNotificationsData  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("data")
  private UserNotificationsDataData data = null;

  public UserNotificationsData data(UserNotificationsDataData data) {
    this.data = data;
    return this;
  }

   /**
   * Get data
   * @return data
  **/
  @ApiModelProperty
  public UserNotificationsDataData getData() {
    return data;
  }

  public void setData(UserNotificationsDataData data) {
    this.data = data;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so a subclass instance never equals a plain instance,
    // even with the same payload.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserNotificationsData userNotificationsData = (UserNotificationsData) o;
    return Objects.equals(this.data, userNotificationsData.data);
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[]{data});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserNotificationsData {\n");

    // indentLines prints "null" for a missing payload. Otherwise nested lines are shifted, e.g.
    // "a\nb" becomes "a\n    b".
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
      return o.toString().replace("\n", "\n    ");
    }
  }

}
