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
import unnamed.AppComponent
import unnamed.AppInject
import unnamed.AppModule
import unnamed.AppPreferences
import unnamed.CollectorRegistry
import unnamed.CompositeMetrics
import unnamed.CrashReporter
import unnamed.DaggerAppComponent
import unnamed.LifecycleInstaller
import unnamed.al0
import unnamed.kj
import unnamed.vh1

open class App : Application(), al0 {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var metrics: CompositeMetrics

    @Inject
    lateinit var chuckerCollector: kj

    @Inject
    lateinit var screenShotOkHttpClient: OkHttpClient

    protected open val appComponent: AppComponent by lazy {
        DaggerAppComponent.builder()
            .appModule(AppModule(this))
            .build()
    }

    private fun createNotificationChannel2(id: String, name: String, description: String) {
        // NotificationChannel exists only from API 26; on older versions no channel is created.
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
        applicationContext
            .registerReceiver(TimezoneChangedReceiver(), IntentFilter(Intent.ACTION_TIMEZONE_CHANGED))

        // Exactly one of the two start events is tracked on each process start.
        if (AppPreferences.isFirstLaunch()) {
            metrics.trackFirstStart()
        } else {
            metrics.trackSecondStart()
        }

        CollectorRegistry.register(chuckerCollector)
        createNotificationChannels()
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // Installed right after super.attachBaseContext so classes from secondary dex files load
        // before onCreate runs.
        MultiDex.install(this)
    }

    override fun onCreate() {
        // Must come before setupApp, which reads AppPreferences.isFirstLaunch.
        AppPreferences.init(applicationContext)
        super.onCreate()
        LifecycleInstaller.install(this, appComponent)
        // App.inject is lateinit, so reading it before this line throws
        // UninitializedPropertyAccessException.
        setAppInject(appComponent)

        // Errors RxJava can no longer deliver are only reported; all others go to the thread's handler.
        vh1.z {
            if (it is UndeliverableException) {
                CrashReporter.recordException(this, it)
            } else {
                val thread = Thread.currentThread()
                // If the thread has no handler, the error is silently dropped.
                thread.uncaughtExceptionHandler?.uncaughtException(thread, it)
            }
        }
        // setupApp reads the lateinit fields metrics and chuckerCollector; calling it before they
        // are injected throws.
        setupApp()
    }

    private fun setAppInject(appInject: AppInject) {
        App.appInject = appInject
    }

    override fun h(): AndroidInjector<Any> {
        return androidInjector
    }

    companion object {
        private lateinit var appInject: AppInject

        @JvmStatic
        val inject: AppInject
            @Deprecated("Use an normal inject")
            get() = appInject
    }
}
