/*
 * Serializable holder for the nullable name nested under Oauth's info.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class OauthInfo (

    @SerializedName("name")
    val name: String?
): Serializable
