/*
 * Wraps a status string, an EstoreClipOffersStats object and a list of EstoreClipOffersClip items,
 * which Gson maps under the keys status, stats and clips. The list starts null and becomes
 * non-null either when a whole list is assigned or when addClipsItem first creates one. Lists and
 * nested objects are stored and returned by reference, not copied, so a caller holding them can
 * change this response. equals, hashCode and toString all cover the three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserCamerasEstoreClipOffersGetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("stats")
  private EstoreClipOffersStats stats = null;

  @SerializedName("clips")
  private List<EstoreClipOffersClip> clips = null;

  /**
   * Lazily creates an ArrayList when clips is null, then appends the item, which may itself be
   * null. For example, calling it three times on a fresh instance yields a list of size 3. After
   * clips() or setClips, it appends to the caller's list instead, which throws if that list is
   * unmodifiable.
   */
  public UserCamerasEstoreClipOffersGetResponse addClipsItem(EstoreClipOffersClip clipsItem) {
    if (this.clips == null) {
      this.clips = new ArrayList<EstoreClipOffersClip>();
    }
    this.clips.add(clipsItem);
    return this;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserCamerasEstoreClipOffersGetResponse userCamerasEstoreClipOffersGetResponse = (UserCamerasEstoreClipOffersGetResponse) o;
    // Compares the lists in order and element by element, so null and an empty list differ, as do
    // the same clips in a different order.
    return Objects.equals(this.status, userCamerasEstoreClipOffersGetResponse.status) &&
        Objects.equals(this.stats, userCamerasEstoreClipOffersGetResponse.stats) &&
        Objects.equals(this.clips, userCamerasEstoreClipOffersGetResponse.clips);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasEstoreClipOffersGetResponse {\n");
    
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    stats: ").append(toIndentedString(stats)).append("\n");
    // The whole list is printed by its own toString, and any line breaks coming from elements are
    // indented four spaces.
    sb.append("    clips: ").append(toIndentedString(clips)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Null gives "null". Other values are printed with every line after the first indented by four
    // spaces.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Replaces any list built up through addClipsItem, and it keeps the passed reference rather than
   * a copy.
   */
  public UserCamerasEstoreClipOffersGetResponse clips(List<EstoreClipOffersClip> clips) {
    this.clips = clips;
    return this;
  }

   /**
   * Get the clips
   * @return clips
  **/
  @ApiModelProperty
  public List<EstoreClipOffersClip> getClips() {
    // Returns the stored list itself, or null if nothing was ever set or added, so callers should
    // check for null before iterating.
    return clips;
  }


   /**
   * Get the stats
   * @return stats
  **/
  @ApiModelProperty
  public EstoreClipOffersStats getStats() {
    return stats;
  }


  /**
   * Get the status
   * @return status
  **/
  @ApiModelProperty
  public String getStatus() {
    return status;
  }


  @Override
  public int hashCode() {
    // The list contributes a content-based hash, so adding a clip after the object is used as a
    // hash key changes its hash code.
    return Arrays.hashCode(new Object[] {
      status,
      stats,
      clips
    });
  }

  /**
   * Passing null clears the list, and a later addClipsItem then starts a new empty ArrayList.
   */
  public void setClips(List<EstoreClipOffersClip> clips) {
    this.clips = clips;
  }

  public void setStats(EstoreClipOffersStats stats) {
    this.stats = stats;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * Chaining setter that stores the stats reference as given and returns this.
   */
  public UserCamerasEstoreClipOffersGetResponse stats(EstoreClipOffersStats stats) {
    this.stats = stats;
    return this;
  }

  public UserCamerasEstoreClipOffersGetResponse status(String status) {
    this.status = status;
    return this;
  }
}
