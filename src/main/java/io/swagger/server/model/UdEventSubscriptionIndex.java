/*
 * Wraps a status and a list of EventSubscription entries as a Gson-mapped response. Status is a
 * StatusEnum that its nested TypeAdapter serializes as ok or error, and the list stays null until
 * addEventSubscriptionsItem creates it or a caller supplies one. equals and hashCode cover the
 * status and the list, and list equality compares the elements in order.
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

public class UdEventSubscriptionIndex implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("status")
  private StatusEnum status = null;
  @SerializedName("event_subscriptions")
  private List<EventSubscription> eventSubscriptions = null;

  /**
   * Creates the ArrayList on the first add, so a caller can build the response one item at a time;
   * an instance that is never given items keeps a null list.
   */
  public UdEventSubscriptionIndex addEventSubscriptionsItem(EventSubscription eventSubscriptionsItem) {
    if (this.eventSubscriptions == null) {
      this.eventSubscriptions = new ArrayList();
    }
    this.eventSubscriptions.add(eventSubscriptionsItem);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      UdEventSubscriptionIndex eventSubscription = (UdEventSubscriptionIndex) o;
      // status compares by enum identity and the list by List.equals, so the same subscriptions in
      // a different order make two responses unequal, as do an empty list and a null one.
      return !Objects.equals(status, eventSubscription.status)
              || !Objects.equals(eventSubscriptions, eventSubscription.eventSubscriptions)? false : true;
    }
  }

  @Override
  public String toString() {
    return "class UdEventSubscriptionIndex {\n    status: " + toIndentedString(status) + "\n    eventSubscriptions: " + toIndentedString(eventSubscriptions) + "\n}";
  }

  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  /**
   * Stores the caller's list reference itself, so items added later through
   * addEventSubscriptionsItem also appear in that list.
   */
  public UdEventSubscriptionIndex eventSubscriptions(List<EventSubscription> eventSubscriptions) {
    this.eventSubscriptions = eventSubscriptions;
    return this;
  }

  @ApiModelProperty
  public List<EventSubscription> getEventSubscriptions() {
    return this.eventSubscriptions;
  }

  @ApiModelProperty
  public StatusEnum getStatus() {
    return this.status;
  }

  @Override
  public int hashCode() {
    return (Arrays.hashCode(new Object[]{this.status, this.eventSubscriptions}));
  }

  public void setEventSubscriptions(List<EventSubscription> eventSubscriptions) {
    this.eventSubscriptions = eventSubscriptions;
  }

  public void setStatus(StatusEnum status) {
    this.status = status;
  }

  public UdEventSubscriptionIndex status(StatusEnum status) {
    this.status = status;
    return this;
  }

  /**
   * Gson serializes this enum through its nested Adapter, so the JSON holds ok or error rather
   * than the constant names.
   */
  @JsonAdapter(StatusEnum.Adapter.class)
  public enum StatusEnum {
    OK("ok"),
    ERROR("error");

    private String value;

    StatusEnum(String value) {
      this.value = value;
    }

    /**
     * Linear, exact, case-sensitive match on the value strings; "OK" or any other unmatched text
     * returns null.
     */
    public static StatusEnum fromValue(String value) {
      for (StatusEnum b : values()) {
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

    public static class Adapter extends TypeAdapter<StatusEnum> {
      @Override
      public StatusEnum read(JsonReader jsonReader) throws IOException {
        // An unrecognised status string deserializes to a null status rather than throwing.
        return StatusEnum.fromValue(String.valueOf(jsonReader.nextString()));
      }

      @Override
      public void write(JsonWriter jsonWriter, StatusEnum enumeration) throws IOException {
        // Emits the value string, so ERROR is written as error.
        jsonWriter.value(enumeration.getValue());
      }
    }
  }
}
