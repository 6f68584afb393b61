/*
 * Models a company record with address, contact, logo, status and map coordinates as a Parcelable
 * data class, so it can be passed between Android components.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * Every field has a default, so absent values become null, false, 0L or 0.0, and unset coordinates
 * look like the point 0,0.
 */
@Parcelize
data class UStoreCompanyType(
    val city: String? = null,
    val deletedAt: DateTime? = null,
    val description: String? = null,
    val isEnabled: Boolean = false,
    val house: String? = null,
    val id: Long = 0L,
    val latitude: Double = 0.0,
    val logoUrl: String? = null,
    val longitude: Double = 0.0,
    val office: String? = null,
    val phone: String? = null,
    val status: String? = null,
    val street: String? = null,
    val vcCompanyId: Long = 0L
) : Parcelable
