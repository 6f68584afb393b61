/*
 * Wraps a status string, a ClipOffersStats object and a list of ClipOffersClip items, which Gson
 * maps under the keys status, stats and clips. The list is null until it is either assigned whole
 * through clips() or setClips, or created on first use by addClipsItem. Assigned objects and lists
 * are kept by reference, not copied, so later changes made through the caller's reference show up
 * here. equals, hashCode and toString cover the three fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class UserCamerasClipOffersGetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("stats")
  private ClipOffersStats stats = null;

  @SerializedName("clips")
  private List<ClipOffersClip> clips = null;

  /**
   * Creates an empty ArrayList the first time it is called on a null list, then appends. For
   * example, two calls on a fresh instance leave a list of size 2. If a list was assigned earlier,
   * the item is appended to that same caller-owned list, and an unmodifiable list makes add throw
   * UnsupportedOperationException.
   */
  public UserCamerasClipOffersGetResponse addClipsItem(ClipOffersClip clipsItem) {
    if (this.clips == null) {
      this.clips = new ArrayList<ClipOffersClip>();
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
    UserCamerasClipOffersGetResponse userCamerasClipOffersGetResponse = (UserCamerasClipOffersGetResponse) o;
    // List equality is element by element and in order, so a null list and an empty list are not
    // equal, and the same clips in a different order also differ.
    return Objects.equals(this.status, userCamerasClipOffersGetResponse.status) &&
        Objects.equals(this.stats, userCamerasClipOffersGetResponse.stats) &&
        Objects.equals(this.clips, userCamerasClipOffersGetResponse.clips);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasClipOffersGetResponse {\n");
    
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    stats: ").append(toIndentedString(stats)).append("\n");
    // The list prints through its own toString on one bracketed line, and any newlines that the
    // elements produce are indented by toIndentedString.
    sb.append("    clips: ").append(toIndentedString(clips)).append("\n");
    sb.append("}");
    return sb.toString();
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

  /**
   * Replaces the whole list by reference, discarding anything added before. Passing null makes the
   * next addClipsItem start a fresh list.
   */
  public UserCamerasClipOffersGetResponse clips(List<ClipOffersClip> clips) {
    this.clips = clips;
    return this;
  }

   /**
   * Get the clips
   * @return clips
  **/
  @ApiModelProperty
  public List<ClipOffersClip> getClips() {
    // Returns the live list, or null, so changes made to it through the returned reference alter
    // this object and its hashCode.
    return clips;
  }


   /**
   * Get the stats
   * @return stats
  **/
  @ApiModelProperty
  public ClipOffersStats getStats() {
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
    // The list's hashCode depends on its contents, so mutating the list after this object is put
    // into a HashSet or used as a HashMap key breaks the lookup.
    return Arrays.hashCode(new Object[] {
      status,
      stats,
      clips
    });
  }

  public void setClips(List<ClipOffersClip> clips) {
    this.clips = clips;
  }

  /**
   * Stored by reference, and equality for this field relies on ClipOffersStats's own equals.
   */
  public void setStats(ClipOffersStats stats) {
    this.stats = stats;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCamerasClipOffersGetResponse stats(ClipOffersStats stats) {
    this.stats = stats;
    return this;
  }

  public UserCamerasClipOffersGetResponse status(String status) {
    this.status = status;
    return this;
  }
}
