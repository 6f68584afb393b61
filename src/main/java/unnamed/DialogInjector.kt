package unnamed

import androidx.fragment.app.Fragment
import dagger.android.support.AndroidSupportInjection

/**
 * Injects a fragment (screens and dialogs) from the nearest injector: a parent fragment, the
 * activity, or the application (dagger-android).
 */
object DialogInjector {

    @JvmStatic
    fun inject(fragment: Fragment) {
        AndroidSupportInjection.inject(fragment)
    }
}
