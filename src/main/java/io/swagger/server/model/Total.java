/*
 * Models a total of a given kind, with an amount and the cameras counted in it, mapped to JSON by
 * Gson. kind is a KindEnum that its nested TypeAdapter writes as a lowercase string, amount is
 * kept as a String, and cameras starts as an empty ArrayList rather than null. Fluent methods and
 * setters assign the fields, addCamerasItem appends to the current list, and equals and hashCode
 * cover kind, amount and cameras.
 */
package io.swagger.server.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.annotations.SerializedName;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.swagger.annotations.ApiModelProperty;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Objects;

public class Total implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("kind")
  private KindEnum kind = null;
  /**
   * Kept as a String, so the amount text from the JSON is carried as-is and no numeric parsing
   * happens here.
   */
  @SerializedName("amount")
  private String amount = null;
  /**
   * Starts empty, so addCamerasItem can append on a fresh instance. The cameras and setCameras
   * methods replace the list with the caller's list reference.
   */
  @SerializedName("cameras")
  private List<CameraInTotal> cameras = new ArrayList();

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      Total total = (Total) o;
      // kind compares by enum identity and cameras by List.equals, so the same cameras in a
      // different order make two totals unequal.
      return !Objects.equals(kind, total.kind)
              || !Objects.equals(amount, total.amount)
              || !Objects.equals(cameras, total.cameras)? false : true;
    }
  }

  @Override
  public String toString() {
    return "class Total {\n    kind: " + toIndentedString(kind) + "\n    amount: " + toIndentedString(amount) + "\n    cameras: " + toIndentedString(cameras) + "\n}";
  }

  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  public Total addCamerasItem(CameraInTotal camerasItem) {
    this.cameras.add(camerasItem);
    return this;
  }

  public Total amount(String amount) {
    this.amount = amount;
    return this;
  }

  public Total cameras(List<CameraInTotal> cameras) {
    this.cameras = cameras;
    return this;
  }

  @ApiModelProperty
  public String getAmount() {
    return this.amount;
  }

  @ApiModelProperty
  public List<CameraInTotal> getCameras() {
    return this.cameras;
  }

  @ApiModelProperty
  public KindEnum getKind() {
    return this.kind;
  }

  @Override
  public int hashCode() {
    return (Arrays.hashCode(new Object[]{this.kind, this.amount, this.cameras}));
  }

  public Total kind(KindEnum kind) {
    this.kind = kind;
    return this;
  }

  public void setAmount(String amount) {
    this.amount = amount;
  }

  public void setCameras(List<CameraInTotal> cameras) {
    this.cameras = cameras;
  }

  public void setKind(KindEnum kind) {
    this.kind = kind;
  }

  /**
   * Gson uses the nested Adapter for this enum, so the JSON carries the value strings general and
   * renew instead of the constant names.
   */
  @JsonAdapter(KindEnum.Adapter.class)
  public enum KindEnum {
    GENERAL("general"),
    RENEW("renew");

    private String value;

    KindEnum(String value) {
      this.value = value;
    }

    /**
     * Scans the constants in order and compares each value exactly, case included. An input that
     * matches nothing returns null; for example, "GENERAL" or "" both give null.
     */
    public static KindEnum fromValue(String value) {
      for (KindEnum b : values()) {
        if (String.valueOf(b.value).equals(value)) {
          return b;
        }
      }
      return null;
    }

    public String getValue() {
      return this.value;
    }

    @Override
    public String toString() {
      return String.valueOf(this.value);
    }

    public static class Adapter extends TypeAdapter<KindEnum> {
      @Override
      public KindEnum read(JsonReader jsonReader) throws IOException {
        // Reads the next JSON string and maps it through fromValue, so an unrecognised string
        // becomes a null kind instead of raising an error.
        return KindEnum.fromValue(String.valueOf(jsonReader.nextString()));
      }

      @Override
      public void write(JsonWriter jsonWriter, KindEnum enumeration) throws IOException {
        // Writes the value string, so RENEW is emitted as renew.
        jsonWriter.value(enumeration.getValue());
      }
    }
  }
}
