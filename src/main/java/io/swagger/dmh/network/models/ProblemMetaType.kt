package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Position defaults to 0, which is also the first array index, so a missing position reads the
 * same as index 0.
 */
@Parcelize
data class ProblemMetaType (

    /* Название поля в запросе в котором обнаружена ошибка */
    val field: kotlin.String? = null,

    /* Позиция (для массивов) в запросе - индекс массива в котором обнаружена ошибка - начиная с 0 */
    val position: kotlin.Int = 0,

    /* Причина появления ошибки (или код ошибки если страница ошибки не отображается шлюзом) */
    val reason: kotlin.String? = null

) : Parcelable
