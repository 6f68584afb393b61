/*
 * Request body for creating a bookmark, mapped by Gson; only begin is non-nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserBookmarksCreateParams (

  @SerializedName("begin") val begin: Double,
  @SerializedName("end") val end: Double?,
  @SerializedName("name") val name: String?
)
