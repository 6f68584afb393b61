/*
 * Carries four optional strings under the JSON keys "camera_uid", "configure", "stream_token" and
 * "utoken", which Gson maps onto cameraUid, configure, streamToken and utoken. Each field has a
 * chaining setter that returns this and a bean getter and setter, with no checks on the values.
 * equals, hashCode and toString all walk the four fields in that same fixed order.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * VideoData
 */
public class VideoData  implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set. Gson leaves it null when "camera_uid" is missing from the JSON.
   */
  @SerializedName("camera_uid")
  private String cameraUid = null;

  @SerializedName("configure")
  private String configure = null;

  @SerializedName("stream_token")
  private String streamToken = null;

  @SerializedName("utoken")
  private String utoken = null;

  /**
   * Returns this, so a value can be built in one expression, e.g. new
   * VideoData().cameraUid(a).streamToken(b).
   */
  public VideoData cameraUid(String cameraUid) {
    this.cameraUid = cameraUid;
    return this;
  }

   /**
   * Get cameraUid
   * @return cameraUid
  **/
  @ApiModelProperty
  public String getCameraUid() {
    return cameraUid;
  }

  public void setCameraUid(String cameraUid) {
    this.cameraUid = cameraUid;
  }

  public VideoData configure(String configure) {
    this.configure = configure;
    return this;
  }

   /**
   * Get configure
   * @return configure
  **/
  @ApiModelProperty
  public String getConfigure() {
    return configure;
  }

  public void setConfigure(String configure) {
    this.configure = configure;
  }

  public VideoData streamToken(String streamToken) {
    this.streamToken = streamToken;
    return this;
  }

   /**
   * Get streamToken
   * @return streamToken
  **/
  @ApiModelProperty
  public String getStreamToken() {
    return streamToken;
  }

  public void setStreamToken(String streamToken) {
    this.streamToken = streamToken;
  }

  public VideoData utoken(String utoken) {
    this.utoken = utoken;
    return this;
  }

   /**
   * Get utoken
   * @return utoken
  **/
  @ApiModelProperty
  public String getUtoken() {
    return utoken;
  }

  public void setUtoken(String utoken) {
    this.utoken = utoken;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    VideoData videoData = (VideoData) o;
    // Equal only when all four strings match, with two nulls counted as matching. The string
    // comparison is case-sensitive.
    return Objects.equals(this.cameraUid, videoData.cameraUid) &&
        Objects.equals(this.configure, videoData.configure) &&
        Objects.equals(this.streamToken, videoData.streamToken) &&
        Objects.equals(this.utoken, videoData.utoken);
  }

  @Override
  public int hashCode() {
    // Mixes the four values in order. With all four null the hash is 31^4 = 923521.
    return Arrays.hashCode(new Object[]{cameraUid, configure, streamToken, utoken});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoData {\n");

    // Strings are printed as they are, except that indentLines shifts any embedded newline four
    // spaces.
    sb.append("    cameraUid: ").append(indentLines(cameraUid)).append("\n");
    sb.append("    configure: ").append(indentLines(configure)).append("\n");
    sb.append("    streamToken: ").append(indentLines(streamToken)).append("\n");
    sb.append("    utoken: ").append(indentLines(utoken)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String indentLines(java.lang.Object o) {
    if (o == null) {
      return "null";
    } else {
      // Adds four spaces after each newline but none before the first line, because the caller has
      // already written the label on that line.
      return o.toString().replace("\n", "\n    ");
    }
  }

}
