/*
 * Holds one JSON "data" array of UserKey entries, which Gson reads and writes through the field
 * annotation. The list can be replaced whole through the chaining data method or setData, or built
 * up one entry at a time through addDataItem. The list starts null and is created on the first
 * append. Equality, hash and the text form all derive from that one field.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

/**
 * UserKeys
 */
public class UserKeys  implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set or first appended to, so callers of getData must handle null. getData returns
   * this same list rather than a copy.
   */
  @SerializedName("data")
  private List<UserKey> data = null;

  public UserKeys data(List<UserKey> data) {
    this.data = data;
    return this;
  }

  public UserKeys addDataItem(UserKey dataItem) {
    // Creates the list lazily. A list passed in earlier through data or setData is appended to in
    // place, so that list must accept add.
    if (this.data == null) {
      this.data = new ArrayList<UserKey>();
    }
    this.data.add(dataItem);
    return this;
  }

   /**
   * Get data
   * @return data
  **/
  @ApiModelProperty
  public List<UserKey> getData() {
    return data;
  }

  public void setData(List<UserKey> data) {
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
    UserKeys userKeys = (UserKeys) o;
    return Objects.equals(this.data, userKeys.data);
  }

  @Override
  public int hashCode() {
    // Hashes a one-element array, so a null list gives 31*1+0 = 31 and a non-null list gives 31
    // plus the list's own hash.
    return Arrays.hashCode(new Object[]{data});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserKeys {\n");

    // A null list prints as data: null. Otherwise the list's own toString is used, with any
    // embedded newline shifted four spaces.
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
      return o.toString().replace("\n", "\n    ");
    }
  }

}
