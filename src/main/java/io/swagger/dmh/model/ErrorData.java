/*
 * Represents one entry of an error's detail list, pairing a row number with a string value under
 * the JSON keys "row" and "value". Both fields are boxed and start null, so an absent key stays
 * null rather than becoming zero.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class ErrorData implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("row")
  private Integer row = null;

  @SerializedName("value")
  private String value = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ErrorData similar = (ErrorData) o;
    return Objects.equals(row, similar.row) &&
           Objects.equals(value, similar.value);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class ErrorData {\n");

    builder.append("    row: ").append(toIndentedString(row)).append("\n");
    builder.append("    value: ").append(toIndentedString(value)).append("\n");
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
    // A null field prints as the word null. A value whose text is "a\nb" prints as "a\n    b", so
    // it stays aligned under its label.
    return o.toString().replace("\n", "\n    ");
  }

  @ApiModelProperty
  public Integer getRow() {
    return row;
  }

  @ApiModelProperty
  public String getValue() {
    return value;
  }

  @Override
  public int hashCode() {
    // Hashes the same two fields that equals compares, so equal entries always produce the same
    // hash code.
    return Arrays.hashCode(new Object[] { row, value });
  }

  public void setRow(Integer row) {
    this.row = row;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public ErrorData row(Integer row) {
    this.row = row;
    return this;
  }

  public ErrorData value(String value) {
    this.value = value;
    return this;
  }
}
