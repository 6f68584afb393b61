/*
 * Sets up the Application. onCreate stores the static instance, initialises preferences, builds
 * the Dagger component, exposes it through the static inject accessor, installs a global RxJava
 * error handler and finally runs setupApp. setupApp registers a timezone receiver and records a
 * first or repeat start in metrics. It also registers the Chucker collector and creates one
 * notification channel per PushNotificationChannels value. The injected lateinit fields are read
 * in setupApp, so they must be filled before it runs. In the companion, instance and appInject
 * throw if read before onCreate sets them.
 */
package ru.quadenex.videocomfort

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import androidx.multidex.MultiDex
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import io.reactivex.exceptions.UndeliverableException
import javax.inject.Inject
import okhttp3.OkHttpClient
import ru.quadenex.videocomfort.network.fcm.PushNotificationChannels
import com.chuckerteam.chucker.api.ChuckerCollector
import dagger.android.HasAndroidInjector
import io.reactivex.plugins.RxJavaPlugins
import unnamed.AppComponent
import unnamed.AppConfig
import unnamed.AppInject
import unnamed.AppModule2
import unnamed.AppPreferences2
import unnamed.CollectorRegistry
import unnamed.CompositeMetrics
import unnamed.CrashReporter
import unnamed.DaggerAppComponent
import unnamed.LifecycleInstaller

open class App : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var metrics: CompositeMetrics

    @Inject
    lateinit var chuckerCollector: ChuckerCollector

    @Inject
    lateinit var screenShotOkHttpClient: OkHttpClient

    /**
     * Built on first access, which happens in onCreate when the component is passed to
     * LifecycleInstaller. config() reuses the same component afterwards.
     */
    protected open val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule2(AppModule2(this))
            .build()
    }

    private fun createNotificationChannel2(id: String, name: String, description: String) {
        // Channels exist only from API 26, so nothing is created on older versions. Creating an
        // existing id again only updates its name and description.
        if (Build.VERSION.SDK_INT >= 26) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val notificationChannel = NotificationChannel(id, name, importance)
            notificationChannel.description = description

            val notificationManager: NotificationManager = getSystemService(NotificationManager::class.java)
            notificationManager.createNotificationChannel(notificationChannel)
        }
    }


    private fun createNotificationChannels() {
        for (channel in PushNotificationChannels.values()) {
            createNotificationChannel2(channel.id, channel.title, channel.description)
        }
    }

    private fun setupApp() {
        // Registered at runtime on the application context, so timezone changes arrive only while
        // the process is alive.
        applicationContext
            .registerReceiver(TimezoneChangedReceiver(), IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))

        if (AppPreferences2.isFirstLaunch()) {
            metrics.trackFirstStart()
        } else {
            metrics.trackSecondStart()
        }

        CollectorRegistry.register(chuckerCollector)
        createNotificationChannels()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex must be installed right after the base context is attached, before any
        // secondary-dex class is loaded.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Set first so that instance() works for the rest of onCreate and anything it calls.
        instance = this
        // Must come before setupApp, which reads AppPreferences2.isFirstLaunch.
        AppPreferences2.init(applicationContext)
        super.onCreate()
        LifecycleInstaller.install(this, appComponent)
        setAppInject(appComponent)

        // Errors RxJava can no longer deliver are only reported; all others go to the thread's handler.
        RxJavaPlugins.setErrorHandler {
            if (it is UndeliverableException) {
                CrashReporter.recordException(this, it)
            } else {
                val thread = Thread.currentThread()
                // If the thread has no handler, the safe call drops the error without reporting
                // it.
                thread.uncaughtExceptionHandler?.uncaughtException(thread, it)
            }
        }
        setupApp()
    }

    private fun setAppInject(appInject: AppInject) {
        // Backs the deprecated App.inject getter, which throws
        // UninitializedPropertyAccessException if read before this call.
        App.appInject = appInject
    }

    override fun androidInjector(): AndroidInjector<Any> {
        return androidInjector
    }

    /**
     * Where the app talks to: base URLs of the main API and of the intercom API, from the
     * environment chosen in settings (pref `environment_pref`), else the built-in "prod".
     */
    fun config(): AppConfig = appComponent.getAppConfig()

    companion object {
        private lateinit var appInject: AppInject
        private lateinit var instance: App

        @JvmStatic
        fun instance(): App = instance

        @JvmStatic
        val inject: AppInject
            @Deprecated("Use an normal inject")
            get() = appInject
    }
}
