/*
 * Groups the image capability structures, each read by Gson from its own JSON key and null when
 * that key is absent.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

/**
 * The focus capabilities arrive under the key "focus" but are exposed as focusSettings.
 */
data class ImageCaps (
  @SerializedName("focus")
  val focusSettings: ImageCapsFocusStruct? = null,
  @SerializedName("image_flip")
  val imageFlip: ImageCapsFlipStruct? = null,
  @SerializedName("night_mode")
  val nightMode: ImageCapsNightModeStruct? = null,
  @SerializedName("image_color")
  val imageColor: ImageCapsImageColorStruct? = null,
  @SerializedName("privacy_mask")
  val privacyMask: ImageCapsPrivacyMaskStruct? = null,
  @SerializedName("white_balance")
  val whiteBalance: ImageCapsWhiteBalanceStruct? = null,
  @SerializedName("noise_reduction")
  val noiseReduction: ImageCapsNoiseReductionStruct? = null
)
