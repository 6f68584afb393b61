/*
 * Represents a user group with the JSON keys "addresses", "external_account_code", "is_owned" and
 * "name", held as a list of strings, two strings and a Boolean. Every field starts null and can be
 * set through chaining methods or bean setters. The address list can also be built one entry at a
 * time through addAddressesItem. equals, hashCode and toString use all four fields in the order
 * addresses, externalAccountCode, isOwned, name.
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
 * VCFrontUserGroup
 */
public class VCFrontUserGroup  implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set or first appended to. getAddresses returns this same list, not a copy.
   */
  @SerializedName("addresses")
  private List<String> addresses = null;

  @SerializedName("external_account_code")
  private String externalAccountCode = null;

  /**
   * Boxed Boolean, so it has three states: true, false, or null when the key is absent.
   */
  @SerializedName("is_owned")
  private Boolean isOwned = null;

  @SerializedName("name")
  private String name = null;

  public VCFrontUserGroup addresses(List<String> addresses) {
    this.addresses = addresses;
    return this;
  }

  public VCFrontUserGroup addAddressesItem(String addressesItem) {
    // The first append allocates an ArrayList. With a caller-supplied list, the string is added to
    // that list in place, so the list must support add and anyone holding it sees the new entry.
    if (this.addresses == null) {
      this.addresses = new ArrayList<String>();
    }
    this.addresses.add(addressesItem);
    return this;
  }

   /**
   * Get addresses
   * @return addresses
  **/
  @ApiModelProperty
  public List<String> getAddresses() {
    return addresses;
  }

  public void setAddresses(List<String> addresses) {
    this.addresses = addresses;
  }

  public VCFrontUserGroup externalAccountCode(String externalAccountCode) {
    this.externalAccountCode = externalAccountCode;
    return this;
  }

   /**
   * Get externalAccountCode
   * @return externalAccountCode
  **/
  @ApiModelProperty
  public String getExternalAccountCode() {
    return externalAccountCode;
  }

  public void setExternalAccountCode(String externalAccountCode) {
    this.externalAccountCode = externalAccountCode;
  }

  public VCFrontUserGroup isOwned(Boolean isOwned) {
    this.isOwned = isOwned;
    return this;
  }

   /**
   * Get isOwned
   * @return isOwned
  **/
  @ApiModelProperty
  public Boolean isIsOwned() {
    // Returns the Boolean as stored, so it may be null. Unboxing it straight into a boolean would
    // throw NullPointerException.
    return isOwned;
  }

  public void setIsOwned(Boolean isOwned) {
    this.isOwned = isOwned;
  }

  public VCFrontUserGroup name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Get name
   * @return name
  **/
  @ApiModelProperty
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VCFrontUserGroup vCFrontUserGroup = (VCFrontUserGroup) o;
    // All four fields are compared with Objects.equals. Address lists must hold the same strings
    // in the same order.
    return Objects.equals(this.addresses, vCFrontUserGroup.addresses) &&
        Objects.equals(this.externalAccountCode, vCFrontUserGroup.externalAccountCode) &&
        Objects.equals(this.isOwned, vCFrontUserGroup.isOwned) &&
        Objects.equals(this.name, vCFrontUserGroup.name);
  }

  @Override
  public int hashCode() {
    // With all four fields null the hash is 31^4 = 923521, built as 1 multiplied by 31 once per
    // field.
    return Arrays.hashCode(new Object[]{addresses, externalAccountCode, isOwned, name});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VCFrontUserGroup {\n");

    // The address list prints through its own toString as one bracketed line, e.g. [a, b].
    sb.append("    addresses: ").append(indentLines(addresses)).append("\n");
    sb.append("    externalAccountCode: ").append(indentLines(externalAccountCode)).append("\n");
    // A null flag prints as null, which is distinct from false.
    sb.append("    isOwned: ").append(indentLines(isOwned)).append("\n");
    sb.append("    name: ").append(indentLines(name)).append("\n");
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
