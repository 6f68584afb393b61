/*
 * Parcelable event with EventType's six fields plus deviceType and utcOffsetMinutes.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * Built with no arguments, timestamp stays null and utcOffsetMinutes stays 0, so neither carries a
 * time.
 */
@Parcelize
data class FlatEventType(

  val code: String? = null,
  val deviceId: Int = 0,
  val eventName: String? = null,
  val eventType: Int = 0,
  val flatNumber: Int = 0,
  val timestamp: DateTime? = null,
  val deviceType: String? = null,
  val utcOffsetMinutes: Int = 0
) : Parcelable
