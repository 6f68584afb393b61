package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * isOpened defaults to false, so a response without it reads as not opened; reason may be null.
 */
@Parcelize
data class OpenDoorStatusType (

    /* IP адрес устройства через которое была попытка открыть дверь */
    val ipAddress: kotlin.String? = null,

    /* Модель устройства EasyXS или Ovision через которое была попытка открыть дверь */
    val model: kotlin.String? = null,

    /* Дверь открыта или нет */
    val isOpened: Boolean = false,

    val reason: kotlin.String? = null

) : Parcelable
