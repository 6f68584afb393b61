package io.swagger.server.network.models

import java.io.Serializable

/**
 * Ответ информация пользователе.
 *
 * @property status  Статус учетной записи.
 * @property login  Логин.
 * @property email  E-mail.
 * @property emailConfirmed  Признак подтверждения e-mail.
 * @property emailChangeTo  E-mail, на который запрашивается подтверждение.
 * @property phone  Номер мобильного телефона.
 * @property phoneConfirmed  Признак подтверждения номера телефона.
 * @property phoneChangeTo  Номер телефона, на который запрашивается подтверждение.
 * @property firstName  Имя.
 * @property lastName  Фамилия.
 * @property realm  Организация пользователя.
 * @property utcOffset  Часовой пояс (смещение от UTC).
 * @property mapAvailable  Включен ли модуль карт.
 * @property camboardAvailable  Включен ли модуль Камборд.
 * @property cctvClientAvailable  Включен ли модуль ВИДЕО.
 * @property oauths  Сессии для OAuth.
 * @property recurrentPayments  Доступно ли использование сохраненных карт для рекуррентной оплаты (напр. автоплатеж).
 * @property notifyPayments  Включена ли интеграция с сервисом уведомлений об оплатах.
 * @property availableRoles  Доступные роли.
 * @property pushMode  Режим уведомлений.
 * @property enableTwoFactorAuth  Активирована ли двухфакторная аутентификация.
 * @property supportAllowed  Числится ли пользователь как пользователь или пользователь с поддержкой.
 */

data class UserProfileGetResponseType (

    val status: String? = null,

    val login: String? = null,

    val email: String? = null,

    val emailConfirmed: Boolean = false,

    var emailChangeTo: String? = null,

    val emailSso: String? = null,

    val phone: String? = null,

    val phoneConfirmed: Boolean = false,

    val phoneChangeTo: String? = null,

    var firstName: String? = null,

    var lastName: String? = null,

    val realm: String? = null,

    var utcOffset: Int? = null,

    val mapAvailable: Boolean = false,

    val camboardAvailable: Boolean = false,

    val cctvClientAvailable: Boolean = false,

    val userGroup: ProfileUserGroupType? = null,

    val oauths: List<OauthType>? = null,

    val recurrentPayments: Boolean = false,

    val notifyPayments: Boolean = false,

    val role: RoleType? = null,

    val availableRoles: List<RoleType>? = null,

    val pushMode: Int? = null,

    val enableTwoFactorAuth: Boolean = false,

    val supportAllowed: Boolean = false,

    val supportUser: ProfileUserSupportUserType? = null
) : Serializable
