@file:JvmName("TariffRemainderStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.TariffRemainderStruct

/**
* Converts [TariffRemainderStruct] to [TariffRemainderStructType].
*/
fun TariffRemainderStruct
        .toTariffRemainderStructType(): TariffRemainderStructType = TariffRemainderStructType(
        bookmarkSeconds = this.bookmarkSeconds,
        clipsCount = this.clipsCount,
        invitesCount = this.invitesCount
)
