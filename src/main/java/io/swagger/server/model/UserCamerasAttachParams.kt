/*
 * Camera attach request mapped by Gson; the JSON keys sn and mac map to serialNumber and
 * macAddress, and every field is nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName

data class UserCamerasAttachParams (

  @SerializedName("sn") val serialNumber: String?,

  @SerializedName("mac") val macAddress: String?,

  @SerializedName("reg_hash") val regHash: String?,

  @SerializedName("offset") val offset: Int?,

  @SerializedName("camera_group_id") val cameraGroupId: Int?
)
