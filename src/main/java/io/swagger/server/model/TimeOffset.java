/*
 * Represents one named time offset as a Gson-mapped bean with a title, a UTC title and an integer
 * offset. Only offset has a setter; title and titleUtc are reachable only through their getters
 * and through Gson's binding of the fields. equals and hashCode cover all three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class TimeOffset implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("title")
  private String title = null;
  /**
   * The Java name titleUtc maps to the JSON key utc_title, and toString also labels it utc_title.
   */
  @SerializedName("utc_title")
  private String titleUtc = null;
  @SerializedName("offset")
  private Integer offset = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      TimeOffset name = (TimeOffset) o;
      // Equal only when title, titleUtc and offset all match, with a null field matching only
      // null.
      return !Objects.equals(title, name.title)
              || !Objects.equals(titleUtc, name.titleUtc)
              || !Objects.equals(offset, name.offset)? false : true;
    }
  }

  @Override
  public String toString() {
    return "class TimeOffset {\n    title: " + toIndentedString(title) + "\n    utc_title: " + toIndentedString(titleUtc) + "\n    offset: " + toIndentedString(offset) + "\n}";
  }

  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  @ApiModelProperty
  public Integer getOffset() {
    return this.offset;
  }

  @ApiModelProperty
  public String getTitle() {
    return this.title;
  }

  @ApiModelProperty
  public String getTitleUtc() {
    return this.titleUtc;
  }

  @Override
  public int hashCode() {
    return (Arrays.hashCode(new Object[]{this.title, this.titleUtc, this.offset}));
  }

  public void setOffset(Integer offset) {
    this.offset = offset;
  }
}
