/*
 * Holds a Gson-mapped response with a status flag and a list of ExtraTariff entries, under the
 * JSON keys "status" and "extra_tariffs". Both fields start null. They are filled either by plain
 * setters or by chainable methods that return this, so calls can be strung together. The nested
 * StatusEnum maps its two constants to the lowercase strings "ok" and "error" through a Gson
 * adapter, so the JSON carries the string and not the constant name. equals, hashCode and toString
 * all read the same two fields.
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

public class UserExtraTariffsIndexResponse implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("status")
    private StatusEnum status = null;
    @SerializedName("extra_tariffs")
    private List<ExtraTariff> extraTariffs = null;

    /**
     * Creates the list on the first add, so a new instance can take items without a setter call
     * first. If a list was set earlier through extraTariffs or setExtraTariffs, items are appended
     * to that same list object, which must then accept additions.
     */
    public UserExtraTariffsIndexResponse addExtraTariffsItem(ExtraTariff tariff) {
        if (extraTariffs == null) {
            extraTariffs = new ArrayList<>();
        }
        extraTariffs.add(tariff);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        boolean result = true;
        if (this == o) {
            return true;
        }
        if (o == null) {
            result = false;
        } else if (getClass() != o.getClass()) {
            result = false;
        } else {
            UserExtraTariffsIndexResponse userExtraTariffsIndexResponse = (UserExtraTariffsIndexResponse) o;
            if (!Objects.equals(this.status, userExtraTariffsIndexResponse.status) || !Objects.equals(this.extraTariffs, userExtraTariffsIndexResponse.extraTariffs)) {
                result = false;
            }
        }
        return result;
    }

    @Override
    public String toString() {
        // Each field value passes through toIndentedString, so a nested multi-line toString is
        // indented one level under its label.
        StringBuilder append = new StringBuilder().append("class UserExtraTariffsIndexResponse {\n").append("    status: ").append(toIndentedString(this.status)).append("\n").append("    extraTariffs: ");
        return append.append(toIndentedString(this.extraTariffs)).append("\n").append("}").toString();
    }

    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        // Example: a nested value that prints as "a\nb" becomes "a\n    b", which keeps its later
        // lines aligned under the field.
        return o.toString().replace("\n", "\n    ");
    }

    public UserExtraTariffsIndexResponse extraTariffs(List<ExtraTariff> list) {
        this.extraTariffs = list;
        return this;
    }

    @ApiModelProperty("")
    public List<ExtraTariff> getExtraTariffs() {
        return this.extraTariffs;
    }

    @ApiModelProperty("")
    public StatusEnum getStatus() {
        return this.status;
    }

    public int hashCode() {
        // Hashes the same two fields that equals compares, in the same order, so equal objects get
        // equal hash codes as the Object contract requires.
        return Arrays.hashCode(new Object[]{this.status, this.extraTariffs});
    }

    public void setExtraTariffs(List<ExtraTariff> list) {
        this.extraTariffs = list;
    }

    public void setStatus(StatusEnum statusEnum) {
        this.status = statusEnum;
    }

    public UserExtraTariffsIndexResponse status(StatusEnum statusEnum) {
        this.status = statusEnum;
        return this;
    }

    @JsonAdapter(StatusEnum.Adapter.class)
    public enum StatusEnum {
        OK("ok"),
        ERROR("error");
        
        private String value;

        private StatusEnum(String str) {
            this.value = str;
        }

        /**
         * Scans the constants and compares each stored string exactly, case included. "ok" gives
         * OK, while "OK", an unknown string or null gives null rather than an exception.
         */
        public static StatusEnum fromValue(String str) {
            for (StatusEnum item : values()) {
                if (String.valueOf(item.value).equals(str)) {
                    return item;
                }
            }
            return null;
        }

        public String getValue() {
            return this.value;
        }

        public String toString() {
            return String.valueOf(this.value);
        }

        public static class Adapter extends TypeAdapter<StatusEnum> {
            public StatusEnum read(JsonReader reader) throws IOException {
                // Maps the JSON string through fromValue, so an unrecognised status is read as
                // null.
                return StatusEnum.fromValue(String.valueOf(reader.nextString()));
            }

            public void write(JsonWriter writer, StatusEnum statusEnum) throws IOException {
                // Writes the lowercase string and not the constant name, so OK is written as "ok"
                // and reads back as OK.
                writer.value(statusEnum.getValue());
            }
        }
    }
}
