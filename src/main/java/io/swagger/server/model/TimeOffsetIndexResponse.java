/*
 * Wraps a status string and a list of TimeOffset entries as a Gson-mapped response. The list
 * starts null and is created by the first addTimeOffsetsItem call, while timeOffsets and
 * setTimeOffsets store the caller's list reference, so later changes the caller makes to that list
 * show up here. equals and hashCode compare the status and the list, and List equality checks the
 * TimeOffset elements in order.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class TimeOffsetIndexResponse implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("status")
  private String status = null;
  @SerializedName("time_offsets")
  private List<TimeOffset> timeOffsets = null;

  /**
   * Creates an ArrayList on the first add, so callers can add items without setting a list first.
   * An instance that is never given items keeps timeOffsets null rather than empty.
   */
  public TimeOffsetIndexResponse addTimeOffsetsItem(TimeOffset timeOffsetsItem) {
    if (this.timeOffsets == null) {
      this.timeOffsets = new ArrayList();
    }
    this.timeOffsets.add(timeOffsetsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      TimeOffsetIndexResponse timeOffsetIndexResponse = (TimeOffsetIndexResponse) o;
      // An empty list and a null list are not equal here, so an instance that received an empty
      // list differs from one that never received a list.
      return !Objects.equals(status, timeOffsetIndexResponse.status)
              || !Objects.equals(timeOffsets, timeOffsetIndexResponse.timeOffsets)? false : true;
    }
  }

  @Override
  public String toString() {
    // toIndentedString shifts each nested TimeOffset block four more spaces, so the block nests
    // under the timeOffsets label.
    return "class TimeOffsetIndexResponse {\n    status: " + toIndentedString(status) + "\n    timeOffsets: " + toIndentedString(timeOffsets) + "\n}";
  }

  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  @ApiModelProperty
  public String getStatus() {
    return this.status;
  }

  @ApiModelProperty
  public List<TimeOffset> getTimeOffsets() {
    return this.timeOffsets;
  }

  @Override
  public int hashCode() {
    return (Arrays.hashCode(new Object[]{this.status, this.timeOffsets}));
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public void setTimeOffsets(List<TimeOffset> timeOffsets) {
    this.timeOffsets = timeOffsets;
  }

  public TimeOffsetIndexResponse status(String status) {
    this.status = status;
    return this;
  }

  public TimeOffsetIndexResponse timeOffsets(List<TimeOffset> timeOffsets) {
    this.timeOffsets = timeOffsets;
    return this;
  }
}
