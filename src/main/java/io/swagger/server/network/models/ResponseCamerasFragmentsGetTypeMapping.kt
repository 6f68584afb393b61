/*
 * Turns either of two server response models into one ResponseCamerasFragmentsGetType, so callers
 * get the same fragment list shape from both sources.
 */
@file:JvmName("ResponseCamerasFragmentsGetTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ResponseCamerasFragmentsGet
import io.swagger.server.model.UserCamerasListStoredIntervalsResponse
import io.swagger.server.network.SafeUnbox

/**
 * Keeps status and maps each fragment; a null fragments list yields an empty list.
 */
fun ResponseCamerasFragmentsGet.toResponseCamerasFragmentsGetType(): ResponseCamerasFragmentsGetType =
    ResponseCamerasFragmentsGetType(
            status,
            fragments?.map { it.toCameraFragmentType() }.orEmpty()
    )

/**
 * Only fragments is passed, so status takes the constructor's default; a null response or
 * intervals gives an empty list.
 */
fun UserCamerasListStoredIntervalsResponse.toResponseCamerasFragmentsGetType(): ResponseCamerasFragmentsGetType =
    ResponseCamerasFragmentsGetType(
            fragments = response?.intervals?.map {
                // Each interval's first and last become the fragment's since and till.
                CameraFragmentType(
                        since = SafeUnbox.safe(it.first),
                        till = SafeUnbox.safe(it.last)
                )
            }.orEmpty()
    )
