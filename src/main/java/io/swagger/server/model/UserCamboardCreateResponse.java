/*
 * Pairs a status text with a UserCamboardCreateResponseCamboard object under the JSON key
 * camboard. Status starts as "ok" rather than null, so a newly built instance already carries it.
 * Chaining methods return this, and equals, hashCode and toString cover both fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserCamboardCreateResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  /**
   * Because the class has a no-argument constructor, Gson keeps this "ok" when incoming JSON has
   * no status key; status(null) or setStatus(null) clears it.
   */
  @SerializedName("status")
  private String status = "ok";

  @SerializedName("camboard")
  private UserCamboardCreateResponseCamboard camboard = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCamboardCreateResponse userCamboardCreateResponse = (UserCamboardCreateResponse) o;
    // Two responses that were never given a status both compare as "ok" for that field, so they
    // match whenever their camboard values are equal.
    return Objects.equals(this.status, userCamboardCreateResponse.status) && Objects.equals(this.camboard, userCamboardCreateResponse.camboard);
  }

  @Override
  public String toString()  {
    return "class UserCamboardCreateResponse {\n" +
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

  public UserCamboardCreateResponse camboard(UserCamboardCreateResponseCamboard camboard) {
    this.camboard = camboard;
    return this;
  }

  /**
   * Get camboard
   * @return camboard
  **/
  @ApiModelProperty
  public UserCamboardCreateResponseCamboard getCamboard() {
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
    return Objects.hash(status, camboard);
  }

  public void setCamboard(UserCamboardCreateResponseCamboard camboard) {
    this.camboard = camboard;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCamboardCreateResponse status(String status) {
    this.status = status;
    return this;
  }

}
