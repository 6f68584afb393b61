package ru.quadenex.videocomfort

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import java.util.TimeZone
import org.joda.time.DateTimeZone

/**
 * Keeps the default time zone of java.util and Joda-Time in step with the device when the user
 * changes it (ACTION_TIMEZONE_CHANGED, registered by App).
 */
class TimezoneChangedReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context, intent: Intent) {
        val id = intent.getStringExtra("time-zone")
        val zone = if (id != null) TimeZone.getTimeZone(id) else TimeZone.getDefault()
        TimeZone.setDefault(zone)
        DateTimeZone.setDefault(DateTimeZone.forTimeZone(zone))
    }
}
