/*
 * A marker annotation with no members, retained only in source and not stored in compiled output.
 */
package ru.quadenex.videocomfort.network.fcm

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.SOURCE)
annotation class PushNotificationField
