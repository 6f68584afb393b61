/*
 * Carries a status text and a list of UserCalendarDayStruct entries under the JSON key days. The
 * list can be replaced whole through days or setDays, or built one entry at a time with
 * addDaysItem, which creates it on first use. Equality, hashing and the printed form depend on
 * both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCalendarGetResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("days")
  private List<UserCalendarDayStruct> days = null;

  public UserCalendarGetResponse addDaysItem(UserCalendarDayStruct daysItem) {
    if (this.days == null) {
      this.days = new ArrayList<UserCalendarDayStruct>();
    }
    // Entries keep their insertion order, and nothing checks for duplicates, so the same day
    // object can appear twice.
    this.days.add(daysItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCalendarGetResponse userCalendarGetResponse = (UserCalendarGetResponse) o;
    return Objects.equals(this.status, userCalendarGetResponse.status) && Objects.equals(this.days, userCalendarGetResponse.days);
  }

  @Override
  public String toString()  {
    // The days list prints through its own toString, and toIndentedString adds four spaces after
    // each line break that comes from a nested day.
    return "class UserCalendarGetResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    days: " + toIndentedString(days) + "\n" + 
           "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public UserCalendarGetResponse days(List<UserCalendarDayStruct> days) {
    this.days = days;
    return this;
  }

  /**
   * Get days
   * @return days
  **/
  @ApiModelProperty
  public List<UserCalendarDayStruct> getDays() {
    return days;
  }

  /**
   * Get status
   * @return status
  **/
  @ApiModelProperty
  public String getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    // With both fields null this gives 961: 31*1+0 is 31, then 31*31+0 is 961.
    return Objects.hash(status, days);
  }

  public void setDays(List<UserCalendarDayStruct> days) {
    this.days = days;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCalendarGetResponse status(String status) {
    this.status = status;
    return this;
  }

}
