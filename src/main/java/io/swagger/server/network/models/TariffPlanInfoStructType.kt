/*
 * A serializable network model of a tariff plan's state: usage bounds, flags for infinite, trial
 * and first plans, and the next plan with its start time.
 */
package io.swagger.server.network.models

import java.io.Serializable

import org.joda.time.DateTime

data class TariffPlanInfoStructType(

        val id: Int? = null,
        val usedSince: Double? = null,
        val usedTill: Double? = null,

        val infinite: Boolean? = null,
        val trial: Boolean? = null,
        val first: Boolean? = null,
        val nextTariffPlanId: Int? = null,
        val nextTariffSince: DateTime? = null
) : Serializable
