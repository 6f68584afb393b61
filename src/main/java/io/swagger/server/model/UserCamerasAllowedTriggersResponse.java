/*
 * Carries eleven optional Boolean flags, one per camera trigger kind, which Gson maps to and from
 * the snake_case JSON keys named in each @SerializedName. Every flag starts as null, so a flag
 * that was never set stays distinct from false, and Gson's default settings leave it out of the
 * JSON they write. Values go in through either the void setters or the chaining methods that
 * return this, and come out through the is-prefixed getters. equals, hashCode and toString each
 * walk the same eleven fields, so a new field has to be added to all three to keep them
 * consistent.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class UserCamerasAllowedTriggersResponse implements Serializable {
  /**
   * With a fixed serialVersionUID, Java serialization checks compatibility against this constant
   * instead of a value computed from the class shape, so adding or removing a field does not by
   * itself change the UID.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("pir")
  private Boolean pir = null;

  /**
   * The JSON key here differs from the Java name. Renaming the field leaves the wire format alone,
   * but editing this string changes which key is read and written.
   */
  @SerializedName("motion_detection")
  private Boolean motionDetection = null;

  @SerializedName("tampering_detection")
  private Boolean tamperingDetection = null;

  @SerializedName("line_crossing_detection")
  private Boolean lineCrossingDetection = null;

  @SerializedName("intrusion_detection")
  private Boolean intrusionDetection = null;

  @SerializedName("sound_detection")
  private Boolean soundDetection = null;

  @SerializedName("speech_detection")
  private Boolean speechDetection = null;

  @SerializedName("ptz")
  private Boolean ptz = null;

  @SerializedName("license_plate_detection")
  private Boolean licensePlateDetection = null;

  @SerializedName("face_detection")
  private Boolean faceDetection = null;

  @SerializedName("people_counter")
  private Boolean peopleCounter = null;

  /**
   * Compares field by field with Objects.equals, so two nulls count as equal but null and false do
   * not. The getClass check means an instance of a subclass is never equal to one of this class,
   * even with identical flags.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The cast is reached only after the class check above, so it cannot throw ClassCastException.
    UserCamerasAllowedTriggersResponse userCamerasAllowedTriggersResponse = (UserCamerasAllowedTriggersResponse) o;
    return Objects.equals(this.pir, userCamerasAllowedTriggersResponse.pir) &&
        Objects.equals(this.motionDetection, userCamerasAllowedTriggersResponse.motionDetection) &&
        Objects.equals(this.tamperingDetection, userCamerasAllowedTriggersResponse.tamperingDetection) &&
        Objects.equals(this.lineCrossingDetection, userCamerasAllowedTriggersResponse.lineCrossingDetection) &&
        Objects.equals(this.intrusionDetection, userCamerasAllowedTriggersResponse.intrusionDetection) &&
        Objects.equals(this.soundDetection, userCamerasAllowedTriggersResponse.soundDetection) &&
        Objects.equals(this.speechDetection, userCamerasAllowedTriggersResponse.speechDetection) &&
        Objects.equals(this.ptz, userCamerasAllowedTriggersResponse.ptz) &&
        Objects.equals(this.licensePlateDetection, userCamerasAllowedTriggersResponse.licensePlateDetection) &&
        Objects.equals(this.faceDetection, userCamerasAllowedTriggersResponse.faceDetection) &&
        Objects.equals(this.peopleCounter, userCamerasAllowedTriggersResponse.peopleCounter);
  }

  /**
   * Builds a multi-line dump with one labelled line per field in declaration order. For example, a
   * fresh instance with only pir set to true prints "pir: true" and "null" for the other ten.
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class UserCamerasAllowedTriggersResponse {\n");
    
    sb.append("    pir: ").append(toIndentedString(pir)).append("\n");
    sb.append("    motionDetection: ").append(toIndentedString(motionDetection)).append("\n");
    sb.append("    tamperingDetection: ").append(toIndentedString(tamperingDetection)).append("\n");
    sb.append("    lineCrossingDetection: ").append(toIndentedString(lineCrossingDetection)).append("\n");
    sb.append("    intrusionDetection: ").append(toIndentedString(intrusionDetection)).append("\n");
    sb.append("    soundDetection: ").append(toIndentedString(soundDetection)).append("\n");
    sb.append("    speechDetection: ").append(toIndentedString(speechDetection)).append("\n");
    sb.append("    ptz: ").append(toIndentedString(ptz)).append("\n");
    sb.append("    licensePlateDetection: ").append(toIndentedString(licensePlateDetection)).append("\n");
    sb.append("    faceDetection: ").append(toIndentedString(faceDetection)).append("\n");
    sb.append("    peopleCounter: ").append(toIndentedString(peopleCounter)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text "null" for an unset value instead of throwing. It also shifts every line
    // after the first four spaces right, so "a\nb" becomes "a\n    b". Boolean values contain no
    // newlines, so for this class only the null branch changes the output.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Chaining setter: it assigns the value and returns this same instance, so calls can be strung
   * together, as in new UserCamerasAllowedTriggersResponse().pir(true).ptz(false). A null argument
   * is stored as given.
   */
  public UserCamerasAllowedTriggersResponse faceDetection(Boolean faceDetection) {
    this.faceDetection = faceDetection;
    return this;
  }

   /**
   * Face detection
   * @return faceDetection
  **/
  @ApiModelProperty
  public Boolean isFaceDetection() {
    // Returns the boxed value, which may be null. Unboxing an unset flag into a primitive boolean
    // throws NullPointerException, so callers should test for null or compare with Boolean.TRUE.
    return faceDetection;
  }


  /**
   * Hashes the eleven fields in a fixed order through Arrays.hashCode, which counts null elements
   * as 0. The list must match the fields compared in equals so that equal objects always hash
   * alike.
   */
  @Override
  public int hashCode() {
    return Arrays.hashCode(new Object[] {
      pir,
      motionDetection,
      tamperingDetection,
      lineCrossingDetection,
      intrusionDetection,
      soundDetection,
      speechDetection,
      ptz,
      licensePlateDetection,
      faceDetection,
      peopleCounter
    });
  }

  /**
   * Like the other chaining methods, it writes the same field as the matching void setter, so
   * mixing the two styles is fine: whichever call runs last decides the value.
   */
  public UserCamerasAllowedTriggersResponse intrusionDetection(Boolean intrusionDetection) {
    this.intrusionDetection = intrusionDetection;
    return this;
  }

   /**
   * Intrusion detection
   * @return intrusionDetection
  **/
  @ApiModelProperty
  public Boolean isIntrusionDetection() {
    return intrusionDetection;
  }


  /**
   * License plate detection
   * @return licensePlateDetection
  **/
  @ApiModelProperty
  public Boolean isLicensePlateDetection() {
    return licensePlateDetection;
  }


   /**
   * Line crossing detection
   * @return lineCrossingDetection
  **/
  @ApiModelProperty
  public Boolean isLineCrossingDetection() {
    return lineCrossingDetection;
  }


   /**
   * Motion detection
   * @return motionDetection
  **/
  @ApiModelProperty
  public Boolean isMotionDetection() {
    return motionDetection;
  }


   /**
   * People Counter
   * @return peopleCounter
  **/
  @ApiModelProperty
  public Boolean isPeopleCounter() {
    return peopleCounter;
  }


   /**
   * PIR
   * @return pir
  **/
  @ApiModelProperty
  public Boolean isPir() {
    return pir;
  }


   /**
   * PTZ
   * @return ptz
  **/
  @ApiModelProperty
  public Boolean isPtz() {
    return ptz;
  }


   /**
   * Sound detection
   * @return soundDetection
  **/
  @ApiModelProperty
  public Boolean isSoundDetection() {
    return soundDetection;
  }


   /**
   * Speech detection
   * @return speechDetection
  **/
  @ApiModelProperty
  public Boolean isSpeechDetection() {
    return speechDetection;
  }


   /**
   * Tampering detection
   * @return tamperingDetection
  **/
  @ApiModelProperty
  public Boolean isTamperingDetection() {
    return tamperingDetection;
  }


  /**
   * Remaining chaining methods follow one pattern: assign the field, then return this for further
   * calls, with no validation of the argument.
   */
  public UserCamerasAllowedTriggersResponse licensePlateDetection(Boolean licensePlateDetection) {
    this.licensePlateDetection = licensePlateDetection;
    return this;
  }

  public UserCamerasAllowedTriggersResponse lineCrossingDetection(Boolean lineCrossingDetection) {
    this.lineCrossingDetection = lineCrossingDetection;
    return this;
  }

  public UserCamerasAllowedTriggersResponse motionDetection(Boolean motionDetection) {
    this.motionDetection = motionDetection;
    return this;
  }

  public UserCamerasAllowedTriggersResponse peopleCounter(Boolean peopleCounter) {
    this.peopleCounter = peopleCounter;
    return this;
  }

  public UserCamerasAllowedTriggersResponse pir(Boolean pir) {
    this.pir = pir;
    return this;
  }

  public UserCamerasAllowedTriggersResponse ptz(Boolean ptz) {
    this.ptz = ptz;
    return this;
  }

  /**
   * Void setters write the same fields as the chaining methods but return nothing, so they cannot
   * be chained.
   */
  public void setFaceDetection(Boolean faceDetection) {
    this.faceDetection = faceDetection;
  }

  public void setIntrusionDetection(Boolean intrusionDetection) {
    this.intrusionDetection = intrusionDetection;
  }

  public void setLicensePlateDetection(Boolean licensePlateDetection) {
    this.licensePlateDetection = licensePlateDetection;
  }

  public void setLineCrossingDetection(Boolean lineCrossingDetection) {
    this.lineCrossingDetection = lineCrossingDetection;
  }

  public void setMotionDetection(Boolean motionDetection) {
    this.motionDetection = motionDetection;
  }

  public void setPeopleCounter(Boolean peopleCounter) {
    this.peopleCounter = peopleCounter;
  }

  public void setPir(Boolean pir) {
    this.pir = pir;
  }

  public void setPtz(Boolean ptz) {
    this.ptz = ptz;
  }

  public void setSoundDetection(Boolean soundDetection) {
    this.soundDetection = soundDetection;
  }

  public void setSpeechDetection(Boolean speechDetection) {
    this.speechDetection = speechDetection;
  }

  public void setTamperingDetection(Boolean tamperingDetection) {
    this.tamperingDetection = tamperingDetection;
  }

  /**
   * Passing null resets this trigger to unset, so it drops out of equals comparisons against false
   * and is omitted from Gson's default output.
   */
  public UserCamerasAllowedTriggersResponse soundDetection(Boolean soundDetection) {
    this.soundDetection = soundDetection;
    return this;
  }

  public UserCamerasAllowedTriggersResponse speechDetection(Boolean speechDetection) {
    this.speechDetection = speechDetection;
    return this;
  }

  public UserCamerasAllowedTriggersResponse tamperingDetection(Boolean tamperingDetection) {
    this.tamperingDetection = tamperingDetection;
    return this;
  }
}
