/*
 * Gson-mapped list response pairing a status string with the returned UserTariffPlan entries;
 * either may be null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserTariffPlansIndexResponse (
    @SerializedName("status")
    val status: String? = null,

    @SerializedName("tariff_plans")
    val tariffPlans: List<UserTariffPlan>? = null
)
