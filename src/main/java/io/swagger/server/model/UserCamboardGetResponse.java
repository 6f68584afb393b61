/*
 * Pairs a status text, which defaults to "ok", with one CamboardWithId under the JSON key
 * camboard. Values are set through void setters or through chaining methods that return this, and
 * read back through getters. Equality, hashing and the printed form are defined over both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserCamboardGetResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = "ok";

  @SerializedName("camboard")
  private CamboardWithId camboard = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCamboardGetResponse userCamboardGetResponse = (UserCamboardGetResponse) o;
    // Comparing camboard hands the work to CamboardWithId.equals through Objects.equals, which
    // also treats two nulls as equal.
    return Objects.equals(this.status, userCamboardGetResponse.status) && Objects.equals(this.camboard, userCamboardGetResponse.camboard);
  }

  @Override
  public String toString()  {
    return "class UserCamboardGetResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    camboard: " + toIndentedString(camboard) + "\n" + 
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

  public UserCamboardGetResponse camboard(CamboardWithId camboard) {
    this.camboard = camboard;
    return this;
  }

  /**
   * Get camboard
   * @return camboard
  **/
  @ApiModelProperty
  public CamboardWithId getCamboard() {
    return camboard;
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
    // The hash starts at 1 and folds in each field as 31*result+hash; with status "ok" (hash 3548)
    // and camboard null, that is 31*(31+3548), or 110949.
    return Objects.hash(status, camboard);
  }

  public void setCamboard(CamboardWithId camboard) {
    this.camboard = camboard;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCamboardGetResponse status(String status) {
    this.status = status;
    return this;
  }

}
