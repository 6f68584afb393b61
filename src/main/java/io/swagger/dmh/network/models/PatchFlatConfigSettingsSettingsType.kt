package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Defaults to false, so an instance built without arguments carries false.
 */
@Parcelize
data class PatchFlatConfigSettingsSettingsType (

    /* Признак того, что переадресация звонка запрещена (true) или разрешена (false) */
    val isAllowCallRedirect: Boolean = false

) : Parcelable
