/*
 * Copies a ResponseOk's status, null included, into the serializable ResponseOkType unchanged.
 */
@file:JvmName("ResponseOkTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.ResponseOk

fun ResponseOk.toResponseOkType(): ResponseOkType = ResponseOkType(status)
