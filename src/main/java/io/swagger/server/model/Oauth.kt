/*
 * Serializable Gson model of an OAuth identity: provider, uid and nested info, all nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class Oauth (

    @SerializedName("provider")
    val provider: String?,

    @SerializedName("uid")
    val uid: String?,

    @SerializedName("info")
    val info: OauthInfo?
): Serializable
