package unnamed

import android.content.Context
import javax.inject.Inject

/**
 * The app and screen this runs on, for the requests that describe the device (log-in, push token,
 * feedback). The display name is the app's name as the system shows it.
 */
class AndroidDisplayInfo @Inject constructor(private val context: Context) : DisplayInfo {

    override val packageName: String
        get() = context.packageName

    override fun getScreenSize(): DisplayInfo.Size {
        val metrics = context.resources.displayMetrics
        return DisplayInfo.Size(metrics.widthPixels, metrics.heightPixels)
    }

    override fun getDisplayName(): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
