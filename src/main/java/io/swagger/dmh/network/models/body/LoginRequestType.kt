package io.swagger.dmh.network.models.body

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * Every field defaults to null, so an empty instance can be built and filled later.
 */
@Parcelize
data class LoginRequestType (
    var clientInfo: ClientInfoType? = null,

    /* Логин пользователя (номер телефона в формате +79XXXXXXXXX или номер аккаунта в формате 600XXXXXX) */
    var login: String? = null,

    /* Пароль пользователя */
    var password: String? = null
): Parcelable {
}
