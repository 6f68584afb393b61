/*
 * Wraps a UserProfileResponseData object under the JSON key "data", the outer layer of a profile
 * reply. The nesting runs from this object to its data, then to the profile, then to the profile's
 * fields. Equality, hash and text form depend only on the nested object, so two replies compare
 * equal exactly when their payloads do.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserProfileResponse
 */
public class UserProfileResponse  implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("data")
  private UserProfileResponseData data = null;

  /**
   * Fluent setter that returns this, so calls can be chained, e.g. new
   * UserProfileResponse().data(d).
   */
  public UserProfileResponse data(UserProfileResponseData data) {
    this.data = data;
    return this;
  }

   /**
   * Get data
   * @return data
  **/
  @ApiModelProperty
  public UserProfileResponseData getData() {
    return data;
  }

  public void setData(UserProfileResponseData data) {
    this.data = data;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserProfileResponse userProfileResponse = (UserProfileResponse) o;
    return Objects.equals(this.data, userProfileResponse.data);
  }

  @Override
  public int hashCode() {
    // A null payload gives 31. Otherwise the result is 31 plus the payload's hash.
    return Arrays.hashCode(new Object[]{data});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserProfileResponse {\n");

    sb.append("    data: ").append(indentLines(data)).append("\n");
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
      // Indents the continuation lines of the nested text by four spaces, so nested classes print
      // as a tree.
      return o.toString().replace("\n", "\n    ");
    }
  }

}
