/*
 * Serializable streaming settings: a free-form protocol string plus separate Android and iOS enums
 * that share the same three string values, each resolved from a string by its from method.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class SettingsStreamingType(
    val protocol: String? = null, val androidProtocol: AndroidProtocolEnum? = null, val iosProtocol: IosProtocolEnum? = null
): Serializable {
    enum class AndroidProtocolEnum(val value: String) {
        PROTO("proto"),
        PROTO_HTTP("proto_http"),
        PROTO_HTTPS("proto_https");
        companion object {
            fun from(search: String?): AndroidProtocolEnum? {
                // Linear scan by string value, so "proto_http" gives PROTO_HTTP, while a null or
                // unknown string yields null rather than throwing.
                return values().firstOrNull { it.value == search }
            }
        }
    }
    enum class IosProtocolEnum(val value: String) {
        PROTO("proto"),
        PROTO_HTTP("proto_http"),
        PROTO_HTTPS("proto_https");
        companion object {
            fun from(search: String?): IosProtocolEnum? {
                return values().firstOrNull { it.value == search }
            }
        }
    }
}
