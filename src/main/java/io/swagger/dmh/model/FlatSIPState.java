/*
 * A standalone two-value state enum, active and blocked, which Gson exchanges as those lowercase
 * strings through the nested Adapter. Unlike FlatSIP.StateEnum, it has no created or deleted
 * constant.
 */
package io.swagger.dmh.model;

import com.google.gson.TypeAdapter;
import com.google.gson.annotations.JsonAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;

@JsonAdapter(FlatSIPState.Adapter.class)
public enum FlatSIPState {
  
  ACTIVE("active"),
  
  BLOCKED("blocked");

  private String value;

  FlatSIPState(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return String.valueOf(value);
  }

  public static FlatSIPState fromValue(String text) {
    // The match is exact and case-sensitive: "active" gives ACTIVE, while "created", "Active" or
    // null gives null rather than an exception.
    for (FlatSIPState b : FlatSIPState.values()) {
      if (String.valueOf(b.value).equals(text)) {
        return b;
      }
    }
    return null;
  }

  public String getValue() {
    return value;
  }

  public static class Adapter extends TypeAdapter<FlatSIPState> {
    @Override
    public void write(final JsonWriter jsonWriter, final FlatSIPState enumeration) throws IOException {
      jsonWriter.value(enumeration.getValue());
    }

    @Override
    public FlatSIPState read(final JsonReader jsonReader) throws IOException {
      // Reads the token as text and maps it, so any unmatched text becomes a null state.
      String value = String.valueOf(jsonReader.nextString());
      return FlatSIPState.fromValue(value);
    }
  }
}
