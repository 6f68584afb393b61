/*
 * Holds one tariff-plan entry as a Gson-mapped bean. Each field's @SerializedName fixes its
 * snake_case JSON key, and every field starts null, so a key missing from the JSON stays null.
 * Values are set either through void setters or through fluent methods that return this, which
 * allows chains such as new TariffPlanInfoStruct().id(5).trial(true). Getters carry
 * @ApiModelProperty for the Swagger model. equals and hashCode cover the same eight fields, so two
 * instances built from identical JSON compare equal and hash alike, and toString prints each field
 * on its own indented line.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

import org.joda.time.DateTime;

public class TariffPlanInfoStruct implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("id")
  private Integer id = null;
  /**
   * The period bounds usedSince and usedTill are Double values, while nextTariffSince below is a
   * Joda DateTime, so code that compares them must convert between the two forms.
   */
  @SerializedName("used_since")
  private Double usedSince = null;
  @SerializedName("used_till")
  private Double usedTill = null;
  @SerializedName("infinite")
  private Boolean infinite = null;
  @SerializedName("trial")
  private Boolean trial = null;
  @SerializedName("first")
  private Boolean first = null;
  @SerializedName("next_tariff_plan_id")
  private Integer nextTariffPlanId = null;
  @SerializedName("next_tariff_since")
  private DateTime nextTariffSince = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {

      return false;
    } else {
      TariffPlanInfoStruct name = (TariffPlanInfoStruct) o;
      // Objects.equals treats two nulls as equal, so unset fields match each other. The chain
      // yields true only when no field differs; for example, two instances that differ only in
      // trial, true against null, are unequal.
      return !Objects.equals(id, name.id)
              || !Objects.equals(usedSince, name.usedSince)
              || !Objects.equals(usedTill, name.usedTill)
              || !Objects.equals(infinite, name.infinite)
              || !Objects.equals(trial, name.trial)
              || !Objects.equals(first, name.first)
              || !Objects.equals(nextTariffPlanId, name.nextTariffPlanId)
              || !Objects.equals(nextTariffSince, name.nextTariffSince)? false : true;
    }
  }

  @Override
  public String toString() {
    return "class TariffPlanInfoStruct {\n    id: " + toIndentedString(id) + "\n    usedSince: " + toIndentedString(usedSince) + "\n    usedTill: " + toIndentedString(usedTill) + "\n    infinite: " + toIndentedString(infinite) + "\n    trial: " + toIndentedString(trial) + "\n    first: " + toIndentedString(first) + "\n    nextTariffPlanId: " + toIndentedString(nextTariffPlanId) + "\n    nextTariffSince: " + toIndentedString(nextTariffSince) + "\n}";
  }

  /**
   * Shifts every line after the first by four spaces so that a value's own multi-line text lines
   * up under its field name; for example "a\nb" becomes "a\n    b". A null value prints as the
   * text null.
   */
  private String toIndentedString(Object o) {
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  /**
   * Stores the argument in first and returns this, so it can be chained like the other fluent
   * methods.
   */
  public TariffPlanInfoStruct first(Boolean user) {
    this.first = user;
    return this;
  }

  @ApiModelProperty
  public Integer getId() {
    return this.id;
  }

  @ApiModelProperty
  public Integer getNextTariffPlanId() {
    return this.nextTariffPlanId;
  }

  @ApiModelProperty
  public DateTime getNextTariffSince() {
    return this.nextTariffSince;
  }

  @ApiModelProperty
  public Double getUsedSince() {
    return this.usedSince;
  }

  @ApiModelProperty
  public Double getUsedTill() {
    return this.usedTill;
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so instances that are equal also get
    // equal hash codes.
    return (Arrays.hashCode(new Object[]{this.id, this.usedSince, this.usedTill, this.infinite, this.trial, this.first, this.nextTariffPlanId, this.nextTariffSince}));
  }

  public TariffPlanInfoStruct id(Integer id) {
    this.id = id;
    return this;
  }

  public TariffPlanInfoStruct infinite(Boolean infinite) {
    this.infinite = infinite;
    return this;
  }

  /**
   * The is-prefixed getters return the Boolean wrapper, so they yield null rather than false when
   * the key was absent from the JSON.
   */
  @ApiModelProperty
  public Boolean isInfinite() {
    return this.infinite;
  }

  @ApiModelProperty
  public Boolean isFirst() {
    return this.first;
  }

  @ApiModelProperty
  public Boolean isTrial() {
    return this.trial;
  }

  public TariffPlanInfoStruct nextTariffPlanId(Integer nextTariffPlanId) {
    this.nextTariffPlanId = nextTariffPlanId;
    return this;
  }

  public TariffPlanInfoStruct nextTariffSince(DateTime nextTariffSince) {
    this.nextTariffSince = nextTariffSince;
    return this;
  }

  public void setFirst(Boolean first) {
    this.first = first;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public void setInfinite(Boolean infinite) {
    this.infinite = infinite;
  }

  public void setNextTariffPlanId(Integer nextTariffPlanId) {
    this.nextTariffPlanId = nextTariffPlanId;
  }

  public void setNextTariffSince(DateTime nextTariffSince) {
    this.nextTariffSince = nextTariffSince;
  }

  public void setTrial(Boolean trial) {
    this.trial = trial;
  }

  public void setUsedSince(Double usedSince) {
    this.usedSince = usedSince;
  }

  public void setUsedTill(Double usedTill) {
    this.usedTill = usedTill;
  }

  public TariffPlanInfoStruct trial(Boolean trial) {
    this.trial = trial;
    return this;
  }

  public TariffPlanInfoStruct usedSince(Double usedSince) {
    this.usedSince = usedSince;
    return this;
  }

  public TariffPlanInfoStruct usedTill(Double usedTill) {
    this.usedTill = usedTill;
    return this;
  }
}
