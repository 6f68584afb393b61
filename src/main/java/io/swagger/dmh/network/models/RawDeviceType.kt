/*
 * Parcelable device record in which every field has a default, so it can be built with no
 * arguments.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Only description, id and isOnline are public; the private fields still count in equals, toString
 * and parceling.
 */
@Parcelize
data class RawDeviceType(
    private val cameraUid: String?=null,
    val description: String?=null,
    private val entrance: Int=0,
    val id: Int=0,
    private val modelId: Int=0,
    private val modelName: String?=null,
    private val serialNumber: String?=null,
    private val type: Int=0,
    private val vendorId: Int=0,
    private val vendorName: String?=null,
    val isOnline: Boolean?=false
) : Parcelable
