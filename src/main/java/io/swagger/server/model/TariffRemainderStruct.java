/*
 * Carries the remaining tariff allowances as a Gson-mapped bean: bookmarked seconds as a Double,
 * and clip and invite counts as Integers, each under a snake_case JSON key. Fields start null, so
 * a key missing from the JSON stays null instead of becoming zero. Fluent methods return this for
 * chaining, and the void setters make the same assignments. equals and hashCode cover all three
 * fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class TariffRemainderStruct implements Serializable {
  private static final long serialVersionUID = 1L;
  /**
   * Held as a Double, so fractional seconds such as 12.5 survive a round trip, unlike the Integer
   * counts below.
   */
  @SerializedName("bookmark_seconds")
  private Double bookmarkSeconds = null;
  @SerializedName("clips_count")
  private Integer clipsCount = null;
  @SerializedName("invites_count")
  private Integer invitesCount = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      TariffRemainderStruct tariffRemainderStruct = (TariffRemainderStruct) o;
      // Returns true only when bookmarkSeconds, clipsCount and invitesCount all match under
      // Objects.equals; an unset count matches only another unset count, never 0.
      return !Objects.equals(bookmarkSeconds, tariffRemainderStruct.bookmarkSeconds)
              || !Objects.equals(clipsCount, tariffRemainderStruct.clipsCount)
              || !Objects.equals(invitesCount, tariffRemainderStruct.invitesCount)? false : true;
    }
  }

  @Override
  public String toString() {
    return "class TariffRemainderStruct {\n    bookmarkSeconds: " + toIndentedString(bookmarkSeconds) + "\n    clipsCount: " + toIndentedString(clipsCount) + "\n    invitesCount: " + toIndentedString(invitesCount) + "\n}";
  }

  private String toIndentedString(Object o) {
    // Indents the continuation lines of a nested value by four spaces, and prints the text null
    // for a null value.
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  public TariffRemainderStruct bookmarkSeconds(Double bookmarkSeconds) {
    this.bookmarkSeconds = bookmarkSeconds;
    return this;
  }

  public TariffRemainderStruct clipsCount(Integer clipsCount) {
    this.clipsCount = clipsCount;
    return this;
  }

  @ApiModelProperty
  public Double getBookmarkSeconds() {
    return this.bookmarkSeconds;
  }

  @ApiModelProperty
  public Integer getClipsCount() {
    return this.clipsCount;
  }

  @ApiModelProperty
  public Integer getInvitesCount() {
    return this.invitesCount;
  }

  @Override
  public int hashCode() {
    // Hashes the same three fields that equals compares, in the same order.
    return (Arrays.hashCode(new Object[]{this.bookmarkSeconds, this.clipsCount, this.invitesCount}));
  }

  public TariffRemainderStruct invitesCount(Integer invitesCount) {
    this.invitesCount = invitesCount;
    return this;
  }

  public void setBookmarkSeconds(Double bookmarkSeconds) {
    this.bookmarkSeconds = bookmarkSeconds;
  }

  public void setClipsCount(Integer clipsCount) {
    this.clipsCount = clipsCount;
  }

  public void setInvitesCount(Integer invitesCount) {
    this.invitesCount = invitesCount;
  }
}
