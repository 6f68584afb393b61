/*
 * Holds one control-system version record that Gson maps from snake_case JSON keys. The created
 * and updated timestamps are Joda DateTime values, and the record carries a list of store links.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

import org.joda.time.DateTime

/**
 * Every field defaults to null, so an instance can be built with no arguments.
 */
data class ControlSystemVersion (
        @SerializedName("id") val id: Int? = null,
        @SerializedName("admin_user_id") val adminUserId: Int? = null,
        @SerializedName("system_type") val systemType: String? = null,
        @SerializedName("visible") val visible: Boolean? = null,
        @SerializedName("last_version") val lastVersion: String? = null,
        @SerializedName("message") val message: String? = null,
        @SerializedName("created_at") val createdAt: DateTime? = null,
        @SerializedName("updated_at") val updatedAt: DateTime? = null,
        @SerializedName("store_links") val storeLinks: List<StoreLink>? = null
) : Serializable
