package unnamed

import android.app.Activity
import dagger.android.AndroidInjection

/**
 * Injects an activity from the application's injector (dagger-android: App is the
 * HasAndroidInjector, each activity has its subcomponent in the application graph).
 */
object ActivityScopeHelper {

    @JvmStatic
    fun inject(activity: Activity) {
        AndroidInjection.inject(activity)
    }
}
