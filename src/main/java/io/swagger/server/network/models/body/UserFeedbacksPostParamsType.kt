/*
 * Serializable feedback request body: an optional source enum plus nullable strings and a flag
 * describing the sender's client, contact details, topic and body text. Every field defaults to
 * null, so any subset may be supplied.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

data class UserFeedbacksPostParamsType(
        /**
         * Values: WEB,MOBILE
         */
        var source: SourceEnum? = null,
        var platform: kotlin.String? = null,
        var os: kotlin.String? = null,
        var hasFlash: kotlin.Boolean? = null,
        var flashVersion: kotlin.String? = null,
        var resolution: kotlin.String? = null,
        var email: kotlin.String? = null,
        var firstName: kotlin.String? = null,
        var lastName: kotlin.String? = null,
        var topic: kotlin.String? = null,
        var body: kotlin.String? = null
) : Serializable {

    /**
     * Values: WEB,MOBILE
     */
    enum class SourceEnum(val value: kotlin.String) {
        MOBILE("mobile"),
        WEB("web");

        companion object {
            /**
             * Returns the first constant whose value equals search exactly; a null, differently
             * cased or unknown string returns null.
             */
            fun from(search: String?): SourceEnum ? {
                return values().firstOrNull { it.value == search }
            }
        }
    }
}
