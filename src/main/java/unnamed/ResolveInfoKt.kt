/*
 * Builds a ComponentName from a resolved activity's package name and class name.
 */
package unnamed

import android.content.ComponentName
import android.content.pm.ResolveInfo

fun ResolveInfo.toComponentName(): ComponentName {
    return ComponentName(activityInfo.applicationInfo.packageName, activityInfo.name)
}
