/*
 * Java-serializable response model holding the mobile app's text content, user guide links per
 * platform and named links. Every property defaults to null, so an instance can be built with no
 * arguments. The nested types are Serializable too, so the whole object can be serialized.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class UserMobileAppInfoGetResponse (

    @SerializedName("about")
    val about: String? = null,

    @SerializedName("agreement")
    val agreement: String? = null,

    @SerializedName("privacy_policy")
    val privacyPolicy: String? = null,

    @SerializedName("user_guide")
    val userGuide: UserMobileAppInfoGetResponse.UserGuide? = null,

    @SerializedName("links")
    val links: List<UserMobileAppInfoGetResponse.Link>? = null
) : Serializable {

    data class UserGuide (

        val android: String? = null,

        val ios: String? = null
    ): Serializable

    /**
     * A name and value pair, read under the keys "name" and "value".
     */
    data class Link (

        val name: String? = null,

        val value: String? = null
    ): Serializable

}
