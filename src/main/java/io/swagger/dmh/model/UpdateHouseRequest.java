/*
 * Holds the fields of a house update as a Gson-serialisable value object, where each field maps to
 * a snake_case JSON key through @SerializedName and starts as null. Callers fill it either through
 * the fluent methods, which assign and return the same instance so calls can be chained, or
 * through the plain setters. The getters hand back the stored references directly. equals and
 * hashCode cover all eight fields, so two requests holding the same values are equal whatever
 * order they were filled in. toString prints the fields in a nested, indented block.
 */
package io.swagger.dmh.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UpdateHouseRequest implements Serializable {
    /**
     * Fixed so Java serialization matches streams from builds that keep this value, whatever the
     * JVM would otherwise compute from the class shape.
     */
    private static final long serialVersionUID = 1L;
    @SerializedName("address_code")
    private String addressCode = null;
    @SerializedName("building_number")
    private String buildingNumber = null;
    @SerializedName("building_part")
    private String buildingPart = null;
    @SerializedName("city")
    private String city = null;
    @SerializedName("companies")
    private List<Integer> companies = null;
    @SerializedName("mrf_id")
    private Integer mrfId = null;
    @SerializedName("rf_id")
    private Integer rfId = null;
    @SerializedName("street")
    private String street = null;

    /**
     * Creates the ArrayList on the first call only, so an untouched request keeps companies null
     * and Gson's default output leaves the key out. Items are appended in call order and
     * duplicates are kept: addCompaniesItem(3).addCompaniesItem(3) yields [3, 3].
     */
    public UpdateHouseRequest addCompaniesItem(Integer companiesItem) {
        if (this.companies == null) {
            this.companies = new ArrayList<Integer>();
        }
        this.companies.add(companiesItem);
        return this;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        UpdateHouseRequest updateHouseRequest = (UpdateHouseRequest) o;
        // Objects.equals treats two nulls as equal. The companies lists compare element by element
        // in order, so [1, 2] and [2, 1] differ.
        return Objects.equals(this.addressCode, updateHouseRequest.addressCode)
                && Objects.equals(this.buildingNumber, updateHouseRequest.buildingNumber)
                && Objects.equals(this.buildingPart, updateHouseRequest.buildingPart)
                && Objects.equals(this.city, updateHouseRequest.city)
                && Objects.equals(this.companies, updateHouseRequest.companies)
                && Objects.equals(this.mrfId, updateHouseRequest.mrfId)
                && Objects.equals(this.rfId, updateHouseRequest.rfId)
                && Objects.equals(this.street, updateHouseRequest.street);
    }

    @Override
    public String toString() {
        return "class UpdateHouseRequest {\n    addressCode: " + toIndentedString(this.addressCode) + "\n    buildingNumber: " + toIndentedString(this.buildingNumber) + "\n    buildingPart: " + toIndentedString(this.buildingPart) + "\n    city: " + toIndentedString(this.city) + "\n    companies: " + toIndentedString(this.companies) + "\n    mrfId: " + toIndentedString(this.mrfId) + "\n    rfId: " + toIndentedString(this.rfId) + "\n    street: " + toIndentedString(this.street) + "\n}";
    }

    /**
     * A null value prints as the word null. Otherwise every line after the first of the value's
     * own toString is indented by four more spaces, so a nested model lines up under its field
     * label: "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }

    public UpdateHouseRequest addressCode(String addressCode) {
        this.addressCode = addressCode;
        return this;
    }

    public UpdateHouseRequest buildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
        return this;
    }

    public UpdateHouseRequest buildingPart(String buildingPart) {
        this.buildingPart = buildingPart;
        return this;
    }

    public UpdateHouseRequest city(String city) {
        this.city = city;
        return this;
    }

    /**
     * Keeps the caller's list itself, not a copy, so later changes to that list show up in this
     * request, and addCompaniesItem appends to the caller's list.
     */
    public UpdateHouseRequest companies(List<Integer> companies) {
        this.companies = companies;
        return this;
    }

    @ApiModelProperty
    public String getAddressCode() {
        return this.addressCode;
    }

    @ApiModelProperty
    public String getBuildingNumber() {
        return this.buildingNumber;
    }

    @ApiModelProperty
    public String getBuildingPart() {
        return this.buildingPart;
    }

    @ApiModelProperty
    public String getCity() {
        return this.city;
    }

    @ApiModelProperty
    public List<Integer> getCompanies() {
        return this.companies;
    }

    @ApiModelProperty
    public Integer getMrfId() {
        return this.mrfId;
    }

    @ApiModelProperty
    public Integer getRfId() {
        return this.rfId;
    }

    @ApiModelProperty
    public String getStreet() {
        return this.street;
    }

    @Override
    public int hashCode() {
        // Hashes the same eight fields that equals compares, so equal requests get equal hashes.
        // Changing a field after the object is stored in a hash-based collection changes its hash
        // and can strand it there.
        return Objects.hash(this.addressCode, this.buildingNumber, this.buildingPart, this.city, this.companies, this.mrfId, this.rfId, this.street);
    }

    public UpdateHouseRequest mrfId(Integer mrfId) {
        this.mrfId = mrfId;
        return this;
    }

    public UpdateHouseRequest rfId(Integer rfId) {
        this.rfId = rfId;
        return this;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public void setBuildingNumber(String buildingNumber) {
        this.buildingNumber = buildingNumber;
    }

    public void setBuildingPart(String buildingPart) {
        this.buildingPart = buildingPart;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Same reference semantics as the fluent companies(): the given list is stored as is, and null
     * resets the field to unset.
     */
    public void setCompanies(List<Integer> companies) {
        this.companies = companies;
    }

    public void setMrfId(Integer mrfId) {
        this.mrfId = mrfId;
    }

    public void setRfId(Integer rfId) {
        this.rfId = rfId;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public UpdateHouseRequest street(String street) {
        this.street = street;
        return this;
    }
}
