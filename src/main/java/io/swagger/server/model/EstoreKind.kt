package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every field defaults to null, so any key missing from the JSON stays null. Java serialization of
 * this class also needs the picture types to be Serializable whenever they are non-null.
 */
data class EstoreKind (
  /* Kind ID */
  @SerializedName("kind")
  val kind: Int? = null,
  /* Kind name */
  @SerializedName("name")
  val name: String? = null,
  /* Kind description */
  @SerializedName("description")
  val description: String? = null,
  /* Kind cap name */
  @SerializedName("cap_name")
  val capName: String? = null,
  /* Kind color */
  @SerializedName("color")
  val color: String? = null,
  /* Kind pic web */
  @SerializedName("pic_web")
  val picWeb: String? = null,
  /* Kind pictures for iOS app */
  @SerializedName("pics_ios")
  val picsIos: AlarmEventKindPicsIOS? = null,
  /* Kind pictures for Android app */
  @SerializedName("pics_android")
  val picsAndroid: AlarmEventKindPicsAndroid? = null
): Serializable
