/*
 * Holds two separate lists of integers under the JSON keys enable and disable. Either list can be
 * replaced whole or extended one value at a time. Each add method creates only its own list, so
 * one list may be null while the other has values. Nothing checks that a value appears in only one
 * list, or only once.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCameraExtraTariffsUpdateParams implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("enable")
  private List<Integer> enable = null;

  @SerializedName("disable")
  private List<Integer> disable = null;

  /**
   * Only disable changes here, so calling addDisableItem(3) and then addEnableItem(3) leaves 3 in
   * both lists.
   */
  public UserCameraExtraTariffsUpdateParams addDisableItem(Integer disableItem) {
    if (this.disable == null) {
      this.disable = new ArrayList<Integer>();
    }
    this.disable.add(disableItem);
    return this;
  }

  public UserCameraExtraTariffsUpdateParams addEnableItem(Integer enableItem) {
    if (this.enable == null) {
      this.enable = new ArrayList<Integer>();
    }
    this.enable.add(enableItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCameraExtraTariffsUpdateParams userCameraExtraTariffsUpdateParams = (UserCameraExtraTariffsUpdateParams) o;
    // Order matters in both comparisons: an enable list of [1, 2] does not equal one of [2, 1].
    return Objects.equals(this.enable, userCameraExtraTariffsUpdateParams.enable) && Objects.equals(this.disable, userCameraExtraTariffsUpdateParams.disable);
  }

  @Override
  public String toString()  {
    return "class UserCameraExtraTariffsUpdateParams {\n" +
           "    enable: " + toIndentedString(enable) + "\n" + 
           "    disable: " + toIndentedString(disable) + "\n" + 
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

  public UserCameraExtraTariffsUpdateParams disable(List<Integer> disable) {
    this.disable = disable;
    return this;
  }

  public UserCameraExtraTariffsUpdateParams enable(List<Integer> enable) {
    this.enable = enable;
    return this;
  }

  /**
   * Get disable
   * @return disable
  **/
  @ApiModelProperty
  public List<Integer> getDisable() {
    // This returns the stored reference, so a caller who edits it edits this object's disable
    // list.
    return disable;
  }

  /**
   * Get enable
   * @return enable
  **/
  @ApiModelProperty
  public List<Integer> getEnable() {
    return enable;
  }

  @Override
  public int hashCode() {
    // The fields go into Objects.hash in the same order equals uses; with both lists null the
    // value is 961.
    return Objects.hash(enable, disable);
  }

  public void setDisable(List<Integer> disable) {
    this.disable = disable;
  }

  public void setEnable(List<Integer> enable) {
    this.enable = enable;
  }

}
