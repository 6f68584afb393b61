/*
 * Parcelable request body for creating a tenant, which toCreateTenant turns into the Swagger
 * CreateTenant. The lists default to empty and flatId defaults to 0, so a freshly built instance
 * never holds null lists.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class CreateTenantType(
    var accessedCameraUids: List<String> = emptyList(),
    var cameraGroupIds: List<Int> = emptyList(),
    var email: String? = null,
    var firstName: String? = null,
    var flatId: Int = 0,
    var lastName: String? = null,
    var password: String? = null,
    var patronym: String? = null,
    var phone: String? = null,
    var userSubgroupIds: List<Int> = emptyList(),
) : Parcelable
