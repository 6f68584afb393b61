/*
 * Converts the last-fragment response, passing the status through and converting the fragment when
 * it is present.
 */
package io.swagger.server.network.models

import io.swagger.server.model.UserCamerasFragmentsLastGetResponse

/**
 * Converts UserCamerasFragmentsLastGetResponse to its type-safe equivalent.
 */
fun UserCamerasFragmentsLastGetResponse.toUserCamerasFragmentsLastGetResponseType(): UserCamerasFragmentsLastGetResponseType {
    val mapStatus = this.status
    // A missing fragment yields a null lastFragment and skips the conversion call.
    val mapLastFragment = this.lastFragment?.toCameraFragmentType()

    return UserCamerasFragmentsLastGetResponseType(status = mapStatus, lastFragment = mapLastFragment)

}
