/*
 * Describes one period of a tariff plan's use as a Gson-mapped bean: a plan id, since and till
 * bounds held as Double, and an infinite flag, all null until set. Each field has a void setter, a
 * fluent method that returns this, and an @ApiModelProperty getter. equals and hashCode both cover
 * all four fields.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Objects;

public class TariffPlanUse implements Serializable {
  private static final long serialVersionUID = 1L;
  @SerializedName("tariff_plan_id")
  private Integer tariffPlanId = null;
  @SerializedName("since")
  private Double since = null;
  @SerializedName("till")
  private Double till = null;
  @SerializedName("infinite")
  private Boolean infinite = null;

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    } else if (o == null || getClass() != o.getClass()) {
      return false;
    } else {
      TariffPlanUse name = (TariffPlanUse) o;
      // Fields are compared with Objects.equals, so null matches null, and the result is true only
      // when tariffPlanId, since, till and infinite all match.
      return !Objects.equals(tariffPlanId, name.tariffPlanId)
              || !Objects.equals(since, name.since)
              || !Objects.equals(till, name.till)
              || !Objects.equals(infinite, name.infinite) ? false : true;
    }
  }

  @Override
  public String toString() {
    return "class TariffPlanUse {\n    tariffPlanId: " + toIndentedString(tariffPlanId) + "\n    since: " + toIndentedString(since) + "\n    till: " + toIndentedString(till) + "\n    infinite: " + toIndentedString(infinite) + "\n}";
  }

  private String toIndentedString(Object o) {
    // Indents each continuation line of a value's text by four spaces, and prints the text null
    // for a null value.
    return o == null ? "null" : o.toString().replace("\n", "\n    ");
  }

  @ApiModelProperty
  public Double getSince() {
    return this.since;
  }

  @ApiModelProperty
  public Integer getTariffPlanId() {
    return this.tariffPlanId;
  }

  @ApiModelProperty
  public Double getTill() {
    return this.till;
  }

  @Override
  public int hashCode() {
    // Hashes the same four fields that equals compares, keeping hash codes consistent with
    // equality.
    return (Arrays.hashCode(new Object[]{this.tariffPlanId, this.since, this.till, this.infinite}));
  }

  public TariffPlanUse infinite(Boolean infinite) {
    this.infinite = infinite;
    return this;
  }

  /**
   * Returns the Boolean wrapper, so a missing infinite key reads as null rather than false.
   */
  @ApiModelProperty
  public Boolean isInfinite() {
    return this.infinite;
  }

  public void setInfinite(Boolean infinite) {
    this.infinite = infinite;
  }

  public void setSince(Double since) {
    this.since = since;
  }

  public void setTariffPlanId(Integer tariffPlanId) {
    this.tariffPlanId = tariffPlanId;
  }

  public void setTill(Double till) {
    this.till = till;
  }

  public TariffPlanUse since(Double since) {
    this.since = since;
    return this;
  }

  public TariffPlanUse tariffPlanId(Integer tariffPlanId) {
    this.tariffPlanId = tariffPlanId;
    return this;
  }

  public TariffPlanUse till(Double till) {
    this.till = till;
    return this;
  }
}
