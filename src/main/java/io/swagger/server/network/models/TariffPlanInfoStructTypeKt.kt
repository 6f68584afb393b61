@file:JvmName("TariffPlanInfoStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.TariffPlanInfoStruct

/**
 * Builds the network type from the tariff plan model one field at a time. The boolean flags are
 * read through the model's is-prefixed getters.
 */
fun TariffPlanInfoStruct.toTariffPlanInfoStructType() = TariffPlanInfoStructType(
        id = id,
        usedSince = usedSince,
        usedTill = usedTill,
        infinite = isInfinite,
        trial = isTrial,
        first = isFirst,
        nextTariffPlanId = nextTariffPlanId,
        nextTariffSince = nextTariffSince
)
