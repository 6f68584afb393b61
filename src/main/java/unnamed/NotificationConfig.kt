/*
 * Keeps only the show-notification flag, as a mutable property; the context and retention period
 * aren't stored.
 */
package unnamed

import android.content.Context
import com.chuckerteam.chucker.api.RetentionManager

class NotificationConfig @JvmOverloads constructor(
    context: Context,
    private var showNotification: Boolean,
    retentionPeriod: RetentionManager.Period
)
