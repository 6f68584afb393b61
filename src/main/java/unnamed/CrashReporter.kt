/*
 * Forwards a throwable to Firebase Crashlytics and swallows any failure of the reporting itself,
 * so callers never see it throw.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

object CrashReporter {
    private val TAG = CrashReporter::class.java.simpleName


    @JvmStatic
    fun recordException(where: Any?, throwable: Throwable) {
        try {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        } catch (e2: Throwable) {
            //no op
        }
    }
}
