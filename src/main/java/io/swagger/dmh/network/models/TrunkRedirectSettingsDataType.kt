package io.swagger.dmh.network.models

import android.os.Parcelable
import io.swagger.dmh.network.models.body.TrunkRedirectSettingsType
import kotlinx.android.parcel.Parcelize

/**
 * TRUNK REDIRECT SETTINGS WRAPPER
 */
@Parcelize
data class TrunkRedirectSettingsDataType(
    val data: TrunkRedirectSettingsType? = null
) : Parcelable
