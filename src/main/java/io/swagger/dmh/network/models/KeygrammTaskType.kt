package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class KeygrammTaskType (

    /* Идентификатор задачи экспорта ключей KeyGramm полученный после отправки экспорта */
    val taskId: kotlin.String? = null

) : Parcelable
