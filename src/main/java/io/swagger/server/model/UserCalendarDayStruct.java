/*
 * Describes one calendar day through a Joda LocalDate, a list of integer alarm entries and two
 * Boolean flags under the JSON keys bookmarks and archive. Each value can be set through a void
 * setter or through a chaining method named after the field. The alarm list can also grow one item
 * at a time through addAlarmsItem. equals, hashCode and toString cover all four fields in the same
 * order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.LocalDate;

public class UserCalendarDayStruct implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("day")
  private LocalDate day = null;

  @SerializedName("alarms")
  private List<Integer> alarms = null;

  /**
   * Because this is a boxed Boolean, it has three states (true, false and null), and it starts as
   * null.
   */
  @SerializedName("bookmarks")
  private Boolean bookmarks = null;

  @SerializedName("archive")
  private Boolean archive = null;

  public UserCalendarDayStruct addAlarmsItem(Integer alarmsItem) {
    // The list exists only after the first add or after an explicit set; until then getAlarms
    // returns null.
    if (this.alarms == null) {
      this.alarms = new ArrayList<Integer>();
    }
    this.alarms.add(alarmsItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCalendarDayStruct userCalendarDayStruct = (UserCalendarDayStruct) o;
    // The flags are Boolean objects, so a null flag equals only another null flag and never equals
    // false.
    return Objects.equals(this.day, userCalendarDayStruct.day) && Objects.equals(this.alarms, userCalendarDayStruct.alarms) && Objects.equals(this.bookmarks, userCalendarDayStruct.bookmarks) && Objects.equals(this.archive, userCalendarDayStruct.archive);
  }

  @Override
  public String toString()  {
    return "class UserCalendarDayStruct {\n" +
           "    day: " + toIndentedString(day) + "\n" + 
           "    alarms: " + toIndentedString(alarms) + "\n" + 
           "    bookmarks: " + toIndentedString(bookmarks) + "\n" + 
           "    archive: " + toIndentedString(archive) + "\n" + 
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

  public UserCalendarDayStruct alarms(List<Integer> alarms) {
    this.alarms = alarms;
    return this;
  }

  public UserCalendarDayStruct archive(Boolean archive) {
    this.archive = archive;
    return this;
  }

  public UserCalendarDayStruct bookmarks(Boolean bookmarks) {
    this.bookmarks = bookmarks;
    return this;
  }

  public UserCalendarDayStruct day(LocalDate day) {
    this.day = day;
    return this;
  }

  /**
   * Get alarms
   * @return alarms
  **/
  @ApiModelProperty
  public List<Integer> getAlarms() {
    return alarms;
  }

  /**
   * Get day
   * @return day
  **/
  @ApiModelProperty
  public LocalDate getDay() {
    return day;
  }

  @Override
  public int hashCode() {
    return Objects.hash(day, alarms, bookmarks, archive);
  }

  /**
   * Get archive
   * @return archive
  **/
  @ApiModelProperty
  public Boolean isArchive() {
    // This returns the boxed value, which may be null, and unboxing it in a boolean test throws
    // NullPointerException while it is unset.
    return archive;
  }

  /**
   * Get bookmarks
   * @return bookmarks
  **/
  @ApiModelProperty
  public Boolean isBookmarks() {
    // The same null rule holds here: writing if (day.isBookmarks()) throws NullPointerException
    // while the flag is null.
    return bookmarks;
  }

  public void setAlarms(List<Integer> alarms) {
    this.alarms = alarms;
  }

  public void setArchive(Boolean archive) {
    this.archive = archive;
  }

  public void setBookmarks(Boolean bookmarks) {
    this.bookmarks = bookmarks;
  }

  public void setDay(LocalDate day) {
    this.day = day;
  }

}
