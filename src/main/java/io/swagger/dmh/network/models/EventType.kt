/*
 * Parcelable event record, where every property has a default, so a no-argument constructor
 * exists.
 */
package io.swagger.dmh.network.models

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize
import org.joda.time.DateTime

/**
 * The Joda DateTime timestamp has no Parcelable form, so Parcelize writes it through its
 * Serializable support.
 */
@Parcelize
data class EventType(

  val code: String? = null,
  val deviceId: Int = 0,
  val eventName: String? = null,
  val eventType: Int = 0,
  val flatNumber: Int = 0,
  val timestamp: DateTime? = null
) : Parcelable
