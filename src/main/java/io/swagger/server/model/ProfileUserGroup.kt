/*
 * Serializable Gson model of a group: its name and is_owned flag, both nullable.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class ProfileUserGroup (

    @SerializedName("name")
    val name: String?,

    @SerializedName("is_owned")
    val isOwned: Boolean?
): Serializable
