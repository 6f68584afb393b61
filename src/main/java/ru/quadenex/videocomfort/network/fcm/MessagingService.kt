/*
 * Turns incoming push data messages into notifications grouped by channel, and registers refreshed
 * push tokens through the user API. onMessageReceived runs only while a stored token exists. It
 * reads five required data fields, picks a channel from the text and builds one content
 * PendingIntent. It then posts the channel's group summary, the individual notification and a
 * NewEvent broadcast, in that order. Both notification builders share the lazily decoded
 * cachedIcon, and any throwable raised along that path is recorded to Crashlytics, dropping the
 * message.
 */
package ru.quadenex.videocomfort.network.fcm

import android.app.PendingIntent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.text.TextUtils
import android.view.View
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import io.swagger.server.api.UserApi
import java.util.Locale
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.broadcast.NewEvent
import ru.quadenex.videocomfort.utility.VideoIntent
import unnamed.AppPreferences2
import unnamed.PendingIntentUtils
import unnamed.SetPushTokenRequest
import unnamed.toJsonString

class MessagingService : FirebaseMessagingService() {

    // No dagger-android injector is bound for services: the graph hands the API out.
    private val userApi: UserApi get() = App.inject.getUserApi()
    /**
     * Decoded on first use, then reused by both builders for as long as the service instance
     * lives.
     */
    private var cachedIcon: Bitmap? = null

    private fun showNotification(
        notificationChannel: PushNotificationChannels,
        title: String,
        text: String,
        pendingIntent: PendingIntent,
        tag: String,
        id: Int
    ) {

        if (cachedIcon == null) {
            cachedIcon = BitmapFactory.decodeResource(baseContext.resources, R.drawable.push_logo_background)
        }

        val builder = NotificationCompat.Builder(this, notificationChannel.id)
            .setSmallIcon(R.drawable.ic_notification_default)
            .setLargeIcon(cachedIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setColor(ContextCompat.getColor(this, R.color.transparent))
            .setAutoCancel(true)
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setGroup(notificationChannel.id)
            .setContentIntent(pendingIntent)

        // Looks up the platform's own right_icon view id; getIdentifier gives 0 when no such id
        // exists, and the hiding below is then skipped.
        val rightIconResId = resources.getIdentifier("right_icon", "id", "android")
        val notification = builder.build()

        if (rightIconResId != 0) {
            // INVISIBLE hides the small right-hand icon but keeps its layout space; any template
            // view that is null is skipped.
            notification.contentView?.setViewVisibility(rightIconResId, View.INVISIBLE)
            // The heads-up view field exists only from API 21.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
                notification.headsUpContentView?.setViewVisibility(rightIconResId, View.INVISIBLE)
            }
            notification.bigContentView?.setViewVisibility(rightIconResId, View.INVISIBLE)
        }


        // The tag and id together identify the notification, so a message with the same pair
        // replaces the earlier one.
        NotificationManagerCompat.from(this).notify(tag, id, notification)

    }

    private fun showGroupSummary(
        notificationChannel: PushNotificationChannels,
        title: String, text: String,
        pendingIntent: PendingIntent
    ) {
        // Before API 24 no summary is posted and the notifications stand alone.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return

        if (cachedIcon == null) {
            cachedIcon = BitmapFactory.decodeResource(baseContext.resources, R.drawable.push_logo_background)
        }

        // The sort key is the channel's ordinal as a string, compared as text, so "10" sorts
        // before "2".
        val builder = NotificationCompat.Builder(this, notificationChannel.id)
            .setSmallIcon(R.drawable.ic_notification_default)
            .setLargeIcon(cachedIcon)
            .setContentTitle(title)
            .setContentText(text)
            .setGroupSummary(true)
            .setGroup(notificationChannel.id)
            .setSortKey(notificationChannel.ordinal.toString())
            .setContentIntent(pendingIntent)

        // Using the hashCode of the channel's id string as the id keeps one summary per channel,
        // replaced on each message.
        NotificationManagerCompat.from(this).notify(notificationChannel.id.hashCode(), builder.build())
    }

    private fun buildContentIntent(cameraUid: String, occurredAt: Double, id: Long): PendingIntent {
        val uriString = String.format(Locale.getDefault(), "http://%s/%f/%d", cameraUid, occurredAt, id)
        val uri = Uri.parse(uriString)
        val intent = VideoIntent.getVideoIntent(this, cameraUid, occurredAt).setData(uri)
        return PendingIntent.getActivity(this, 0, intent, PendingIntentUtils.getFlags(0))
    }

    /**
     * Returns the value or throws NoSuchElementException for a missing or whitespace-only field,
     * which the catch in onMessageReceived then records.
     */
    private fun Map<String, String>.requireField(field: String): String {
        val value = this[field]
        return if (value != null && value.isNotBlank()) value else throw NoSuchElementException(
            String.format(
                "Missing or incorrect value of \"%s\"",
                field
            )
        )
    }

    override fun onMessageReceived(msg: RemoteMessage) {
        // TextUtils.isEmpty treats both a null and an empty token as no session, so nothing is
        // shown.
        if (TextUtils.isEmpty(AppPreferences2.getToken())) return
        try {
            msg.toJsonString()
            // A message with an empty data map returns quietly, and nothing is recorded.
            msg.data.let { data ->
                if (data.isEmpty()) return
                val cameraUid: String = data.requireField("camera_id")
                val text: String = data.requireField("text")
                val title: String = data.requireField("title")
                // A non-numeric value throws NumberFormatException here, which goes to the same
                // catch.
                val occurredAt: Double = data.requireField("occurred_at").toDouble()
                val id: Long = data.requireField("id").toLong()

                // The first channel in declaration order whose checkAffiliation accepts the text
                // wins, and COMMON is the fallback.
                val notificationChannel: PushNotificationChannels =
                    PushNotificationChannels.values().find { it.checkAffiliation(text) }
                        ?: PushNotificationChannels.COMMON

                val pendingIntent = buildContentIntent(cameraUid, occurredAt, id)

                showGroupSummary(notificationChannel, title, text, pendingIntent)
                // %f gives six decimals, for example c1/1.500000, and is locale dependent like the
                // URI.
                val tag = String.format(Locale.getDefault(), "%s/%f", cameraUid, occurredAt)
                showNotification(
                    notificationChannel,
                    title,
                    text,
                    pendingIntent,
                    tag,
                    when {
                        // Keeps the low 31 bits: 2147483648 maps to 0 and 4294967297 maps to 1.
                        id > Int.MAX_VALUE -> (id and 0x7fffffffL).toInt()
                        // All ids below Int.MIN_VALUE share this single value, so under the same
                        // tag they replace one another.
                        id < Int.MIN_VALUE -> Int.MIN_VALUE
                        else -> id.toInt()
                    }
                )

                // Reached only when every step above succeeded.
                NewEvent().setBegin(occurredAt).setCameraUid(cameraUid).send()

            }
        } catch (throwable: Throwable) {
            // Catching Throwable also takes in Errors; nothing is rethrown.
            msg.toJsonString()
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    override fun onNewToken(token: String) {
        try {
            // Any exception from registration is recorded rather than thrown out of the callback.
            SetPushTokenRequest.register(userApi, this, token)
        } catch (e: Exception) {
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
