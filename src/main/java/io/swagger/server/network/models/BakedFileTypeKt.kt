/*
 * Converts a BakedFile model into a BakedFileType value; the JvmName annotation fixes the Java
 * class name under which this top-level function is reached.
 */
@file:JvmName("BakedFileTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.BakedFile
import io.swagger.server.network.SafeUnbox

/**
 * Strings and screenshots are passed through as they are, while every numeric and boolean getter,
 * including isDigest and isEventsOnly, goes through SafeUnbox.safe before reaching the non-null
 * constructor parameters.
 */
fun BakedFile.toBakedFileType(): BakedFileType {
    return BakedFileType(
    id = SafeUnbox.safe(this.id),
    cameraUid = this.cameraUid,
    cameraName = this.cameraName,
    utcOffset = SafeUnbox.safe(this.utcOffset),
    cdnToken = this.cdnToken,
    dataCenterBaker = this.dataCenterBaker,
    status = SafeUnbox.safe(this.status),
    since = SafeUnbox.safe(this.since),
    till = SafeUnbox.safe(this.till),
    filename = this.filename,
    downloadFilename = this.downloadFilename,
    screenshots = this.screenshots,
    length = SafeUnbox.safe(this.length),
    digest = SafeUnbox.safe(this.isDigest),
    digestRatio = SafeUnbox.safe(this.digestRatio),
    eventsOnly = SafeUnbox.safe(this.isEventsOnly),
    createdAt = SafeUnbox.safe(this.createdAt),
    updatedAt = SafeUnbox.safe(this.updatedAt),
    size = SafeUnbox.safe(this.size)
    )
}
