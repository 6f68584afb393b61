/*
 * Maps a user's profile JSON object with the keys "email", "flats_list" and "profile_id" onto a
 * String, a List of Flat and an Integer. Each field has a chaining setter and a bean getter and
 * setter. The list also has an append method that creates it on first use. All three fields start
 * null and are compared, hashed and printed together in a fixed order: email, then flats list,
 * then profile id.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * UserProfileResponseDataProfile
 */
@ApiModel
public class UserProfileResponseDataProfile   implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("email")
  private String email = null;
  /**
   * getFlatsList returns this same list instance, so edits made through the getter change this
   * profile's equality and hash.
   */
  @SerializedName("flats_list")
  private List<Flat> flatsList = null;
  /**
   * Boxed Integer, so a missing "profile_id" stays null rather than becoming 0. Unboxing a null
   * value throws NullPointerException.
   */
  @SerializedName("profile_id")
  private Integer profileId = null;


  public UserProfileResponseDataProfile email(String email) {
    this.email = email;
    return this;
  }


  /**
   * Get email
   * @return email
   **/
  @ApiModelProperty
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }


  public UserProfileResponseDataProfile flatsList(List<Flat> flatsList) {
    this.flatsList = flatsList;
    return this;
  }

  public UserProfileResponseDataProfile addFlatsListItem(Flat flatsListItem) {
    // Lazily creates an ArrayList on the first append. A list given earlier through flatsList or
    // setFlatsList is appended to in place.
    if (this.flatsList == null) {
      this.flatsList = new ArrayList<Flat>();
    }
    this.flatsList.add(flatsListItem);
    return this;
  }

  /**
   * Get flatsList
   * @return flatsList
   **/
  @ApiModelProperty
  public List<Flat> getFlatsList() {
    return flatsList;
  }

  public void setFlatsList(List<Flat> flatsList) {
    this.flatsList = flatsList;
  }


  public UserProfileResponseDataProfile profileId(Integer profileId) {
    this.profileId = profileId;
    return this;
  }


  /**
   * Get profileId
   * @return profileId
   **/
  @ApiModelProperty
  public Integer getProfileId() {
    return profileId;
  }

  public void setProfileId(Integer profileId) {
    this.profileId = profileId;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserProfileResponseDataProfile userProfileResponseDataProfile = (UserProfileResponseDataProfile) o;
    // All three fields must match, and a null field equals only another null. The && chain stops
    // at the first mismatch.
    return Objects.equals(this.email, userProfileResponseDataProfile.email) &&
            Objects.equals(this.flatsList, userProfileResponseDataProfile.flatsList) &&
            Objects.equals(this.profileId, userProfileResponseDataProfile.profileId);
  }

  @Override
  public int hashCode() {
    // Field order matters to the hash. With all three fields null it is ((31+0)*31+0)*31+0 =
    // 29791.
    return Arrays.hashCode(new Object[]{email, flatsList, profileId});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserProfileResponseDataProfile {\n");

    sb.append("    email: ").append(indentLines(email)).append("\n");
    // The list prints through its own toString as one bracketed line. Any newline inside an
    // element's text is indented by four spaces.
    sb.append("    flatsList: ").append(indentLines(flatsList)).append("\n");
    sb.append("    profileId: ").append(indentLines(profileId)).append("\n");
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
}
