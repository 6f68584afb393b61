/*
 * Pairs a status string with a PresetInfo object, which Gson maps under the keys status and
 * encoding_schema_preset. Both start null and are set either through void setters or through
 * chaining methods that return this. The preset is kept and returned by reference, and equals,
 * hashCode and toString delegate that field to PresetInfo's own methods.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserCamerasEncodingSchemaPresetGetResponse implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("status")
  private String status = null;

  @SerializedName("encoding_schema_preset")
  private PresetInfo encodingSchemaPreset = null;

  /**
   * Two responses are equal only when both status strings match by content and the presets match
   * under PresetInfo's equals. Null matches only null.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    UserCamerasEncodingSchemaPresetGetResponse userCamerasEncodingSchemaPresetGetResponse = (UserCamerasEncodingSchemaPresetGetResponse) o;
    return Objects.equals(this.status, userCamerasEncodingSchemaPresetGetResponse.status) &&
        Objects.equals(this.encodingSchemaPreset, userCamerasEncodingSchemaPresetGetResponse.encodingSchemaPreset);
  }

  /**
   * Prints both fields under their Java names, not their JSON keys, so the label reads
   * encodingSchemaPreset and not encoding_schema_preset.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasEncodingSchemaPresetGetResponse {\n");
    
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    encodingSchemaPreset: ").append(toIndentedString(encodingSchemaPreset)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as "null". Otherwise, any newline in the nested text is followed by four
    // spaces so the lines align under the field label.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Chaining setter that stores the preset reference as given, null included, and returns this.
   */
  public UserCamerasEncodingSchemaPresetGetResponse encodingSchemaPreset(PresetInfo encodingSchemaPreset) {
    this.encodingSchemaPreset = encodingSchemaPreset;
    return this;
  }

   /**
   * Get the encodingSchemaPreset
   * @return encodingSchemaPreset
  **/
  @ApiModelProperty
  public PresetInfo getEncodingSchemaPreset() {
    return encodingSchemaPreset;
  }


  /**
   * Get the status
   * @return status
  **/
  @ApiModelProperty
  public String getStatus() {
    return status;
  }


  /**
   * Arrays.hashCode over the same two fields that equals compares, so equal instances always
   * produce equal hashes.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
      status,
      encodingSchemaPreset
    });
  }

  /**
   * Void form of the chaining method above, which writes the same field.
   */
  public void setEncodingSchemaPreset(PresetInfo encodingSchemaPreset) {
    this.encodingSchemaPreset = encodingSchemaPreset;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public UserCamerasEncodingSchemaPresetGetResponse status(String status) {
    this.status = status;
    return this;
  }
}
