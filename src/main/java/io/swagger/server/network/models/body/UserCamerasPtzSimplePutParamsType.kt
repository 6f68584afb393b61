/*
 * Request body carrying an optional PTZ action and step, with an enum that maps each action to its
 * lowercase wire string.
 */
package io.swagger.server.network.models.body

import java.io.Serializable

class UserCamerasPtzSimplePutParamsType (
    var ptzAction: PtzActionEnum? = null,
    var step: kotlin.Int? = null
): Serializable {

    /**
     * Values: LEFT,RIGHT,UP,DOWN,ZOOMIN,ZOOMOUT,REWIND
     */
    enum class PtzActionEnum(val value: kotlin.String) {
        LEFT("left"),
        RIGHT("right"),
        UP("up"),
        DOWN("down"),
        ZOOMIN("zoomin"),
        ZOOMOUT("zoomout"),
        REWIND("rewind");

        companion object {
            /**
             * Matches value exactly and case-sensitively, so null or unknown input yields null.
             */
            fun from(search: String?): PtzActionEnum ? {
                return values().firstOrNull { it.value == search }
            }
        }
    }
}
