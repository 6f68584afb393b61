/*
 * Maps the House model onto the parcelable HouseType, and JvmName fixes the Java class name that
 * holds this extension.
 */
@file:JvmName("HouseTypeKt")

package io.swagger.dmh.network.models

import io.swagger.dmh.model.House
import io.swagger.dmh.network.unboxInt

/**
 * The three ids go through unboxInt to fit the plain Int fields. A null flatList becomes an empty
 * list, and each flat is converted with toFlatType.
 */
fun House.toHouseType() = HouseType(
    addressCode = addressCode,
    building = building,
    buildingPart = buildingPart,
    buildingNumber = buildingNumber,
    createdAt = createdAt,
    city = city,
    id = id.unboxInt(),
    mrfId = mrfId.unboxInt(),
    rfId = rfId.unboxInt(),
    street = street,
    devicesCount = devicesCount,
    flatList = flatList?.map { it.toFlatType() } ?: listOf()
)
