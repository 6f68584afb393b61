/*
 * Gson-serializable wrapper mapping the JSON "data" field to a DeviceKey.
 */
package io.swagger.dmh.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class DeviceKeyData(
    @SerializedName("data") val data: DeviceKey
) : Serializable
