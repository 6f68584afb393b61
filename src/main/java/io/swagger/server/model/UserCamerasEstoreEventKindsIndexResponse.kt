/*
 * Serializable response mapped by Gson, holding a status string plus lists of EstoreSource and
 * EstoreKind; each field defaults to null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserCamerasEstoreEventKindsIndexResponse (

  @SerializedName("status") val status: String? = null,

  @SerializedName("sources") val sources: List<EstoreSource>? = null,

  @SerializedName("kinds") val kinds: List<EstoreKind>? = null
) : Serializable
