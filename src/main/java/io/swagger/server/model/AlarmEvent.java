/*
 * Holds one alarm event record: an id, an integer kind, free-form properties, begin and end
 * values, and the camera uid and name. Gson maps each field to its JSON key through
 * SerializedName, including camera_uid and camera_name. Fields start as null and are set through
 * chainable methods or plain setters. Equality and the hash code cover all seven fields, and
 * toString prints them as indented text.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * AlarmEvent
 */

public class AlarmEvent implements Serializable {

  /**
   * Fixed version id for Java serialization; changing it makes instances serialized earlier
   * unreadable.
   */
  private static final long serialVersionUID = 1L;
  @SerializedName("id")
  private Integer id = null;

  @SerializedName("kind")
  private Integer kind = null;

  /**
   * Typed as Object, so when Gson reads a JSON object into it the value becomes a map, and JSON
   * numbers inside it become Double.
   */
  @SerializedName("properties")
  private Object properties = null;

  /**
   * Begin and end are Doubles, so fractional values survive parsing.
   */
  @SerializedName("begin")
  private Double begin = null;

  @SerializedName("end")
  private Double end = null;

  /**
   * The JSON key is camera_uid; SerializedName decides the key, not the Java field name.
   */
  @SerializedName("camera_uid")
  private String cameraUid = null;

  @SerializedName("camera_name")
  private String cameraName = null;

  /**
   * Get begin
   * @return begin
   **/
  @ApiModelProperty
  public Double getBegin() {
    return begin;
  }

  /**
   * Get cameraName
   * @return cameraName
   **/
  @ApiModelProperty
  public String getCameraName() {
    return cameraName;
  }

  /**
   * Get cameraUid
   * @return cameraUid
   **/
  @ApiModelProperty
  public String getCameraUid() {
    return cameraUid;
  }

  /**
   * Get end
   * @return end
   **/
  @ApiModelProperty
  public Double getEnd() {
    return end;
  }

  /**
   * Get id
   * @return id
   **/
  @ApiModelProperty
  public Integer getId() {
    return id;
  }

  /**
   * Get kind
   * @return kind
   **/
  @ApiModelProperty
  public Integer getKind() {
    return kind;
  }

  /**
   * Get properties
   * @return properties
   **/
  @ApiModelProperty
  public Object getProperties() {
    return properties;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass makes a subclass instance unequal, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AlarmEvent alarmEvent = (AlarmEvent) o;
    // properties is compared through its own equals, so two maps parsed from the same JSON compare
    // equal.
    return Objects.equals(this.id, alarmEvent.id) &&
        Objects.equals(this.kind, alarmEvent.kind) &&
        Objects.equals(this.properties, alarmEvent.properties) &&
        Objects.equals(this.begin, alarmEvent.begin) &&
        Objects.equals(this.end, alarmEvent.end) &&
        Objects.equals(this.cameraUid, alarmEvent.cameraUid) &&
        Objects.equals(this.cameraName, alarmEvent.cameraName);
  }

  @Override
  public int hashCode() {
    // Same fields as equals, so equal events hash alike; null fields count as 0.
    return Arrays.hashCode(new Object[] { id, kind, properties, begin, end, cameraUid, cameraName });
  }

  @Override
  public String toString() {

    // Each field goes on its own line, so a multi-line properties value is indented by
    // toIndentedString.
    return "class AlarmEvent {\n" +
        "    id: " +
        toIndentedString(id) +
        "\n" +
        "    kind: " +
        toIndentedString(kind) +
        "\n" +
        "    properties: " +
        toIndentedString(properties) +
        "\n" +
        "    begin: " +
        toIndentedString(begin) +
        "\n" +
        "    end: " +
        toIndentedString(end) +
        "\n" +
        "    cameraUid: " +
        toIndentedString(cameraUid) +
        "\n" +
        "    cameraName: " +
        toIndentedString(cameraName) +
        "\n" +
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
    // Example: a value printing as "{\na}" becomes "{\n    a}", which keeps nested lines under
    // their label.
    return o.toString().replace("\n", "\n    ");
  }

  /**
   * Chainable form, for example new AlarmEvent().begin(1.5).end(2.0) sets both on one instance.
   */
  public AlarmEvent begin(Double begin) {
    this.begin = begin;
    return this;
  }

  public AlarmEvent cameraName(String cameraName) {
    this.cameraName = cameraName;
    return this;
  }

  public AlarmEvent cameraUid(String cameraUid) {
    this.cameraUid = cameraUid;
    return this;
  }

  public AlarmEvent end(Double end) {
    this.end = end;
    return this;
  }

  public AlarmEvent id(Integer id) {
    this.id = id;
    return this;
  }

  public AlarmEvent kind(Integer kind) {
    this.kind = kind;
    return this;
  }

  public AlarmEvent properties(Object properties) {
    this.properties = properties;
    return this;
  }

  /**
   * Same assignment as the chainable begin method, without returning the instance.
   */
  public void setBegin(Double begin) {
    this.begin = begin;
  }

  public void setCameraName(String cameraName) {
    this.cameraName = cameraName;
  }

  public void setCameraUid(String cameraUid) {
    this.cameraUid = cameraUid;
  }

  public void setEnd(Double end) {
    this.end = end;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setKind(Integer kind) {
    this.kind = kind;
  }

  public void setProperties(Object properties) {
    this.properties = properties;
  }
}
