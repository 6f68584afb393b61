/*
 * Describes one alarm event kind: its integer kind, name, description, cap name, color, a web
 * picture string, and nested picture records for iOS and Android. Gson maps each field through
 * SerializedName, and the two nested records are parsed from the JSON objects under pics_ios and
 * pics_android. Fields start as null and are set through chainable methods or plain setters.
 * Equality and the hash code depend on the equals and hashCode of the nested records, and toString
 * nests their text with extra indentation.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

/**
 * AlarmEventKind
 */

public class AlarmEventKind implements Serializable {

    /**
     * Fixed version id for Java serialization; changing it makes instances serialized earlier
     * unreadable.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("kind")
    private Integer kind = null;

    @SerializedName("name")
    private String name = null;

    @SerializedName("description")
    private String description = null;

    /**
     * The JSON key is cap_name; SerializedName, not the Java name, fixes the key.
     */
    @SerializedName("cap_name")
    private String capName = null;

    @SerializedName("color")
    private String color = null;

    @SerializedName("pic_web")
    private String picWeb = null;

    /**
     * Read from the JSON key pics_ios into an AlarmEventKindPicsIOS object; a missing key leaves
     * it null.
     */
    @SerializedName("pics_ios")
    private AlarmEventKindPicsIOS picsIos = null;

    /**
     * Read from the JSON key pics_android into an AlarmEventKindPicsAndroid, whose five string
     * fields Gson fills by key.
     */
    @SerializedName("pics_android")
    private AlarmEventKindPicsAndroid picsAndroid = null;

    /**
     * Get capName
     * @return capName
     **/
    @ApiModelProperty
    public String getCapName() {
        return capName;
    }

    /**
     * Get color
     * @return color
     **/
    @ApiModelProperty
    public String getColor() {
        return color;
    }

    /**
     * Get description
     * @return description
     **/
    @ApiModelProperty
    public String getDescription() {
        return description;
    }

    /**
     * Get kind
     * @return kind
     **/
    @ApiModelProperty
    public Integer getKind() {
        return kind;
    }

    /**
     * Get name
     * @return name
     **/
    @ApiModelProperty
    public String getName() {
        return name;
    }

    /**
     * Get picWeb
     * @return picWeb
     **/
    @ApiModelProperty
    public String getPicWeb() {
        return picWeb;
    }

    /**
     * Get picsAndroid
     * @return picsAndroid
     **/
    @ApiModelProperty
    public AlarmEventKindPicsAndroid getPicsAndroid() {
        return picsAndroid;
    }

    /**
     * Get picsIos
     * @return picsIos
     **/
    @ApiModelProperty
    public AlarmEventKindPicsIOS getPicsIos() {
        return picsIos;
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
        AlarmEventKind alarmEventKind = (AlarmEventKind) o;
        // The nested picsIos and picsAndroid objects are compared through their own equals, so two
        // kinds are equal only when those records match field by field.
        return Objects.equals(this.kind, alarmEventKind.kind) &&
                Objects.equals(this.name, alarmEventKind.name) &&
                Objects.equals(this.description, alarmEventKind.description) &&
                Objects.equals(this.capName, alarmEventKind.capName) &&
                Objects.equals(this.color, alarmEventKind.color) &&
                Objects.equals(this.picWeb, alarmEventKind.picWeb) &&
                Objects.equals(this.picsIos, alarmEventKind.picsIos) &&
                Objects.equals(this.picsAndroid, alarmEventKind.picsAndroid);
    }

    @Override
    public int hashCode() {
        // Same eight fields as equals, so equal kinds hash alike; the nested records add their own
        // hash codes, and null adds 0.
        return Arrays.hashCode(new Object[]{kind, name, description, capName, color, picWeb, picsIos, picsAndroid});
    }

    @Override
    public String toString() {

        // Nested records print through their own toString. For example, picsAndroid's line "
        // x16: null" becomes indented by eight spaces, and its closing brace by four.
        return "class AlarmEventKind {\n" +
                "    kind: " +
                toIndentedString(kind) +
                "\n" +
                "    name: " +
                toIndentedString(name) +
                "\n" +
                "    description: " +
                toIndentedString(description) +
                "\n" +
                "    capName: " +
                toIndentedString(capName) +
                "\n" +
                "    color: " +
                toIndentedString(color) +
                "\n" +
                "    picWeb: " +
                toIndentedString(picWeb) +
                "\n" +
                "    picsIos: " +
                toIndentedString(picsIos) +
                "\n" +
                "    picsAndroid: " +
                toIndentedString(picsAndroid) +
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
        // Replacing each newline with a newline plus four spaces is what shifts the nested
        // records' lines right.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Chainable form, for example new AlarmEventKind().kind(3).name("n").color("c") builds one
     * instance.
     */
    public AlarmEventKind capName(String capName) {
        this.capName = capName;
        return this;
    }

    public AlarmEventKind color(String color) {
        this.color = color;
        return this;
    }

    public AlarmEventKind description(String description) {
        this.description = description;
        return this;
    }

    public AlarmEventKind kind(Integer kind) {
        this.kind = kind;
        return this;
    }

    public AlarmEventKind name(String name) {
        this.name = name;
        return this;
    }

    public AlarmEventKind picWeb(String picWeb) {
        this.picWeb = picWeb;
        return this;
    }

    /**
     * Stores the given object itself, so later changes to it show through this kind.
     */
    public AlarmEventKind picsAndroid(AlarmEventKindPicsAndroid picsAndroid) {
        this.picsAndroid = picsAndroid;
        return this;
    }

    public AlarmEventKind picsIos(AlarmEventKindPicsIOS picsIos) {
        this.picsIos = picsIos;
        return this;
    }

    /**
     * Same assignment as the chainable capName method, without returning the instance.
     */
    public void setCapName(String capName) {
        this.capName = capName;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setKind(Integer kind) {
        this.kind = kind;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicWeb(String picWeb) {
        this.picWeb = picWeb;
    }

    /**
     * Accepts null, which toString then prints as null.
     */
    public void setPicsAndroid(AlarmEventKindPicsAndroid picsAndroid) {
        this.picsAndroid = picsAndroid;
    }

    public void setPicsIos(AlarmEventKindPicsIOS picsIos) {
        this.picsIos = picsIos;
    }
}
