/*
 * Wires dependency injection into screens through lifecycle callbacks. install injects the
 * application through the component, then registers one shared activity callback object. Only
 * onActivityCreated does any work: it injects activities that are HasAndroidInjector, and it
 * registers the shared fragment callbacks on every FragmentActivity. Those fragment callbacks
 * inject LifecycleAware fragments when they attach. Activities created before install runs are
 * never set up, so install must run during application start.
 */
package unnamed

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import dagger.android.AndroidInjection
import dagger.android.HasAndroidInjector
import dagger.android.support.AndroidSupportInjection
import kotlin.jvm.JvmStatic
import ru.quadenex.videocomfort.App

object LifecycleInstaller {

    private val activityCallbacks = ActivityCallbacks()
    private val fragmentCallbacks = FragmentCallbacks()

    @JvmStatic
    fun install(app: App, component: AppComponent) {
        // The application is injected before the callbacks are registered, so its fields are set
        // before any activity setup can run.
        component.inject(app)
        app.registerActivityLifecycleCallbacks(activityCallbacks)
    }

    private fun setupActivity(activity: Activity) {

        if (activity is HasAndroidInjector) {
            AndroidInjection.inject(activity)
        }

        // register fragment callbacks
        if (activity is FragmentActivity) {
            val manager = activity.supportFragmentManager
            // Passing true makes the callbacks recursive, so fragments nested inside other
            // fragments are injected as well.
            manager.registerFragmentLifecycleCallbacks(fragmentCallbacks, true)
        }

    }

    private fun setupFragment(fragment: Fragment) {

        if (fragment is LifecycleAware) {
            // Fragments opt in through the LifecycleAware marker, not through HasAndroidInjector
            // as activities do.
            AndroidSupportInjection.inject(fragment)
        }

    }

    private class ActivityCallbacks : Application.ActivityLifecycleCallbacks {

        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            setupActivity(activity)

        }

        override fun onActivityStarted(activity: Activity) {

        }

        override fun onActivityResumed(activity: Activity) {

        }

        override fun onActivityPaused(activity: Activity) {

        }

        override fun onActivityStopped(activity: Activity) {

        }

        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

        }

        override fun onActivityDestroyed(activity: Activity) {

        }
    }

    private class FragmentCallbacks : FragmentManager.FragmentLifecycleCallbacks() {

        override fun onFragmentAttached(fm: FragmentManager, f: Fragment, context: Context) {
            setupFragment(f)
        }
    }

    /**
     * This is an empty marker interface: a fragment implementing it is injected on attach.
     */
    interface LifecycleAware
}
