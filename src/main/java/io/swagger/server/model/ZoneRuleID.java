/*
 * Holds one zone rule, meaning a named point (lat, lng) with a radius, an enter and a leave
 * RuleSwitcher, and an id, and it can be serialized both through Gson and through Java
 * serialization. Gson reads and writes each field under its @SerializedName key, and the getters
 * carry Swagger model annotations. Fields can be filled by chained calls such as
 * name("x").radius(100) or by void setters. equals and hashCode both use all seven fields, so
 * instances used as map keys must not be changed afterwards.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

@ApiModel
public class ZoneRuleID implements Serializable {
    /**
     * Fixed stream version for Java serialization, checked against the class when an instance is
     * read back.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Gson uses this key, not the Java field name, so renaming the field leaves the JSON
     * unchanged. A key missing from the input leaves the field null.
     */
    @SerializedName("name")
    private String name = null;
    @SerializedName("lat")
    private Float lat = null;
    @SerializedName("lng")
    private Float lng = null;
    @SerializedName("radius")
    private Integer radius = null;
    @SerializedName("enter")
    private RuleSwitcher enter = null;
    @SerializedName("leave")
    private RuleSwitcher leave = null;
    @SerializedName("id")
    private Integer id = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared instead of using instanceof, so an instance of a subclass is never
        // equal to a plain ZoneRuleID.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ZoneRuleID zoneRuleID = (ZoneRuleID) o;
        // Objects.equals counts two nulls as equal. For the Float fields, Float.equals compares
        // bits, so 0.0f and -0.0f differ while NaN equals NaN.
        return Objects.equals(this.name, zoneRuleID.name) &&
                Objects.equals(this.lat, zoneRuleID.lat) &&
                Objects.equals(this.lng, zoneRuleID.lng) &&
                Objects.equals(this.radius, zoneRuleID.radius) &&
                Objects.equals(this.enter, zoneRuleID.enter) &&
                Objects.equals(this.leave, zoneRuleID.leave) &&
                Objects.equals(this.id, zoneRuleID.id);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ZoneRuleID {\n");

        // Each value goes through toIndentedString, so a multi-line nested value such as enter
        // stays indented under its label.
        sb.append("    name: ").append(toIndentedString(name)).append("\n");
        sb.append("    lat: ").append(toIndentedString(lat)).append("\n");
        sb.append("    lng: ").append(toIndentedString(lng)).append("\n");
        sb.append("    radius: ").append(toIndentedString(radius)).append("\n");
        sb.append("    enter: ").append(toIndentedString(enter)).append("\n");
        sb.append("    leave: ").append(toIndentedString(leave)).append("\n");
        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the literal text null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Only line breaks inside the value gain four spaces, so "a\nb" becomes "a\n    b" and the
        // first line stays where the label put it.
        return o.toString().replace("\n", "\n    ");
    }

    /**
     * Fluent setter that returns this, so calls can be chained, as in new
     * ZoneRuleID().enter(r).leave(s).
     */
    public ZoneRuleID enter(RuleSwitcher enter) {
        this.enter = enter;
        return this;
    }

    /**
     * Get enter
     *
     * @return enter
     **/
    @ApiModelProperty
    public RuleSwitcher getEnter() {
        return enter;
    }

    /**
     * Get id
     *
     * @return id
     **/
    @ApiModelProperty
    public Integer getId() {
        return id;
    }

    /**
     * Get lat
     *
     * @return lat
     **/
    @ApiModelProperty
    public Float getLat() {
        return lat;
    }

    /**
     * Get leave
     *
     * @return leave
     **/
    @ApiModelProperty
    public RuleSwitcher getLeave() {
        return leave;
    }

    /**
     * Get lng
     *
     * @return lng
     **/
    @ApiModelProperty
    public Float getLng() {
        return lng;
    }

    /**
     * Get name
     *
     * @return name
     **/
    @ApiModelProperty
    public String getName() {
        return name;
    }

    /**
     * Get radius
     *
     * @return radius
     **/
    @ApiModelProperty
    public Integer getRadius() {
        return radius;
    }

    @Override
    public int hashCode() {
        // Hashes the same seven fields that equals compares, in a fixed order. Null entries count
        // as 0, so equal objects always get equal hashes.
        return Arrays.hashCode(new java.lang.Object[]{name, lat, lng, radius, enter, leave, id});
    }

    public ZoneRuleID id(Integer id) {
        this.id = id;
        return this;
    }

    public ZoneRuleID lat(Float lat) {
        this.lat = lat;
        return this;
    }

    public ZoneRuleID leave(RuleSwitcher leave) {
        this.leave = leave;
        return this;
    }

    public ZoneRuleID lng(Float lng) {
        this.lng = lng;
        return this;
    }

    public ZoneRuleID name(String name) {
        this.name = name;
        return this;
    }

    public ZoneRuleID radius(Integer radius) {
        this.radius = radius;
        return this;
    }

    /**
     * The void setters assign the same fields as the fluent methods, for code that expects
     * bean-style setters.
     */
    public void setEnter(RuleSwitcher enter) {
        this.enter = enter;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLat(Float lat) {
        this.lat = lat;
    }

    public void setLeave(RuleSwitcher leave) {
        this.leave = leave;
    }

    public void setLng(Float lng) {
        this.lng = lng;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRadius(Integer radius) {
        this.radius = radius;
    }
}
