/*
 * Holds one interval of trigger settings as begin and end Double values mapped by Gson, both null
 * until set. Each field has a fluent method that returns this, a void setter and an annotated
 * getter. equals and hashCode both use begin and end.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class TriggerSettingsInterval implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("begin")
  private Double begin = null;
  @SerializedName("end")
  private Double end = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      TriggerSettingsInterval trigger = (TriggerSettingsInterval) o;
      // Double.equals compares bit patterns, so 0.0 and -0.0 count as different bounds while NaN
      // matches NaN, and a null bound matches only null.
      return !Objects.equals(begin, trigger.begin)
              || !Objects.equals(end, trigger.end)? false : true;
    }
  }

  @Override
  public String toString() {
    return "class TriggerSettingsInterval {\n    begin: " + toIndentedString(begin) + "\n    end: " + toIndentedString(end) + "\n}";
  }

  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  public TriggerSettingsInterval begin(Double begin) {
    this.begin = begin;
    return this;
  }

  public TriggerSettingsInterval end(Double end) {
    this.end = end;
    return this;
  }

  @ApiModelProperty
  public Double getBegin() {
    return this.begin;
  }

  @ApiModelProperty
  public Double getEnd() {
    return this.end;
  }

  @Override
  public int hashCode() {
    // Hashes begin and end in the same order that equals compares them.
    return (Arrays.hashCode(new Object[]{this.begin, this.end}));
  }

  public void setBegin(Double begin) {
    this.begin = begin;
  }

  public void setEnd(Double end) {
    this.end = end;
  }
}
