/*
 * Serializable push-token registration body. Its environment and platform are enums looked up by
 * their wire strings, and its other fields are plain nullable strings.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class PushTokenRegistrationParamsType(
  var environment: EnvironmentEnum? = null,
  var appid: String? = null,
  var platform: PlatformEnum? = null,
  var deviceId: String? = null,
  var token: String? = null

) : Serializable {
    enum class EnvironmentEnum(val value: String) {
        PRODUCTION("production"),
        STAGING("staging"),
        DEVELOPMENT("development");

        companion object {
            /**
             * Exact, case-sensitive match on value: from("staging") gives STAGING, while
             * "Staging", an unknown string or null gives null.
             */
            fun from(search: String?): EnvironmentEnum? = EnvironmentEnum.values().find { it.value == search }
        }
    }

    enum class PlatformEnum(val value: String) {
        ANDROID("android"),
        IOS("ios");

        companion object {
            /**
             * Same lookup as EnvironmentEnum.from: from("ios") gives IOS, and any other string or
             * null gives null.
             */
            fun from(search: String?): PlatformEnum? = PlatformEnum.values().find { it.value == search }
        }
    }

}
