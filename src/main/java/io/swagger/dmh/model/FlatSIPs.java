/*
 * Wraps a list of FlatSIP records under the JSON key "data". The list can be supplied whole or
 * grown one item at a time with addDataItem. equals, hashCode and toString defer to the list.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class FlatSIPs implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("data")
  private List<FlatSIP> data = null;

  /**
   * Adds an item to the data list
   */
  public FlatSIPs addDataItem(FlatSIP dataItem) {
    // An ArrayList is created on the first add, so addDataItem works on a fresh instance. A list
    // set earlier is appended to directly, and add throws if that list is unmodifiable.
    if (data == null) {
      data = new ArrayList<>();
    }
    data.add(dataItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlatSIPs similar = (FlatSIPs) o;
    // List equality is ordered, so the same records in another order make two FlatSIPs unequal. A
    // null list also differs from an empty one.
    return Objects.equals(data, similar.data);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class FlatSIPs {\n");

    builder.append("    data: ").append(toIndentedString(data)).append("\n");
    builder.append("}");
    return builder.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  public FlatSIPs data(List<FlatSIP> data) {
    this.data = data;
    return this;
  }

  @ApiModelProperty
  public List<FlatSIP> getData() {
    return data;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { data });
  }

  public void setData(List<FlatSIP> data) {
    this.data = data;
  }
}
