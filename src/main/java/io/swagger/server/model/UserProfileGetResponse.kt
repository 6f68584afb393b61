/*
 * Immutable record of a user's profile that Gson fills from a JSON object, matching each property
 * to the snake_case key in its SerializedName annotation rather than to the Kotlin name. It holds
 * account, contact, confirmation, feature-flag, role and support fields, plus nested group, OAuth
 * and role objects.
 */
package io.swagger.server.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Every property is nullable, so a key missing from the JSON leaves that property null and callers
 * must null-check it, including both lists. Java serialization of an instance also needs each
 * nested type to be Serializable.
 */
data class UserProfileGetResponse (

    @SerializedName("status")
    val status: String?,

    @SerializedName("login")
    val login: String?,


    @SerializedName("email")
    val email: String?,

    @SerializedName("email_confirmed")
    val emailConfirmed: Boolean?,

    @SerializedName("email_change_to")
    val emailChangeTo: String?,

    @SerializedName("email_sso")
    val emailSso: String?,

    @SerializedName("phone")
    val phone: String?,

    @SerializedName("phone_confirmed")
    val phoneConfirmed: Boolean?,

    @SerializedName("phone_change_to")
    val phoneChangeTo: String?,

    @SerializedName("first_name")
    val firstName: String?,

    @SerializedName("last_name")
    val lastName: String?,

    @SerializedName("realm")
    val realm: String?,

    @SerializedName("utc_offset")
    val utcOffset: Int?,

    @SerializedName("map_available")
    val mapAvailable: Boolean?,

    @SerializedName("camboard_available")
    val camboardAvailable: Boolean?,

    @SerializedName("cctv_client_available")
    val cctvClientAvailable: Boolean?,

    @SerializedName("user_group")
    val userGroup: ProfileUserGroup?,

    @SerializedName("oauths")
    val oauths: List<Oauth>?,

    @SerializedName("recurrent_payments")
    val recurrentPayments: Boolean?,

    @SerializedName("notify_payments")
    val notifyPayments: Boolean?,

    @SerializedName("role")
    val role: Role?,

    @SerializedName("available_roles")
    val availableRoles: List<Role>?,

    @SerializedName("push_mode")
    val pushMode: Int?,

    @SerializedName("enable_two_factor_auth")
    val enableTwoFactorAuth: Boolean?,

    @SerializedName("support_allowed")
    val supportAllowed: Boolean?,

    @SerializedName("support_user")
    val supportUser: io.swagger.server.model.ProfileUserSupportUser?

) : Serializable
