/*
 * Holds a status text, an Integer layout version and a list of CameraGroup entries under the JSON
 * keys status, layout_version and camera_groups. The @SerializedName values map the camelCase Java
 * names to these snake_case keys. Renaming a Java field therefore leaves the JSON unchanged, while
 * editing an annotation value changes the wire format. The group list is created on the first
 * addCameraGroupsItem call or set whole, and layoutVersion stays null until it is set.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCameraGroupsIndexResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("layout_version")
  private Integer layoutVersion = null;

  @SerializedName("camera_groups")
  private List<CameraGroup> cameraGroups = null;

  public UserCameraGroupsIndexResponse addCameraGroupsItem(CameraGroup cameraGroupsItem) {
    if (this.cameraGroups == null) {
      this.cameraGroups = new ArrayList<CameraGroup>();
    }
    // Insertion order is kept, and it matters because equals compares the lists element by element
    // in order.
    this.cameraGroups.add(cameraGroupsItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCameraGroupsIndexResponse userCameraGroupsIndexResponse = (UserCameraGroupsIndexResponse) o;
    // All three fields must match, so responses with the same groups but layoutVersion values of 3
    // and 4 are unequal.
    return Objects.equals(this.status, userCameraGroupsIndexResponse.status) && Objects.equals(this.layoutVersion, userCameraGroupsIndexResponse.layoutVersion) && Objects.equals(this.cameraGroups, userCameraGroupsIndexResponse.cameraGroups);
  }

  @Override
  public String toString()  {
    // The printout uses the Java field names, showing layoutVersion and cameraGroups where the
    // JSON has layout_version and camera_groups.
    return "class UserCameraGroupsIndexResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    layoutVersion: " + toIndentedString(layoutVersion) + "\n" + 
           "    cameraGroups: " + toIndentedString(cameraGroups) + "\n" + 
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

  public UserCameraGroupsIndexResponse cameraGroups(List<CameraGroup> cameraGroups) {
    this.cameraGroups = cameraGroups;
    return this;
  }

  /**
   * Get cameraGroups
   * @return cameraGroups
  **/
  @ApiModelProperty
  public List<CameraGroup> getCameraGroups() {
    // This returns the stored list reference, which stays null until a list is set or an item is
    // added.
    return cameraGroups;
  }

  /**
   * Get layoutVersion
   * @return layoutVersion
  **/
  @ApiModelProperty
  public Integer getLayoutVersion() {
    return layoutVersion;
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
    return Objects.hash(status, layoutVersion, cameraGroups);
  }

  public UserCameraGroupsIndexResponse layoutVersion(Integer layoutVersion) {
    this.layoutVersion = layoutVersion;
    return this;
  }

  public void setCameraGroups(List<CameraGroup> cameraGroups) {
    this.cameraGroups = cameraGroups;
  }

  public void setLayoutVersion(Integer layoutVersion) {
    this.layoutVersion = layoutVersion;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCameraGroupsIndexResponse status(String status) {
    this.status = status;
    return this;
  }

}
