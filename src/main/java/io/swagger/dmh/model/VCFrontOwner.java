/*
 * Holds an owner record read from or written to JSON as "email" and "id", an optional String and
 * an optional Integer. Both fields start null and can be set through chaining methods or bean
 * setters. equals, hashCode and toString use both fields, in the order email then id.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * VCFrontOwner
 */
public class VCFrontOwner  implements Serializable{
  private static final long serialVersionUID = 1L;

  @SerializedName("email")
  private String email = null;

  /**
   * Integer rather than int, so an id absent from the JSON stays null instead of 0. Unboxing it
   * when null would throw.
   */
  @SerializedName("id")
  private Integer id = null;

  public VCFrontOwner email(String email) {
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

  public VCFrontOwner id(Integer id) {
    this.id = id;
    return this;
  }

   /**
   * Get id
   * @return id
  **/
  @ApiModelProperty
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VCFrontOwner vCFrontOwner = (VCFrontOwner) o;
    // Both fields must match. Two owners with a null email and the same id are equal.
    return Objects.equals(this.email, vCFrontOwner.email) &&
        Objects.equals(this.id, vCFrontOwner.id);
  }

  @Override
  public int hashCode() {
    // Example: a null email and an id of 5 hash as (31*1+0)*31+5 = 966.
    return Arrays.hashCode(new Object[]{email, id});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VCFrontOwner {\n");

    // Each value goes through indentLines, which prints a null field as the text null.
    sb.append("    email: ").append(indentLines(email)).append("\n");
    sb.append("    id: ").append(indentLines(id)).append("\n");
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
