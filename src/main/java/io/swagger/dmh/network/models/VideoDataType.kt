/*
 * Parcelable video stream data holding a camera uid, configure string and two tokens, all optional
 * strings defaulting to null.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoDataType(
    val cameraUid: String? = null,
    val configure: String? = null,
    val streamToken: String? = null,
    val utoken: String? = null
) : Parcelable
