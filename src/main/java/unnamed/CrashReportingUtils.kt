/*
 * Records any Throwable in Firebase Crashlytics as a non-fatal exception.
 */
package unnamed

import com.google.firebase.crashlytics.FirebaseCrashlytics

fun Throwable.logException()
{
    FirebaseCrashlytics.getInstance().recordException(this)
}
