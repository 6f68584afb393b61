/*
 * Context helpers: one finds the launcher-category activity that belongs to a given package, and
 * the other reports whether any activity can handle an intent.
 */
package unnamed

import android.content.Context
import android.content.Intent
import android.content.pm.ResolveInfo

fun Context.findLauncherInfo(packageName: String): ResolveInfo? {
    val launchIntent = Intent(Intent.ACTION_MAIN, null)
        .addCategory(Intent.CATEGORY_LAUNCHER)
        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED)
    // Returns the first match, or null when the package has no launcher entry.
    return packageManager.queryIntentActivities(launchIntent, 0)
        .find { it.activityInfo.applicationInfo.packageName == packageName }
}

fun Context.canResolveIntent(intent: Intent): Boolean {
    intent.resolveActivity(applicationContext.packageManager).let {
        if (it != null) return true
    }
    return false
}
