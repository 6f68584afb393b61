/*
 * Carries a flat id, a phone string and a state for a phone update, which Gson writes under the
 * keys flat_id, phone and state. The state is a nested enum whose own Gson adapter reads and
 * writes a lower-case wire string instead of the constant name, so BLOCKED travels as "blocked".
 * Fluent methods and setters fill the fields. equals, hashCode and toString cover all three
 * fields.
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
import java.util.Objects;

public class UpdateTFOPPhoneRequest implements Serializable {
    private static final long serialVersionUID = 1L;
    @SerializedName("flat_id")
    private Integer flatId = null;
    @SerializedName("phone")
    private String phone = null;
    @SerializedName("state")
    private StateEnum state = null;

    /**
     * The annotation makes Gson use Adapter wherever StateEnum appears, in place of its default
     * handling by constant name.
     */
    @JsonAdapter(StateEnum.Adapter.class)
    public enum StateEnum {
        BLOCKED("blocked"),
        ACTIVE("active");
        
        /**
         * The wire string for the constant, such as "active" for ACTIVE.
         */
        private String value;

        public static class Adapter extends TypeAdapter<StateEnum> {
            @Override // com.google.gson.TypeAdapter
            public void write(JsonWriter jsonWriter, StateEnum stateEnum) throws IOException {
                // Writes the wire string, so ACTIVE appears in JSON as "active".
                jsonWriter.value(stateEnum.getValue());
            }

            @Override // com.google.gson.TypeAdapter
            public StateEnum read(JsonReader jsonReader) throws IOException {
                // Reads the next token as a string and resolves it through fromValue. An unknown
                // value such as "frozen" gives a null state instead of an exception.
                return StateEnum.fromValue(String.valueOf(jsonReader.nextString()));
            }
        }

        StateEnum(String str) {
            this.value = str;
        }

        public String getValue() {
            return this.value;
        }

        /**
         * Returns the wire string, so the outer toString prints state: active rather than ACTIVE.
         */
        public String toString() {
            return String.valueOf(this.value);
        }

        /**
         * Scans the constants in declaration order and compares wire strings case-sensitively.
         * "Active" or a null argument matches nothing and returns null.
         */
        public static StateEnum fromValue(String str) {
            for (StateEnum stateEnum : values()) {
                if (String.valueOf(stateEnum.value).equals(str)) {
                    return stateEnum;
                }
            }
            return null;
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        UpdateTFOPPhoneRequest updateTFOPPhoneRequest = (UpdateTFOPPhoneRequest) obj;
        // Enum constants are singletons, so the state comparison amounts to an identity check. The
        // other two fields compare by value, with two nulls counting as equal.
        return Objects.equals(this.flatId, updateTFOPPhoneRequest.flatId) && Objects.equals(this.phone, updateTFOPPhoneRequest.phone) && Objects.equals(this.state, updateTFOPPhoneRequest.state);
    }

    @Override
    public String toString() {
        return "class UpdateTFOPPhoneRequest {\n    flatId: " + toIndentedString(this.flatId) + "\n    phone: " + toIndentedString(this.phone) + "\n    state: " + toIndentedString(this.state) + "\n}";
    }

    private String toIndentedString(Object obj) {
        if (obj == null) {
            return "null";
        }
        // Indents each continuation line of the value's toString by four spaces. Null prints as
        // the word null.
        return obj.toString().replace("\n", "\n    ");
    }

    public UpdateTFOPPhoneRequest flatId(Integer num) {
        this.flatId = num;
        return this;
    }

    @ApiModelProperty
    public Integer getFlatId() {
        return this.flatId;
    }

    @ApiModelProperty
    public String getPhone() {
        return this.phone;
    }

    @ApiModelProperty
    public StateEnum getState() {
        return this.state;
    }

    @Override
    public int hashCode() {
        return Objects.hash(this.flatId, this.phone, this.state);
    }

    public UpdateTFOPPhoneRequest phone(String str) {
        this.phone = str;
        return this;
    }

    public void setFlatId(Integer num) {
        this.flatId = num;
    }

    public void setPhone(String str) {
        this.phone = str;
    }

    public void setState(StateEnum stateEnum) {
        this.state = stateEnum;
    }

    public UpdateTFOPPhoneRequest state(StateEnum stateEnum) {
        this.state = stateEnum;
        return this;
    }
}
