/*
 * Carries an error payload for Gson: a message plus an optional list of ErrorData entries under
 * the JSON key "data". Values can be set through fluent methods that return this for chaining or
 * through plain setters. equals, hashCode and toString cover the same two fields.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Error implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * A null list and an empty list are kept apart, so equals treats an Error with null data as
   * different from one with [].
   */
  @SerializedName("data")
  private List<ErrorData> data = null;

  @SerializedName("message")
  private String message = null;

  /**
   * Adds an item to the data list
   */
  public Error addDataItem(ErrorData dataItem) {
    // The list is created on the first add, so a fresh Error can be built with repeated
    // addDataItem calls. A list passed earlier to data or setData is stored as given and is the
    // one appended to here.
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
    Error similar = (Error) o;
    return Objects.equals(data, similar.data) &&
           Objects.equals(message, similar.message);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class Error {\n");

    builder.append("    data: ").append(toIndentedString(data)).append("\n");
    builder.append("    message: ").append(toIndentedString(message)).append("\n");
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

  public Error data(List<ErrorData> data) {
    this.data = data;
    return this;
  }

  @ApiModelProperty
  public List<ErrorData> getData() {
    return data;
  }

  @ApiModelProperty
  public String getMessage() {
    return message;
  }

  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] { data, message });
  }

  public Error message(String message) {
    this.message = message;
    return this;
  }

  public void setData(List<ErrorData> data) {
    this.data = data;
  }

  public void setMessage(String message) {
    this.message = message;
  }
}
