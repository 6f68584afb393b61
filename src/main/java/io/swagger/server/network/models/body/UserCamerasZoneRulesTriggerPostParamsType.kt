/*
 * Request body for triggering a zone rule, holding an optional event whose enum maps enter and
 * leave to wire strings.
 */
package io.swagger.server.network.models.body

data class UserCamerasZoneRulesTriggerPostParamsType(
        /**
         * Values: ENTER,LEAVE
         */
        var event: EventEnum? = null
) {

    /**
     * Values: ENTER,LEAVE
     */
    enum class EventEnum(val value: kotlin.String) {
        ENTER("enter"),
        LEAVE("leave");

        companion object {
            /**
             * Lookup is case-sensitive, so null or unmatched text gives null.
             */
            fun from(search: String?): EventEnum ? {
                return values().firstOrNull { it.value == search }
            }
        }
    }
}
