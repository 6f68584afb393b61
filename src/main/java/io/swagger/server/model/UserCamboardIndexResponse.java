/*
 * Holds a status text that starts as "ok" and a list of CamboardWithId entries under the JSON key
 * camboards. The list can be set whole or grown one entry at a time through addCamboardsItem,
 * which creates an ArrayList on first use. Gson skips null fields by default, so a response that
 * never got a list is written with no camboards key, while one holding an empty list writes an
 * empty array.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCamboardIndexResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = "ok";

  @SerializedName("camboards")
  private List<CamboardWithId> camboards = null;

  public UserCamboardIndexResponse addCamboardsItem(CamboardWithId camboardsItem) {
    // The null check stops the first add from failing, and later adds reuse the same list.
    if (this.camboards == null) {
      this.camboards = new ArrayList<CamboardWithId>();
    }
    this.camboards.add(camboardsItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserCamboardIndexResponse userCamboardIndexResponse = (UserCamboardIndexResponse) o;
    // A response holding an empty list does not equal one whose list is still null, even though
    // neither has any camboards.
    return Objects.equals(this.status, userCamboardIndexResponse.status) && Objects.equals(this.camboards, userCamboardIndexResponse.camboards);
  }

  @Override
  public String toString()  {
    return "class UserCamboardIndexResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    camboards: " + toIndentedString(camboards) + "\n" + 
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

  public UserCamboardIndexResponse camboards(List<CamboardWithId> camboards) {
    this.camboards = camboards;
    return this;
  }

  /**
   * Get camboards
   * @return camboards
  **/
  @ApiModelProperty
  public List<CamboardWithId> getCamboards() {
    // This returns the live list: appending to it works like addCamboardsItem, but only once the
    // list exists.
    return camboards;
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
    return Objects.hash(status, camboards);
  }

  public void setCamboards(List<CamboardWithId> camboards) {
    this.camboards = camboards;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCamboardIndexResponse status(String status) {
    this.status = status;
    return this;
  }

}
