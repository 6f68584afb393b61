/*
 * Holds the optional parameters for creating a baked file: a since/till pair of Double timestamps,
 * a digest flag with its Double digestRatio, and an eventsOnly flag. Gson maps each one to the
 * snake_case key in its @SerializedName. All fields start null, and nothing here checks that since
 * precedes till or that digestRatio is present when digest is true, so any such rule has to be
 * enforced wherever these parameters are consumed. Setters come in void and chaining forms, and
 * equals, hashCode and toString all cover the same five fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserCamerasBakedFilesCreateParams implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Timestamps are kept as Double exactly as they arrive, with no unit conversion or rounding.
   */
  @SerializedName("since")
  private Double since = null;

  @SerializedName("till")
  private Double till = null;

  @SerializedName("digest")
  private Boolean digest = null;

  @SerializedName("digest_ratio")
  private Double digestRatio = null;

  @SerializedName("events_only")
  private Boolean eventsOnly = null;

  /**
   * Double fields are compared through Double.equals rather than ==, so NaN equals NaN, but 0.0
   * and -0.0 are treated as different values.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserCamerasBakedFilesCreateParams userCamerasBakedFilesCreateParams = (UserCamerasBakedFilesCreateParams) o;
    return Objects.equals(this.since, userCamerasBakedFilesCreateParams.since) &&
        Objects.equals(this.till, userCamerasBakedFilesCreateParams.till) &&
        Objects.equals(this.digest, userCamerasBakedFilesCreateParams.digest) &&
        Objects.equals(this.digestRatio, userCamerasBakedFilesCreateParams.digestRatio) &&
        Objects.equals(this.eventsOnly, userCamerasBakedFilesCreateParams.eventsOnly);
  }

  /**
   * Prints the numbers using Double.toString, so a since of 1500 shows as "since: 1500.0".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasBakedFilesCreateParams {\n");
    
    sb.append("    since: ").append(toIndentedString(since)).append("\n");
    sb.append("    till: ").append(toIndentedString(till)).append("\n");
    sb.append("    digest: ").append(toIndentedString(digest)).append("\n");
    sb.append("    digestRatio: ").append(toIndentedString(digestRatio)).append("\n");
    sb.append("    eventsOnly: ").append(toIndentedString(eventsOnly)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word "null" rather than causing a NullPointerException.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Setting digest does not touch digestRatio. The two are stored independently, so turning digest
   * off leaves any earlier ratio in place.
   */
  public UserCamerasBakedFilesCreateParams digest(Boolean digest) {
    this.digest = digest;
    return this;
  }

  public UserCamerasBakedFilesCreateParams digestRatio(Double digestRatio) {
    this.digestRatio = digestRatio;
    return this;
  }

  public UserCamerasBakedFilesCreateParams eventsOnly(Boolean eventsOnly) {
    this.eventsOnly = eventsOnly;
    return this;
  }

   /**
   * Compression ratio
   * @return digestRatio
  **/
  @ApiModelProperty
  public Double getDigestRatio() {
    return digestRatio;
  }


   /**
    * Baked file "from" timestamp
    * @return since
  **/
  @ApiModelProperty
  public Double getSince() {
    return since;
  }


   /**
    * Baked file "till" timestamp
    * @return till
  **/
  @ApiModelProperty
  public Double getTill() {
    return till;
  }


  /**
   * Double.hashCode is derived from the bit pattern, which matches the Double.equals semantics
   * used in equals: 0.0 and -0.0 hash differently, just as they compare unequal.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
      since,
      till,
      digest,
      digestRatio,
      eventsOnly
    });
  }

   /**
   * Compressed mode
   * @return digest
  **/
  @ApiModelProperty
  public Boolean isDigest() {
    // May return null when digest was never set, and unboxing null into a primitive boolean
    // throws.
    return digest;
  }


   /**
   * Baked file with events
   * @return eventsOnly
  **/
  @ApiModelProperty
  public Boolean isEventsOnly() {
    return eventsOnly;
  }


  public void setDigest(Boolean digest) {
    this.digest = digest;
  }

  public void setDigestRatio(Double digestRatio) {
    this.digestRatio = digestRatio;
  }

  public void setEventsOnly(Boolean eventsOnly) {
    this.eventsOnly = eventsOnly;
  }

  /**
   * No range check is done, so a since later than till is stored without complaint.
   */
  public void setSince(Double since) {
    this.since = since;
  }

  public void setTill(Double till) {
    this.till = till;
  }

  /**
   * Chaining form of setSince. It returns this so since and till can be set in one expression.
   */
  public UserCamerasBakedFilesCreateParams since(Double since) {
    this.since = since;
    return this;
  }

  public UserCamerasBakedFilesCreateParams till(Double till) {
    this.till = till;
    return this;
  }
}
