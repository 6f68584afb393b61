/*
 * Holds a status text and a list of Bookmark objects, which Gson writes under the keys status and
 * bookmarks. The list starts out null and is created only when addBookmarksItem first runs, so a
 * response that never gets an item keeps a null list rather than an empty one.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserBookmarksIndexResponse implements Serializable {
  
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("bookmarks")
  private List<Bookmark> bookmarks = null;

  public UserBookmarksIndexResponse addBookmarksItem(Bookmark bookmarksItem) {
    // A list installed earlier through bookmarks or setBookmarks is not replaced here but appended
    // to in place, so a caller still holding that list sees the new item.
    if (this.bookmarks == null) {
      this.bookmarks = new ArrayList<Bookmark>();
    }
    this.bookmarks.add(bookmarksItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    UserBookmarksIndexResponse userBookmarksIndexResponse = (UserBookmarksIndexResponse) o;
    // List equality checks elements in order, so [a, b] and [b, a] differ, and a null list never
    // equals an empty one.
    return Objects.equals(this.status, userBookmarksIndexResponse.status) && Objects.equals(this.bookmarks, userBookmarksIndexResponse.bookmarks);
  }

  @Override
  public String toString()  {
    return "class UserBookmarksIndexResponse {\n" +
           "    status: " + toIndentedString(status) + "\n" + 
           "    bookmarks: " + toIndentedString(bookmarks) + "\n" + 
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
    return o.toString().replace("\n", "\n    ");
  }

  public UserBookmarksIndexResponse bookmarks(List<Bookmark> bookmarks) {
    this.bookmarks = bookmarks;
    return this;
  }

  /**
   * Get bookmarks
   * @return bookmarks
  **/
  @ApiModelProperty
  public List<Bookmark> getBookmarks() {
    // This returns the stored list itself, so changes made through it change this response.
    return bookmarks;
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
    return Objects.hash(status, bookmarks);
  }

  public void setBookmarks(List<Bookmark> bookmarks) {
    this.bookmarks = bookmarks;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserBookmarksIndexResponse status(String status) {
    this.status = status;
    return this;
  }

}
