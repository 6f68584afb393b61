/*
 * Pairs a status string with a CameraDirectAccess object, which Gson maps under the keys status
 * and direct_access. Both start null and can be set through void setters or through chaining
 * methods that return this. The nested object is stored and returned by reference, so equality,
 * hashing and printing of that field are delegated to CameraDirectAccess's own methods.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserCamerasDirectAccessGetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("direct_access")
  private CameraDirectAccess directAccess = null;

  /**
   * Uses getClass instead of instanceof, so subclasses never compare equal. directAccess is
   * compared with its own equals through Objects.equals.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserCamerasDirectAccessGetResponse userCamerasDirectAccessGetResponse = (UserCamerasDirectAccessGetResponse) o;
    return Objects.equals(this.status, userCamerasDirectAccessGetResponse.status) &&
        Objects.equals(this.directAccess, userCamerasDirectAccessGetResponse.directAccess);
  }

  /**
   * The nested object's toString output is embedded under the directAccess label, with its extra
   * lines indented by toIndentedString.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasDirectAccessGetResponse {\n");
    
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    directAccess: ").append(toIndentedString(directAccess)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // For a nested object, every line after the first gains four spaces, so a two-line "x\ny"
    // prints as "x\n    y" under its label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Stores the reference without copying, so later changes made to the passed object are visible
   * through this response.
   */
  public UserCamerasDirectAccessGetResponse directAccess(CameraDirectAccess directAccess) {
    this.directAccess = directAccess;
    return this;
  }

   /**
   * Get the directAccess
   * @return directAccess
  **/
  @ApiModelProperty
  public CameraDirectAccess getDirectAccess() {
    return directAccess;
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
   * Combines status and directAccess in the same order as equals, with null contributing 0.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
      status,
      directAccess
    });
  }

  /**
   * Accepts null, which clears the field and makes Gson's default serialization omit
   * direct_access.
   */
  public void setDirectAccess(CameraDirectAccess directAccess) {
    this.directAccess = directAccess;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCamerasDirectAccessGetResponse status(String status) {
    this.status = status;
    return this;
  }
}
