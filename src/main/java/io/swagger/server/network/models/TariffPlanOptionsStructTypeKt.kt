@file:JvmName("TariffPlanOptionsStructTypeKt")

package io.swagger.server.network.models

import io.swagger.server.model.TariffPlanOptionsStruct
import io.swagger.server.network.SafeUnbox

/**
* Converts [TariffPlanOptionsStruct] to [TariffPlanOptionsStructType].
*/
fun TariffPlanOptionsStruct
        .toTariffPlanOptionsStructType(): TariffPlanOptionsStructType = TariffPlanOptionsStructType(
        live = SafeUnbox.safe(this.live),
        archiveMinutes = SafeUnbox.safe(this.archiveMinutes),
        alarmsMinutes = SafeUnbox.safe(this.alarmsMinutes),
        clipsCount = SafeUnbox.safe(this.clipsCount),
        clipsCountTotal = SafeUnbox.safe(this.clipsCountTotal),
        shareCount = SafeUnbox.safe(this.shareCount),
        publishEnabled = SafeUnbox.safe(this.publishEnabled),
        alarmsEnabled = SafeUnbox.safe(this.alarmsEnabled),
        smartCdnEnabled = SafeUnbox.safe(this.smartCdnEnabled),
        bookmarkMinutes = SafeUnbox.safe(this.bookmarkMinutes),
        ondemandLiveOnly = SafeUnbox.safe(this.ondemandLiveOnly),
        isPublished = SafeUnbox.safe(this.isPublished),
        isOndemandLive = SafeUnbox.safe(this.isOndemandLive),
        cameraMoveDetection = SafeUnbox.safe(this.cameraMoveDetection),
        licensePlateDetection = SafeUnbox.safe(this.licensePlateDetection),
        faceDetection = SafeUnbox.safe(this.faceDetection),
        peopleCounter = SafeUnbox.safe(this.peopleCounter),
        lowTrafficMode = SafeUnbox.safe(this.lowTrafficMode),
        lowTrafficStyle = this.lowTrafficStyle,
        maxBakedFileMinutes = SafeUnbox.safe(this.maxBakedFileMinutes),
        maxBitrate = SafeUnbox.safe(this.maxBitrate),
        replication = SafeUnbox.safe(this.replication)
)
