/*
 * Holds one reply made of a status text, a Bookmark and an EstoreEvent, and Gson's @SerializedName
 * maps each field to its JSON key, with estoreEvent written as estore_event. Values go in through
 * void setters or through chaining methods named after each field, and come out through the
 * getters. equals, hashCode and toString all cover the same three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class UserBookmarksCreateResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("bookmark")
  private Bookmark bookmark = null;

  @SerializedName("estore_event")
  private EstoreEvent estoreEvent = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    // Because this compares getClass instead of using instanceof, a subclass instance never equals
    // this class, even when every field matches.
    if (o == null || getClass() != o.getClass())
      return false;
    UserBookmarksCreateResponse userBookmarksCreateResponse = (UserBookmarksCreateResponse) o;
    return Objects.equals(this.status, userBookmarksCreateResponse.status) && Objects.equals(this.bookmark, userBookmarksCreateResponse.bookmark) && Objects.equals(this.estoreEvent, userBookmarksCreateResponse.estoreEvent);
  }

  @Override
  public String toString()  {
    return "class UserBookmarksCreateResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    bookmark: " + toIndentedString(bookmark) + "\n" + 
           "    estoreEvent: " + toIndentedString(estoreEvent) + "\n" + 
           "}";
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Only line breaks inside the value gain indentation, so nested output lines up under its
    // field label: a value whose text is "a\nb" comes out as "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

  public UserBookmarksCreateResponse bookmark(Bookmark bookmark) {
    this.bookmark = bookmark;
    // Returning this lets calls chain, as in new
    // UserBookmarksCreateResponse().status(s).bookmark(b).estoreEvent(e).
    return this;
  }

  public UserBookmarksCreateResponse estoreEvent(EstoreEvent estoreEvent) {
    this.estoreEvent = estoreEvent;
    return this;
  }

  /**
   * Get bookmark
   * @return bookmark
  **/
  @ApiModelProperty
  public Bookmark getBookmark() {
    return bookmark;
  }

  /**
   * Get estoreEvent
   * @return estoreEvent
  **/
  @ApiModelProperty
  public EstoreEvent getEstoreEvent() {
    return estoreEvent;
  }

  /**
   * Get status
   * @return status
  **/
  @ApiModelProperty
  public String getStatus() {
    return status;
  }

  @Override
  public int hashCode() {
    // The hash covers the same fields equals compares, so equal objects always get equal hash
    // codes; with all three null the result is 29791 (1, then 31, 961, 29791).
    return Objects.hash(status, bookmark, estoreEvent);
  }

  public void setBookmark(Bookmark bookmark) {
    this.bookmark = bookmark;
  }

  public void setEstoreEvent(EstoreEvent estoreEvent) {
    this.estoreEvent = estoreEvent;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserBookmarksCreateResponse status(String status) {
    this.status = status;
    return this;
  }

}
