/*
 * Converts the Flat model into the parcelable FlatType form.
 */
package io.swagger.dmh.network.models

import io.swagger.dmh.model.Flat
import io.swagger.dmh.network.SafeUnbox

/**
 * Each numeric field goes through SafeUnbox to fit FlatType's non-null primitive fields, and
 * createdAt is passed as is.
 */
fun Flat.toFlatType(): FlatType =
    FlatType(
        createdAt = createdAt,
        entrance = SafeUnbox.unboxInt(entrance),
        houseId = SafeUnbox.unboxInt(houseId),
        id = SafeUnbox.unboxLong(id),
        number = SafeUnbox.unboxInt(number),
        floor = SafeUnbox.unboxInt(floor)
    )
