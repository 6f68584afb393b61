/*
 * Immutable, Parcelable record of one support company's contact details; every field has a
 * default, so construction needs no arguments.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

@Parcelize
data class SupportCompanyType (

    val email: String? = null,

    val id: Long = 0,

    val logoUrl: String? = null,

    val name: String? = null,

    val openingHours: String? = null,

    val phoneNumbers: List<String> = listOf(),

    val type: String? = null
) : Parcelable
