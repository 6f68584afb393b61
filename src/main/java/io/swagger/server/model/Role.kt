/*
 * Serializable role record read by Gson; all four fields are nullable but have no defaults, so
 * Kotlin callers must pass each one.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class Role (

    @SerializedName("id")
    val id: kotlin.Int?,

    @SerializedName("name")
    val name: kotlin.String?,

    @SerializedName("permissions")
    val permissions: kotlin.collections.List<kotlin.String>?,

    @SerializedName("is_global")
    val isGlobal: kotlin.Boolean?

): Serializable
