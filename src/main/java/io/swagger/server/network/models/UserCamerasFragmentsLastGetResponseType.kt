/*
 * Serializable result holding the last camera fragment, with status defaulting to ok.
 */
package io.swagger.server.network.models

import java.io.Serializable

data class UserCamerasFragmentsLastGetResponseType (
        val status: String = "ok",
        val lastFragment: CameraFragmentType? = null
) : Serializable
