/*
 * Wraps a single FlatEventsData value under the JSON key "data" as an envelope object. equals,
 * hashCode and toString defer to that nested value.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class FlatEvents implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("data")
  private FlatEventsData data = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlatEvents similar = (FlatEvents) o;
    // Two envelopes are equal only when both data values are null, or when they are equal by that
    // type's own equals.
    return Objects.equals(data, similar.data);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class FlatEvents {\n");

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
    // The nested data's toString may span several lines; each later line gets four extra spaces so
    // it sits under "data:".
    return o.toString().replace("\n", "\n    ");
  }

  public FlatEvents data(FlatEventsData data) {
    this.data = data;
    return this;
  }

  @ApiModelProperty
  public FlatEventsData getData() {
    return data;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { data });
  }

  public void setData(FlatEventsData data) {
    this.data = data;
  }
}
