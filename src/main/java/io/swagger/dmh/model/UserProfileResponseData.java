/*
 * Holds the "profile" JSON object of a profile reply, sitting between UserProfileResponse and
 * UserProfileResponseDataProfile. The single profile field is reached through the getter, the bean
 * setter or the chaining profile method. equals, hashCode and toString depend on that field alone.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * UserProfileResponseData
 */
@ApiModel
public class UserProfileResponseData   implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Null until assigned. Gson fills it from the "profile" key and leaves it null when the key is
   * absent.
   */
  @SerializedName("profile")
  private UserProfileResponseDataProfile profile = null;


  /**
   * Get profile
   * @return profile
   **/
  @ApiModelProperty
  public UserProfileResponseDataProfile getProfile() {
    return profile;
  }

  public void setProfile(UserProfileResponseDataProfile profile) {
    this.profile = profile;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserProfileResponseData userProfileResponseData = (UserProfileResponseData) o;
    // Compares the nested profiles with their own equals, which checks the email, flats list and
    // profile id.
    return Objects.equals(this.profile, userProfileResponseData.profile);
  }

  @Override
  public int hashCode() {
    // A null profile hashes to 31, the same value as every other one-field wrapper here with a
    // null field.
    return Arrays.hashCode(new Object[]{profile});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserProfileResponseData {\n");

    sb.append("    profile: ").append(indentLines(profile)).append("\n");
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
      return o.toString().replace("\n", "\n    ");
    }
  }

  /**
   * Has the same effect as setProfile but returns this, so calls can be chained.
   */
  public UserProfileResponseData profile(UserProfileResponseDataProfile profile) {
    this.profile = profile;
    return this;
  }

}
