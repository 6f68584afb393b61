package io.swagger.dmh.network.models

import io.swagger.dmh.model.Houses
import io.swagger.dmh.network.unboxInt

/*
Маппинг
 */
fun Houses.toHousesType() = HousesType(
    page.unboxInt(),
    perPage.unboxInt(),
    total.unboxInt(),
    houses?.map { it.toHouseType() }.orEmpty()
)
