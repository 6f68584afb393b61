/*
 * Models a single device event for JSON exchange, holding a code, device id, event name, numeric
 * event type, flat number and timestamp under snake_case keys. Every field starts null and can be
 * filled with chainable methods or setters. equals, hashCode and toString span all six fields in
 * the same order.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.joda.time.DateTime;

public class Event implements Serializable {
  /**
   * Java serialization checks this number when reading a stream. Keeping it fixed lets streams
   * still be read after compatible field changes.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("code")
  private String code = null;

  /**
   * Gson matches on the annotated name, so the JSON key is "device_id" while the Java field is
   * deviceId. Renaming the field alone leaves the wire format unchanged.
   */
  @SerializedName("device_id")
  private Integer deviceId = null;

  @SerializedName("event_name")
  private String eventName = null;

  @SerializedName("event_type")
  private Integer eventType = null;

  @SerializedName("flat_number")
  private Integer flatNumber = null;

  /**
   * A Joda DateTime, whose equals compares both the instant and the chronology with its zone. Two
   * events at the same moment but in different zones are therefore not equal.
   */
  @SerializedName("timestamp")
  private DateTime timestamp = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Because this uses getClass rather than instanceof, an instance of a subclass never equals an
    // Event, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Event similar = (Event) o;
    return Objects.equals(code, similar.code) &&
           Objects.equals(deviceId, similar.deviceId) &&
           Objects.equals(eventName, similar.eventName) &&
           Objects.equals(eventType, similar.eventType) &&
           Objects.equals(flatNumber, similar.flatNumber) &&
           Objects.equals(timestamp, similar.timestamp);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class Event {\n");

    builder.append("    code: ").append(toIndentedString(code)).append("\n");
    builder.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    builder.append("    eventName: ").append(toIndentedString(eventName)).append("\n");
    builder.append("    eventType: ").append(toIndentedString(eventType)).append("\n");
    builder.append("    flatNumber: ").append(toIndentedString(flatNumber)).append("\n");
    builder.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    builder.append("}");
    return builder.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // A nested value such as "x\ny" becomes "x\n    y". null is handled first, so toString never
    // throws on an unset field.
    return o.toString().replace("\n", "\n    ");
  }

  public Event code(String code) {
    this.code = code;
    return this;
  }

  public Event deviceId(Integer deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  public Event eventName(String eventName) {
    this.eventName = eventName;
    return this;
  }

  public Event eventType(Integer eventType) {
    this.eventType = eventType;
    return this;
  }

  public Event flatNumber(Integer flatNumber) {
    this.flatNumber = flatNumber;
    return this;
  }

  @ApiModelProperty
  public String getCode() {
    return code;
  }

  @ApiModelProperty
  public Integer getDeviceId() {
    return deviceId;
  }

  @ApiModelProperty
  public String getEventName() {
    return eventName;
  }

  @ApiModelProperty
  public Integer getEventType() {
    return eventType;
  }

  @ApiModelProperty
  public Integer getFlatNumber() {
    return flatNumber;
  }

  @ApiModelProperty
  public DateTime getTimestamp() {
    return timestamp;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode over the same six fields as equals keeps the two consistent, and null
    // entries hash as zero. Adding a field means adding it both here and in equals.
    return Arrays.hashCode(new Object[] { code, deviceId, eventName, eventType, flatNumber, timestamp });
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public void setEventName(String eventName) {
    this.eventName = eventName;
  }

  public void setEventType(Integer eventType) {
    this.eventType = eventType;
  }

  public void setFlatNumber(Integer flatNumber) {
    this.flatNumber = flatNumber;
  }

  public void setTimestamp(DateTime timestamp) {
    this.timestamp = timestamp;
  }

  public Event timestamp(DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }
}
