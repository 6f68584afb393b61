/*
 * Calls MessagingService directly with RemoteMessages built in the test. The checks then read
 * three things: the notifications held by Robolectric's shadow NotificationManager, NewEvent local
 * broadcasts, and the server's push registration. startApp points the app at an AppUnderTest
 * server, logs in and launches, and each service test calls it first; the JSON test needs none of
 * that. notifications is a getter, so each read returns everything posted so far.
 */
package ru.quadenex.videocomfort.background

import android.app.NotificationManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.RemoteMessage
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import ru.quadenex.videocomfort.activity.main.AppUnderTest
import ru.quadenex.videocomfort.broadcast.NewEvent
import ru.quadenex.videocomfort.network.fcm.MessagingService
import ru.quadenex.videocomfort.network.fcm.PushNotificationChannels
import unnamed.AppPreferences2
import unnamed.toJsonString

/**
 * Push messages through the manifest's messaging service (Robolectric starts it with a message
 * the test builds, as the messaging library would): a notification on the channel its text
 * selects with the group summary and the NewEvent broadcast; nothing without a session; a new
 * token registered with the stand-in server; a message written out as JSON.
 */
@RunWith(RobolectricTestRunner::class)
class PushMessagesTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * Re-evaluated on every access, so later reads include notifications posted after earlier
     * ones.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java)).allNotifications

    /**
     * Every message comes from sender "sender@fcm" and carries only the given data pairs.
     */
    private fun message(vararg data: Pair<String, String>) =
        RemoteMessage.Builder("sender@fcm").setData(mapOf(*data)).build()

    /**
     * The order matters: the app must point at the server before logging in, and be logged in
     * before it launches.
     */
    private fun startApp() {
        val server = AppUnderTest.server()
        AppUnderTest.pointAppAt(server)
        AppUnderTest.logIn(server)
        AppUnderTest.launch()
    }

    @Test
    fun messageBecomesNotificationOnItsChannelWithSummaryAndBroadcast() {
        startApp()
        val heard = mutableListOf<String?>()
        // Records the camera_uid extra of every NewEvent broadcast.
        LocalBroadcastManager.getInstance(app).registerReceiver(object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                heard.add(intent.getStringExtra("camera_uid"))
            }
        }, IntentFilter(NewEvent.ACTION))

        // occurred_at has a fractional part, and id lies beyond the 32-bit int range.
        Robolectric.buildService(MessagingService::class.java).create().get().onMessageReceived(message(
            "camera_id" to "cam-porch", "text" to "Движение", "title" to "Porch",
            "occurred_at" to "1700000000.5", "id" to "4294967297"))
        AppUnderTest.idle()

        val posted = notifications
        // One message yields two notifications, the message's own and a group summary, both on the
        // MOVEMENTS channel. Exactly one of them is a non-summary in the MOVEMENTS group titled
        // "Porch".
        assertEquals(2, posted.size)
        assertTrue(posted.all { it.channelId == PushNotificationChannels.MOVEMENTS.id })
        assertEquals(1, posted.count { it.group == PushNotificationChannels.MOVEMENTS.id && it.extras.getString("android.title") == "Porch" && (it.flags and android.app.Notification.FLAG_GROUP_SUMMARY) == 0 })
        assertEquals(listOf("cam-porch"), heard)
    }

    @Test
    fun messageRules_ignoredWithoutSessionOrWithAFieldMissing_unknownTextGoesToCommon() {
        startApp()
        val service = Robolectric.buildService(MessagingService::class.java).create().get()
        val full = arrayOf("camera_id" to "cam-yard", "text" to "Что-то ещё", "title" to "Yard",
            "occurred_at" to "1700000100", "id" to "7")

        // With the title missing, nothing may be posted.
        service.onMessageReceived(message(*full.filter { it.first != "title" }.toTypedArray()))
        assertEquals(0, notifications.size)

        service.onMessageReceived(message(*full))
        assertTrue(notifications.isNotEmpty())
        // This text matches no specific channel, so the notification goes to COMMON.
        assertTrue(notifications.all { it.channelId == PushNotificationChannels.COMMON.id })

        val before = notifications.size
        // With the token cleared there is no session. The id is changed to 8 so the message is not
        // the one already shown, and still nothing new may be posted.
        AppPreferences2.setToken(null)
        service.onMessageReceived(message(*full.map { if (it.first == "id") "id" to "8" else it }.toTypedArray()))
        assertEquals(before, notifications.size)
    }

    @Test
    fun messageIsWrittenAsJsonItsStringsQuoted() {
        // The JSON must carry the sender as "to", the message id, and a data object with exactly
        // the two entries. The quotes and comma in the text must survive the round trip.
        val json = JSONObject(RemoteMessage.Builder("sender@fcm").setMessageId("m-1")
            .setData(mapOf("title" to "Porch", "text" to "Дверь, \"открыта\"")).build().toJsonString())
        assertEquals("sender@fcm", json.getString("to"))
        assertEquals("m-1", json.getString("message_id"))
        assertEquals("Дверь, \"открыта\"", json.getJSONObject("data").getString("text"))
        assertEquals(2, json.getJSONObject("data").length())
    }

    @Test
    fun newTokenIsRegisteredWithTheServer() {
        startApp()
        // The session token is captured before onNewToken, because the server's registration is
        // looked up by that token and polled until it lists "fcm-token-1".
        val token = AppPreferences2.getToken()
        Robolectric.buildService(MessagingService::class.java).create().get().onNewToken("fcm-token-1")
        AppUnderTest.waitUntil("the push token at the server") {
            AppUnderTest.server().pushRegistration(token)?.contains("fcm-token-1") == true
        }
    }
}
