/*
 * Mutable, Parcelable set of company fields: name, description, address parts, registration codes,
 * owner login, coordinates, plan and numeric ids.
 */
package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Primitive fields default to false, 0 or 0.0 rather than null, so an unset value reads the same
 * as a real zero; every string field defaults to null.
 */
@Parcelize
data class CompanyType(
        var city: String? = null,
        var description: String? = null,
        var isDryRun: Boolean = false,
        var externalAccountCode: String? = null,
        var house: String? = null,
        var inn: String? = null,
        var kpp: String? = null,
        var latitude: Double = 0.0,
        var longitude: Double = 0.0,
        var name: String? = null,
        var office: String? = null,
        var ogrn: String? = null,
        var ownerEmail: String? = null,
        var ownerPassword: String? = null,
        var planSlug: String? = null,
        var region: Int = 0,
        var resellerId: Int = 0,
        var skinId: Int = 0,
        var ssoUserId: String? = null,
        var ssoUserName: String? = null,
        var street: String? = null,
        var utcOffset: Int = 0
) : Parcelable
