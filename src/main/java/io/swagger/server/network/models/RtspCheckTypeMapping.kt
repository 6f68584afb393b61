/*
 * Converts both ways between RtspCheckType and RtspCheck by passing all six fields by position in
 * the same order, so both constructors must keep matching parameter order.
 */
@file:JvmName("RtspCheckTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.RtspCheck

fun RtspCheckType.mapTo(): RtspCheck =
    RtspCheck(
        id,
        url,
        status,
        comment,
        result,
        createAt
    )

fun RtspCheck.mapTo():RtspCheckType =
    RtspCheckType(
        id,
        url,
        status,
        comment,
        result,
        createAt
    )
