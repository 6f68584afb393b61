/*
 * Describes a SIP record for a flat, holding ids, the flat number, a SIP identifier string, a
 * lifecycle state, and created, updated and deleted timestamps under snake_case JSON keys. The
 * nested StateEnum carries its own Gson adapter, so state travels as a lowercase string such as
 * "active" rather than the constant name. Fields are set through chainable methods or setters.
 * equals, hashCode and toString cover all eight fields.
 */
package io.swagger.dmh.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.joda.time.DateTime;

public class FlatSIP implements Serializable {
  private static final long serialVersionUID = 1L;

  @SerializedName("created_at")
  private DateTime createdAt = null;

  /**
   * Starts null like every other field. Nothing in this class ties it to the DELETED state.
   */
  @SerializedName("deleted_at")
  private DateTime deletedAt = null;

  /**
   * flatId and id are Long while flatNumber is Integer, so ids beyond the int range fit but such a
   * flat number would not.
   */
  @SerializedName("flat_id")
  private Long flatId = null;

  @SerializedName("flat_number")
  private Integer flatNumber = null;

  @SerializedName("id")
  private Long id = null;

  @SerializedName("sip_id")
  private String sipId = null;

  /**
   * The annotation makes Gson use the nested Adapter wherever a StateEnum is read or written. That
   * adapter exchanges the lowercase value instead of the constant name.
   */
  @JsonAdapter(StateEnum.Adapter.class)
  public enum StateEnum {
    CREATED("created"),

    ACTIVE("active"),

    BLOCKED("blocked"),

    DELETED("deleted");

    private String value;

    StateEnum(String value) {
      this.value = value;
    }

    @Override
    public String toString() {
      // Returns the wire value, so FlatSIP.toString prints "state: active" rather than "ACTIVE".
      return String.valueOf(value);
    }

    /**
     * Converts the given parameter to a StateEnum
     */
    public static StateEnum fromValue(String input) {
      // A linear scan over the four constants with an exact, case-sensitive match. "blocked" gives
      // BLOCKED, while "Blocked", an unknown word or null yields null instead of an exception.
      for (StateEnum b : StateEnum.values()) {
        if (String.valueOf(b.value).equals(input)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
        return value;
    }

    public static class Adapter extends TypeAdapter<StateEnum> {
      @Override
      public void write(final JsonWriter jsonWriter, final StateEnum enumeration) throws IOException {
        // Writes the lowercase value, so BLOCKED goes out as "blocked".
        jsonWriter.value(enumeration.getValue());
      }

      @Override
      public StateEnum read(final JsonReader jsonReader) throws IOException {
        // nextString reads a string or number token as text. A number in the state slot therefore
        // becomes its digits, which fromValue turns into null, and an unknown word likewise ends
        // as a null state.
        String value = String.valueOf(jsonReader.nextString());
        return StateEnum.fromValue(value);
      }
    }
  }

  @SerializedName("state")
  private StateEnum state = null;

  @SerializedName("updated_at")
  private DateTime updatedAt = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    FlatSIP similar = (FlatSIP) o;
    // State is compared as an enum constant. Two records that both received unrecognised state
    // strings each hold null there and so match on this field.
    return Objects.equals(createdAt, similar.createdAt) &&
           Objects.equals(deletedAt, similar.deletedAt) &&
           Objects.equals(flatId, similar.flatId) &&
           Objects.equals(flatNumber, similar.flatNumber) &&
           Objects.equals(id, similar.id) &&
           Objects.equals(sipId, similar.sipId) &&
           Objects.equals(state, similar.state) &&
           Objects.equals(updatedAt, similar.updatedAt);
  }

  @Override
  public String toString() {
    StringBuilder builder = new StringBuilder();
    builder.append("class FlatSIP {\n");

    builder.append("    createdAt: ").append(toIndentedString(createdAt)).append("\n");
    builder.append("    deletedAt: ").append(toIndentedString(deletedAt)).append("\n");
    builder.append("    flatId: ").append(toIndentedString(flatId)).append("\n");
    builder.append("    flatNumber: ").append(toIndentedString(flatNumber)).append("\n");
    builder.append("    id: ").append(toIndentedString(id)).append("\n");
    builder.append("    sipId: ").append(toIndentedString(sipId)).append("\n");
    builder.append("    state: ").append(toIndentedString(state)).append("\n");
    builder.append("    updatedAt: ").append(toIndentedString(updatedAt)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }

  public FlatSIP createdAt(DateTime createdAt) {
    this.createdAt = createdAt;
    return this;
  }

  public FlatSIP deletedAt(DateTime deletedAt) {
    this.deletedAt = deletedAt;
    return this;
  }

  public FlatSIP flatId(Long flatId) {
    this.flatId = flatId;
    return this;
  }

  public FlatSIP flatNumber(Integer flatNumber) {
    this.flatNumber = flatNumber;
    return this;
  }

  @ApiModelProperty
  public DateTime getCreatedAt() {
    return createdAt;
  }

  @ApiModelProperty
  public DateTime getDeletedAt() {
    return deletedAt;
  }

  @ApiModelProperty
  public Long getFlatId() {
    return flatId;
  }

  @ApiModelProperty
  public Integer getFlatNumber() {
    return flatNumber;
  }

  @ApiModelProperty
  public Long getId() {
    return id;
  }

  @ApiModelProperty
  public String getSipId() {
    return sipId;
  }

  @ApiModelProperty
  public StateEnum getState() {
    return state;
  }

  @ApiModelProperty
  public DateTime getUpdatedAt() {
    return updatedAt;
  }

  @Override
  public int hashCode() {
    // Uses the same eight fields as equals. Because Arrays.hashCode is order-sensitive, new fields
    // must be added both here and in equals.
    return Arrays.hashCode(new Object[] { createdAt, deletedAt, flatId, flatNumber, id, sipId, state, updatedAt });
  }

  public FlatSIP id(Long id) {
    this.id = id;
    return this;
  }

  public void setCreatedAt(DateTime createdAt) {
    this.createdAt = createdAt;
  }

  public void setDeletedAt(DateTime deletedAt) {
    this.deletedAt = deletedAt;
  }

  public void setFlatId(Long flatId) {
    this.flatId = flatId;
  }

  public void setFlatNumber(Integer flatNumber) {
    this.flatNumber = flatNumber;
  }

  public void setId(Long id) {
    this.id = id;
  }

  public void setSipId(String sipId) {
    this.sipId = sipId;
  }

  public void setState(StateEnum state) {
    this.state = state;
  }

  public void setUpdatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
  }

  public FlatSIP sipId(String sipId) {
    this.sipId = sipId;
    return this;
  }

  public FlatSIP state(StateEnum state) {
    this.state = state;
    return this;
  }

  public FlatSIP updatedAt(DateTime updatedAt) {
    this.updatedAt = updatedAt;
    return this;
  }
}
