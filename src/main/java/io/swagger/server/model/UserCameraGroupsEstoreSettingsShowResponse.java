/*
 * Bundles a status text, an Integer total and an EstoreCameraSettings object under the JSON keys
 * status, total and settings. There are no list fields or add methods. Every value is written
 * through either a void setter or a chaining method that returns this, and read through a getter.
 * equals, hashCode and toString all cover the three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserCameraGroupsEstoreSettingsShowResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  /**
   * Because total is a boxed Integer, it starts as null rather than 0, and an int passed to total
   * or setTotal is autoboxed.
   */
  @SerializedName("total")
  private Integer total = null;

  @SerializedName("settings")
  private EstoreCameraSettings settings = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCameraGroupsEstoreSettingsShowResponse userCameraGroupsEstoreSettingsShowResponse = (UserCameraGroupsEstoreSettingsShowResponse) o;
    // Objects.equals compares Integer values rather than references, so two separately boxed
    // totals of 500 are still equal.
    return Objects.equals(this.status, userCameraGroupsEstoreSettingsShowResponse.status) && Objects.equals(this.total, userCameraGroupsEstoreSettingsShowResponse.total) && Objects.equals(this.settings, userCameraGroupsEstoreSettingsShowResponse.settings);
  }

  @Override
  public String toString()  {
    return "class UserCameraGroupsEstoreSettingsShowResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    total: " + toIndentedString(total) + "\n" + 
           "    settings: " + toIndentedString(settings) + "\n" + 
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

  /**
   * Get settings
   * @return settings
  **/
  @ApiModelProperty
  public EstoreCameraSettings getSettings() {
    return settings;
  }

  /**
   * Get status
   * @return status
  **/
  @ApiModelProperty
  public String getStatus() {
    return status;
  }

  /**
   * Get total
   * @return total
  **/
  @ApiModelProperty
  public Integer getTotal() {
    // This may return null, and assigning it to an int unboxes it and throws NullPointerException
    // while total is unset.
    return total;
  }

  @Override
  public int hashCode() {
    // A total of 5 adds 5 to the hash at its step, since Integer.hashCode is the value itself.
    return Objects.hash(status, total, settings);
  }

  public void setSettings(EstoreCameraSettings settings) {
    this.settings = settings;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTotal(Integer total) {
    this.total = total;
  }

  public UserCameraGroupsEstoreSettingsShowResponse settings(EstoreCameraSettings settings) {
    this.settings = settings;
    return this;
  }

  public UserCameraGroupsEstoreSettingsShowResponse status(String status) {
    this.status = status;
    return this;
  }

  public UserCameraGroupsEstoreSettingsShowResponse total(Integer total) {
    this.total = total;
    return this;
  }

}
