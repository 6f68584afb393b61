/*
 * Base for RoboSpice services that sets the roboguice Ln logging level once, when the class loads,
 * and builds the notification the service shows by default. On API 26 and later it first makes
 * sure a notification channel named after the concrete subclass exists, then builds a platform
 * notification on that channel. On older versions it builds a compat notification at minimum
 * priority.
 */
package ru.quadenex.videocomfort.network;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.octo.android.robospice.SpiceService;

import roboguice.util.temp.Ln;

public abstract class SpiceServiceBase extends SpiceService {
    static {
        Ln.getConfig().setLoggingLevel(4);
    }

    @Override
    public Notification createDefaultNotification() {
        // The id is built from the runtime class, so each concrete service gets its own channel.
        String channelId = this.getClass().getName() + " NotificationChannel";
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel is created only when it is missing, so repeated calls don't register it
            // again; a null manager skips creation.
            if (notificationManager != null && notificationManager.getNotificationChannel(channelId) == null) {
                NotificationChannel channel = new NotificationChannel(channelId, "SpiceService Notification Channel", NotificationManager.IMPORTANCE_DEFAULT);
                notificationManager.createNotificationChannel(channel);
            }
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return new Notification.Builder(SpiceServiceBase.this, channelId)
                    .setSmallIcon(getApplicationInfo().icon)
                    .setTicker(null)
                    .setWhen(System.currentTimeMillis())
                    .build();
        }

        // The compat path is reached only below API 26, where the channel id is passed but no
        // channel was created.
        return new NotificationCompat
                .Builder(SpiceServiceBase.this, channelId)
                .setSmallIcon(getApplicationInfo().icon)
                .setTicker(null)
                .setWhen(System.currentTimeMillis())
                .setPriority(NotificationCompat.PRIORITY_MIN)
                .build();
    }

}
