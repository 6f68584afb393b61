package unnamed

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.speech.RecognizerIntent

/**
 * Intents to other apps: the app's system settings page, speech recognition.
 */
object IntentUtils {

    /** Flags for an intent that opens a screen of another app from this one. */
    @JvmStatic
    fun getFlags(): Int = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_NO_HISTORY

    /** Opens the system settings page of this app (permissions). */
    @JvmStatic
    fun openAppSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
            .setData(Uri.fromParts("package", context.packageName, null))
            .addFlags(getFlags())
        context.startActivity(intent)
    }

    @JvmStatic
    fun isSpeechRecognitionAvailable(context: Context): Boolean =
        context.packageManager.queryIntentActivities(Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH), 0).isNotEmpty()
}
