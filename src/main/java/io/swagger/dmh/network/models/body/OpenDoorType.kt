package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Both fields default to 0, so neither can ever be null.
 */
@Parcelize
data class OpenDoorType (
    /* Задержка перед закрытием замка (миллисекунд) */
    var delay: Int = 0,

    /* Номер реле (для домофонов с несколькими замками) */
    var relay: Int = 0
): Parcelable {
}
