/*
 * Carries three optional strings under the JSON keys "configure", "stream_token" and "utoken",
 * which Gson maps onto configure, streamToken and utoken. Each field has a chaining setter and a
 * bean getter and setter. Nothing is validated, so any field may be null or empty. equals,
 * hashCode and toString cover all three fields in that same order.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * VideoDataV2
 */
public class VideoDataV2  implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Null until set, and it stays null after Gson reads JSON without this key.
   */
  @SerializedName("configure")
  private String configure = null;

  @SerializedName("stream_token")
  private String streamToken = null;

  @SerializedName("utoken")
  private String utoken = null;

  public VideoDataV2 configure(String configure) {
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

  /**
   * Returns this, so several fields can be set in one chained expression.
   */
  public VideoDataV2 streamToken(String streamToken) {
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

  public VideoDataV2 utoken(String utoken) {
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
    VideoDataV2 videoDataV2 = (VideoDataV2) o;
    // Requires all three fields to match. Two values with every field null are equal.
    return Objects.equals(this.configure, videoDataV2.configure) &&
        Objects.equals(this.streamToken, videoDataV2.streamToken) &&
        Objects.equals(this.utoken, videoDataV2.utoken);
  }

  @Override
  public int hashCode() {
    // With every field null the hash is 31^3 = 29791, from 1 multiplied by 31 once per field.
    return Arrays.hashCode(new Object[]{configure, streamToken, utoken});
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class VideoDataV2 {\n");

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
      // Shifts each embedded line of a field value four spaces right, so a multi-line value stays
      // under its label.
      return o.toString().replace("\n", "\n    ");
    }
  }

}
