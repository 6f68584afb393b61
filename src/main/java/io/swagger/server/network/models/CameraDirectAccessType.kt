package io.swagger.server.network.models

/**
 * CameraDirectAccessType
 *
 * @param isEnabled Enabled status of DirectAccess
 */
data class CameraDirectAccessType(

        /**
         * Enabled status of DirectAccess
         *
         * @return isEnabled
         */
        val isEnabled: Boolean = false
)
