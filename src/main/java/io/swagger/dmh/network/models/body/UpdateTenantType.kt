/*
 * Parcelable tenant update body in which lists default to empty and strings to null; flatId and
 * phone are var, so they can be reassigned after construction.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class UpdateTenantType (
    val accessedCameraUids : List<String> = listOf(),
    val cameraGroupIds : List<Int> = listOf(),
    val firstName : String? = null,
    var flatId : Int = 0,
    val lastName : String? = null,
    val patronym : String? = null,
    var phone : String? = null,
    val userSubgroupIds : List<Int> = listOf()
) : Parcelable
