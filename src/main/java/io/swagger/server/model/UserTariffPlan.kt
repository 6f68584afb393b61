/*
 * Serializable tariff plan record filled by Gson from the listed JSON keys; each setter is
 * private, so Kotlin callers can only read the values, while Gson writes the backing fields
 * directly by reflection.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

class UserTariffPlan : Serializable {
    
    /**
     * Reuses the kind enum nested in Camera, so a plan's camera kind shares that enum's values.
     */
    @SerializedName("camera_kind")
    var cameraKind: Camera.KindEnum? = null
        private set
    @SerializedName("external_slug")
    var externalSlug: String? = null
        private set
    @SerializedName("id")
    var id: Int? = null
        private set
    @SerializedName("is_basic")
    var isBasic: Boolean? = null
        private set
    @SerializedName("reseller_id")
    var resellerId: Int? = null
        private set
    @SerializedName("slug")
    var slug: String? = null
        private set
    @SerializedName("tariff_info")
    var tariffInfo: UserTariffPlanTariffInfo? = null
        private set
    @SerializedName("title")
    var title: String? = null
        private set
    }
