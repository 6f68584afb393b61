/*
 * Holds one event record with the six fields of Event plus a device type string and a UTC offset
 * in minutes, mapped to keys such as "device_type" and "utc_offset_minutes". It does not extend
 * Event, and both classes check getClass in equals, so a FlatEvent and an Event are never equal.
 * Fields are filled through chainable methods or setters. equals, hashCode and toString walk all
 * eight fields in one fixed order.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.joda.time.DateTime;

public class FlatEvent implements Serializable {
  /**
   * Serialization reads this number back and rejects a stream whose number differs, so it stays
   * fixed while fields change compatibly.
   */
  private static final long serialVersionUID = 1L;

  @SerializedName("code")
  private String code = null;

  @SerializedName("device_id")
  private Integer deviceId = null;

  @SerializedName("event_name")
  private String eventName = null;

  @SerializedName("event_type")
  private Integer eventType = null;

  @SerializedName("flat_number")
  private Integer flatNumber = null;

  /**
   * Compared with Joda DateTime equality, which also checks the zone, so the same instant in two
   * zones makes two records unequal.
   */
  @SerializedName("timestamp")
  private DateTime timestamp = null;

  @SerializedName("device_type")
  private String deviceType = null;

  /**
   * Boxed, so a JSON object without this key leaves it null. Nothing in this class combines it
   * with timestamp.
   */
  @SerializedName("utc_offset_minutes")
  private Integer utcOffsetMinutes = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlatEvent similar = (FlatEvent) o;
    // Objects.equals is used for each of the eight fields, so two nulls match and a null against a
    // value does not.
    return Objects.equals(code, similar.code) &&
           Objects.equals(deviceId, similar.deviceId) &&
           Objects.equals(eventName, similar.eventName) &&
           Objects.equals(eventType, similar.eventType) &&
           Objects.equals(flatNumber, similar.flatNumber) &&
           Objects.equals(timestamp, similar.timestamp) &&
           Objects.equals(deviceType, similar.deviceType) &&
           Objects.equals(utcOffsetMinutes, similar.utcOffsetMinutes);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class FlatEvent {\n");

    builder.append("    code: ").append(toIndentedString(code)).append("\n");
    builder.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    builder.append("    eventName: ").append(toIndentedString(eventName)).append("\n");
    builder.append("    eventType: ").append(toIndentedString(eventType)).append("\n");
    builder.append("    flatNumber: ").append(toIndentedString(flatNumber)).append("\n");
    builder.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
    builder.append("    deviceType: ").append(toIndentedString(deviceType)).append("\n");
    builder.append("    utcOffsetMinutes: ").append(toIndentedString(utcOffsetMinutes)).append("\n");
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
    // For example, a field whose text is "x\ny" prints as "x\n    y". An unset field prints as
    // null instead of throwing.
    return o.toString().replace("\n", "\n    ");
  }

  public FlatEvent code(String code) {
    this.code = code;
    return this;
  }

  public FlatEvent deviceId(Integer deviceId) {
    this.deviceId = deviceId;
    return this;
  }

  /**
   * Returns this so calls can chain, as in new FlatEvent().code(c).deviceType(t); this is one of
   * the two setters Event lacks.
   */
  public FlatEvent deviceType(String deviceType) {
    this.deviceType = deviceType;
    return this;
  }

  public FlatEvent eventName(String eventName) {
    this.eventName = eventName;
    return this;
  }

  public FlatEvent eventType(Integer eventType) {
    this.eventType = eventType;
    return this;
  }

  public FlatEvent flatNumber(Integer flatNumber) {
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
  public String getDeviceType() {
    return deviceType;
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

  @ApiModelProperty
  public Integer getUtcOffsetMinutes() {
    return utcOffsetMinutes;
  }

  @Override
  public int hashCode() {
    // Arrays.hashCode depends on element order as well as values. Any field added to equals must
    // also be added here to keep equal records hashing alike.
    return Arrays.hashCode(new Object[] { code, deviceId, eventName, eventType, flatNumber, timestamp, deviceType, utcOffsetMinutes });
  }

  public void setCode(String code) {
    this.code = code;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public void setDeviceType(String deviceType) {
    this.deviceType = deviceType;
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

  public void setUtcOffsetMinutes(Integer utcOffsetMinutes) {
    this.utcOffsetMinutes = utcOffsetMinutes;
  }

  public FlatEvent timestamp(DateTime timestamp) {
    this.timestamp = timestamp;
    return this;
  }

  public FlatEvent utcOffsetMinutes(Integer utcOffsetMinutes) {
    this.utcOffsetMinutes = utcOffsetMinutes;
    return this;
  }
}
