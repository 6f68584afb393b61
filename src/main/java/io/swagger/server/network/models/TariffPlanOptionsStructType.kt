/*
 * Holds a tariff plan's feature switches and numeric limits as one immutable, serializable value.
 * Every property except lowTrafficStyle is non-null and defaults to false or 0, so an instance
 * built with no arguments has every feature off and every limit at zero.
 */
package io.swagger.server.network.models

import java.io.Serializable

/**
 * Being a data class, equality, hashCode and copy cover all constructor properties, so two plans
 * with identical options compare equal.
 */
data class TariffPlanOptionsStructType (

    val live: kotlin.Boolean = false,

    val archiveMinutes: kotlin.Int = 0,

    val alarmsMinutes: kotlin.Int = 0,

    val clipsCount: kotlin.Int = 0,

    val clipsCountTotal: kotlin.Int = 0,

    val shareCount: kotlin.Int = 0,

    val publishEnabled: kotlin.Boolean = false,

    val alarmsEnabled: kotlin.Boolean = false,

    val smartCdnEnabled: kotlin.Boolean = false,

    val bookmarkMinutes: kotlin.Int = 0,

    val ondemandLiveOnly: kotlin.Boolean = false,

    val isPublished: kotlin.Boolean = false,

    val isOndemandLive: kotlin.Boolean = false,

    val cameraMoveDetection: kotlin.Boolean = false,

    val licensePlateDetection: kotlin.Boolean = false,

    val faceDetection: kotlin.Boolean = false,

    val peopleCounter: kotlin.Boolean = false,

    val lowTrafficMode: kotlin.Boolean = false,

    val lowTrafficStyle: kotlin.String? = null,

    val maxBakedFileMinutes: kotlin.Int = 0,

    val maxBitrate: kotlin.Int = 0,

    val replication: kotlin.Int = 0

): Serializable
