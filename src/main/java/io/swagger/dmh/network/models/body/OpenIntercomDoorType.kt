package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Same delay and relay as OpenDoorType, plus userId defaulting to 0L.
 */
@Parcelize
data class OpenIntercomDoorType (
    /* Задержка перед закрытием замка (миллисекунд) */
    var delay: Int = 0,

    /* Номер реле (для домофонов с несколькими замками) */
    var relay: Int = 0,

    var userId: Long = 0L
): Parcelable {
}
