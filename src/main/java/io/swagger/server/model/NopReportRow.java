/*
 * Aggregates one report row for a user group: its id plus four lists of tariff plans, tariff plan
 * details, extra tariffs and SMS packages, each mapped by Gson to a snake_case JSON key. Each list
 * starts null and is either replaced whole through a fluent method or void setter, or grown one
 * element at a time by the matching add...Item method, which creates it on first use. equals,
 * hashCode and toString walk all five fields, so list comparison depends on element order and on
 * each element's own equals.
 */
package io.swagger.server.model;

import com.google.gson.annotations.SerializedName;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NopReportRow implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed so an absent group id stays null rather than defaulting to 0.
     */
    @SerializedName("user_group_id")
    private Integer userGroupId = null;

    /**
     * Null means the key was absent or never set; an empty list means it was present with no
     * entries, and equals tells the two apart.
     */
    @SerializedName("tariff_plans")
    private List<NopReportTariffPlan> tariffPlans = null;

    @SerializedName("tariff_plan_details")
    private List<NopReportTariffPlanDetails> tariffPlanDetails = null;

    @SerializedName("extra_tariffs")
    private List<NopReportExtraTariff> extraTariffs = null;

    @SerializedName("sms_packages")
    private List<NopReportSmsPackage> smsPackages = null;

    /**
     * On a fresh row, two calls leave extraTariffs with two elements in call order; a null
     * argument is stored as an element, not skipped.
     */
    public NopReportRow addExtraTariffsItem(NopReportExtraTariff extraTariffsItem) {
        if (this.extraTariffs == null) {
            this.extraTariffs = new ArrayList<>();
        }
        this.extraTariffs.add(extraTariffsItem);
        return this;
    }

    /**
     * Same lazy creation: only the first call on a null list allocates, and later calls append to
     * that list.
     */
    public NopReportRow addSmsPackagesItem(NopReportSmsPackage smsPackagesItem) {
        if (this.smsPackages == null) {
            this.smsPackages = new ArrayList<>();
        }
        this.smsPackages.add(smsPackagesItem);
        return this;
    }

    /**
     * If a list was supplied earlier through tariffPlanDetails or setTariffPlanDetails, the new
     * item goes into that same caller-owned list.
     */
    public NopReportRow addTariffPlanDetailsItem(NopReportTariffPlanDetails tariffPlanDetailsItem) {
        if (this.tariffPlanDetails == null) {
            this.tariffPlanDetails = new ArrayList<>();
        }
        this.tariffPlanDetails.add(tariffPlanDetailsItem);
        return this;
    }

    /**
     * Returning the row lets calls chain, e.g. row.addTariffPlansItem(a).addTariffPlansItem(b)
     * leaves [a, b].
     */
    public NopReportRow addTariffPlansItem(NopReportTariffPlan tariffPlansItem) {
        if (this.tariffPlans == null) {
            this.tariffPlans = new ArrayList<>();
        }
        this.tariffPlans.add(tariffPlansItem);
        return this;
    }

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        NopReportRow nopReportRow = (NopReportRow) o;
        // List equality is ordered and element by element, so rows holding the same plans in a
        // different order are unequal, and a null list never equals an empty one.
        return Objects.equals(this.userGroupId, nopReportRow.userGroupId) &&
                Objects.equals(this.tariffPlans, nopReportRow.tariffPlans) &&
                Objects.equals(this.tariffPlanDetails, nopReportRow.tariffPlanDetails) &&
                Objects.equals(this.extraTariffs, nopReportRow.extraTariffs) &&
                Objects.equals(this.smsPackages, nopReportRow.smsPackages);
    }

    @Override
    public String toString() {
        return "class NopReportRow {\n" +
                "    userGroupId: " + toIndentedString(userGroupId) + "\n" +
                "    tariffPlans: " + toIndentedString(tariffPlans) + "\n" +
                "    tariffPlanDetails: " + toIndentedString(tariffPlanDetails) + "\n" +
                "    extraTariffs: " + toIndentedString(extraTariffs) + "\n" +
                "    smsPackages: " + toIndentedString(smsPackages) + "\n" +
                "}";
    }

    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // A list prints on one bracketed line through its own toString, and any newlines inside
        // its elements' text receive the extra indent too.
        return o.toString().replace("\n", "\n    ");
    }

    public NopReportRow extraTariffs(List<NopReportExtraTariff> extraTariffs) {
        this.extraTariffs = extraTariffs;
        return this;
    }

    /**
     * Get extraTariffs
     * @return extraTariffs
     */
    @ApiModelProperty(value = "")
    public List<NopReportExtraTariff> getExtraTariffs() {
        // Returns the live list, so adding through it changes this row, its equality and its hash
        // code.
        return extraTariffs;
    }

    /**
     * Get smsPackages
     * @return smsPackages
     */
    @ApiModelProperty(value = "")
    public List<NopReportSmsPackage> getSmsPackages() {
        return smsPackages;
    }

    /**
     * Get tariffPlanDetails
     * @return tariffPlanDetails
     */
    @ApiModelProperty(value = "")
    public List<NopReportTariffPlanDetails> getTariffPlanDetails() {
        return tariffPlanDetails;
    }

    /**
     * Get tariffPlans
     * @return tariffPlans
     */
    @ApiModelProperty(value = "")
    public List<NopReportTariffPlan> getTariffPlans() {
        return tariffPlans;
    }

    /**
     * Get userGroupId
     * @return userGroupId
     */
    @ApiModelProperty(value = "")
    public Integer getUserGroupId() {
        return userGroupId;
    }

    @Override
    public int hashCode() {
        return Objects.hash(userGroupId, tariffPlans, tariffPlanDetails, extraTariffs, smsPackages);
    }

    /**
     * Replaces the whole list reference; later addExtraTariffsItem calls append to the list passed
     * here.
     */
    public void setExtraTariffs(List<NopReportExtraTariff> extraTariffs) {
        this.extraTariffs = extraTariffs;
    }

    public void setSmsPackages(List<NopReportSmsPackage> smsPackages) {
        this.smsPackages = smsPackages;
    }

    public void setTariffPlanDetails(List<NopReportTariffPlanDetails> tariffPlanDetails) {
        this.tariffPlanDetails = tariffPlanDetails;
    }

    public void setTariffPlans(List<NopReportTariffPlan> tariffPlans) {
        this.tariffPlans = tariffPlans;
    }

    public void setUserGroupId(Integer userGroupId) {
        this.userGroupId = userGroupId;
    }

    public NopReportRow smsPackages(List<NopReportSmsPackage> smsPackages) {
        this.smsPackages = smsPackages;
        return this;
    }

    public NopReportRow tariffPlanDetails(List<NopReportTariffPlanDetails> tariffPlanDetails) {
        this.tariffPlanDetails = tariffPlanDetails;
        return this;
    }

    public NopReportRow tariffPlans(List<NopReportTariffPlan> tariffPlans) {
        this.tariffPlans = tariffPlans;
        return this;
    }

    public NopReportRow userGroupId(Integer userGroupId) {
        this.userGroupId = userGroupId;
        return this;
    }

}
