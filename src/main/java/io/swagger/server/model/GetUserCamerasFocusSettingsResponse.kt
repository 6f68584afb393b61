/*
 * Pairs a reply's status text with its focus settings; an absent JSON key leaves that field null.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class GetUserCamerasFocusSettingsResponse (
  @SerializedName("status")
  val status: String? = null,
  @SerializedName("focus_settings")
  val focusSettings: FocusSettingsStruct? = null
)
