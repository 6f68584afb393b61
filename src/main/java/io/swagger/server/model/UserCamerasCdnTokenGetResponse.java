/*
 * Models a response with three String fields, status, cdnToken and utoken, which Gson reads and
 * writes under the keys status, cdn_token and utoken. Each field starts null and is set through
 * either a void setter or a chaining method that returns this. The getters hand back the stored
 * reference. equals, hashCode and toString all cover the same three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserCamerasCdnTokenGetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("cdn_token")
  private String cdnToken = null;

  @SerializedName("utoken")
  private String utoken = null;

  /**
   * Strings are compared by content through Objects.equals, which is case-sensitive, and two unset
   * fields count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserCamerasCdnTokenGetResponse userCamerasCdnTokenGetResponse = (UserCamerasCdnTokenGetResponse) o;
    return Objects.equals(this.status, userCamerasCdnTokenGetResponse.status) &&
        Objects.equals(this.cdnToken, userCamerasCdnTokenGetResponse.cdnToken) &&
        Objects.equals(this.utoken, userCamerasCdnTokenGetResponse.utoken);
  }

  /**
   * The output includes the full text of both token fields, so any place that logs an instance
   * writes those values out as they are.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasCdnTokenGetResponse {\n");
    
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    cdnToken: ").append(toIndentedString(cdnToken)).append("\n");
    sb.append("    utoken: ").append(toIndentedString(utoken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Only a String that contains a newline is changed here: every line after its first is
    // indented by four spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public UserCamerasCdnTokenGetResponse cdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
    return this;
  }

   /**
   * Get the cdnToken
   * @return cdnToken
  **/
  @ApiModelProperty
  public String getCdnToken() {
    return cdnToken;
  }


  /**
   * Get the status
   * @return status
  **/
  @ApiModelProperty
  public String getStatus() {
    return status;
  }


   /**
   * Get the utoken
   * @return utoken
  **/
  @ApiModelProperty
  public String getUtoken() {
    return utoken;
  }


  /**
   * Arrays.hashCode combines the three fields in the same order as equals, with null contributing
   * 0.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
      status,
      cdnToken,
      utoken
    });
  }

  /**
   * The value is stored without trimming or checks, so an empty string stays distinct from null in
   * both equals and JSON output.
   */
  public void setCdnToken(String cdnToken) {
    this.cdnToken = cdnToken;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setUtoken(String utoken) {
    this.utoken = utoken;
  }

  /**
   * Chaining counterpart of setStatus, which returns this for further calls.
   */
  public UserCamerasCdnTokenGetResponse status(String status) {
    this.status = status;
    return this;
  }

  public UserCamerasCdnTokenGetResponse utoken(String utoken) {
    this.utoken = utoken;
    return this;
  }
}
