/*
 * Holds the same fields as VideoDataType except cameraUid: configure, streamToken and utoken, all
 * nullable strings.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoDataV2Type(
    val configure: String? = null,
    val streamToken: String? = null,
    val utoken: String? = null
) : Parcelable
