/*
 * Holds five picture strings for the Android variant of an alarm event kind, under the JSON keys
 * x16, x24, x32, x48 and x64. Gson fills the fields by those keys when it parses the pics_android
 * object. Fields start as null and are set through plain setters or chainable methods. Equality
 * and the hash code compare all five strings, and toString prints them line by line.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * AlarmEventKindPicsAndroid
 */

public class AlarmEventKindPicsAndroid implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    /**
     * SerializedName fixes the JSON key, so renaming the field keeps parsing intact.
     */
    @SerializedName("x16")
    private String x16 = null;

    @SerializedName("x24")
    private String x24 = null;

    @SerializedName("x32")
    private String x32 = null;

    @SerializedName("x48")
    private String x48 = null;

    @SerializedName("x64")
    private String x64 = null;

    /**
     * Get x16
     * @return x16
     **/
    @ApiModelProperty
    public String getX16() {
        return x16;
    }

    /**
     * Get x24
     * @return x24
     **/
    @ApiModelProperty
    public String getX24() {
        return x24;
    }

    /**
     * Get x32
     * @return x32
     **/
    @ApiModelProperty
    public String getX32() {
        return x32;
    }

    /**
     * Get x48
     * @return x48
     **/
    @ApiModelProperty
    public String getX48() {
        return x48;
    }

    /**
     * Get x64
     * @return x64
     **/
    @ApiModelProperty
    public String getX64() {
        return x64;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass keeps a subclass instance unequal, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AlarmEventKindPicsAndroid alarmEventKindPicsAndroid = (AlarmEventKindPicsAndroid) o;
        // Strings are compared by content, and two nulls count as equal, so two unset records are
        // equal.
        return Objects.equals(this.x16, alarmEventKindPicsAndroid.x16) &&
                Objects.equals(this.x24, alarmEventKindPicsAndroid.x24) &&
                Objects.equals(this.x32, alarmEventKindPicsAndroid.x32) &&
                Objects.equals(this.x48, alarmEventKindPicsAndroid.x48) &&
                Objects.equals(this.x64, alarmEventKindPicsAndroid.x64);
    }

    @Override
    public int hashCode() {
        // Same five fields as equals, so equal records hash alike; a null string adds 0.
        return Arrays.hashCode(new Object[]{x16, x24, x32, x48, x64});
    }

    @Override
    public String toString() {

        // Output spans several lines, so an enclosing toString indents it further when it is
        // nested.
        return "class AlarmEventKindPicsAndroid {\n" +
                "    x16: " +
                toIndentedString(x16) +
                "\n" +
                "    x24: " +
                toIndentedString(x24) +
                "\n" +
                "    x32: " +
                toIndentedString(x32) +
                "\n" +
                "    x48: " +
                toIndentedString(x48) +
                "\n" +
                "    x64: " +
                toIndentedString(x64) +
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
        // Plain strings without newlines come back unchanged, for example "p" stays "p".
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Plain setter with the same effect as the chainable x16 method, but it returns nothing.
     */
    public void setX16(String x16) {
        this.x16 = x16;
    }

    public void setX24(String x24) {
        this.x24 = x24;
    }

    public void setX32(String x32) {
        this.x32 = x32;
    }

    public void setX48(String x48) {
        this.x48 = x48;
    }

    public void setX64(String x64) {
        this.x64 = x64;
    }

    /**
     * Chainable form, for example new AlarmEventKindPicsAndroid().x16("a").x64("b") sets two
     * fields on one instance.
     */
    public AlarmEventKindPicsAndroid x16(String x16) {
        this.x16 = x16;
        return this;
    }

    public AlarmEventKindPicsAndroid x24(String x24) {
        this.x24 = x24;
        return this;
    }

    public AlarmEventKindPicsAndroid x32(String x32) {
        this.x32 = x32;
        return this;
    }

    public AlarmEventKindPicsAndroid x48(String x48) {
        this.x48 = x48;
        return this;
    }

    public AlarmEventKindPicsAndroid x64(String x64) {
        this.x64 = x64;
        return this;
    }
}
