/*
 * Holds client build, device and OS details as nullable strings; @Parcelize generates the
 * Parcelable code so instances can travel in Android bundles.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ClientInfoType(
        var buildNumber: String? = null,
        var deviceId: String? = null,
        var deviceModel: String? = null,
        var deviceVendorId: String? = null,
        var os: String? = null,
        var osVersion: String? = null
) : Parcelable
