/*
 * Bookmark update body mapped by Gson; all three fields are mutable and default to null, so any
 * subset can be set.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

import java.io.Serializable

data class UserBookmarksUpdateParams (

  @SerializedName("begin") var begin: Double? = null,
  @SerializedName("end") var end: Double? = null,
  @SerializedName("name") var name: String? = null
) : Serializable
