/*
 * Carries the "notifications_list" JSON array as a List of UserNotification, the inner payload
 * under UserNotificationsData. The fluent, bean and append methods all share one field.
 * getNotificationsList hands out that same list object, so changes made through it show up in
 * equals, hashCode and toString.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * UserNotificationsDataData
 */
public class UserNotificationsDataData  implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set or first appended to. A JSON document without this key leaves it null when Gson
   * reads it.
   */
  @SerializedName("notifications_list")
  private List<UserNotification> notificationsList = null;

  public UserNotificationsDataData notificationsList(List<UserNotification> notificationsList) {
    this.notificationsList = notificationsList;
    return this;
  }

  public UserNotificationsDataData addNotificationsListItem(UserNotification notificationsListItem) {
    // The first append allocates an ArrayList. Later calls reuse whatever list is current,
    // including one passed in by the caller, which must then support add.
    if (this.notificationsList == null) {
      this.notificationsList = new ArrayList<UserNotification>();
    }
    this.notificationsList.add(notificationsListItem);
    return this;
  }

   /**
   * Get notificationsList
   * @return notificationsList
  **/
  @ApiModelProperty
  public List<UserNotification> getNotificationsList() {
    return notificationsList;
  }

  public void setNotificationsList(List<UserNotification> notificationsList) {
    this.notificationsList = notificationsList;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserNotificationsDataData userNotificationsDataData = (UserNotificationsDataData) o;
    // List equality is element by element and in order, so the same notifications in another order
    // are not equal.
    return Objects.equals(this.notificationsList, userNotificationsDataData.notificationsList);
  }

  @Override
  public int hashCode() {
    // An empty list hashes as 1, giving 31*1+1 = 32, while a null list gives 31, so the two cases
    // hash apart.
    return Arrays.hashCode(new Object[]{notificationsList});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserNotificationsDataData {\n");

    sb.append("    notificationsList: ").append(indentLines(notificationsList)).append("\n");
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
