/*
 * Dagger module that builds app-wide singletons: storage, database, serialization, messaging and a
 * set of OkHttp interceptors told apart by @Named qualifiers. Every binding is @ApplicationScope,
 * so each value is created once per component and then shared by all consumers. Most providers
 * take the Context bound below, so they all receive the application context. The network error
 * interceptor is built from the single Gson and the error PublishSubject bound in this same
 * module.
 */
package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.chuckerteam.chucker.api.ChuckerCollector
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.chuckerteam.chucker.api.RetentionManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ihsanbal.logging.Level
import com.ihsanbal.logging.LoggingInterceptor
import okhttp3.internal.platform.Platform
import dagger.Module
import dagger.Provides
import io.reactivex.subjects.PublishSubject
import okhttp3.Interceptor
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App
import ru.quadenex.videocomfort.broadcast.NetworkConnectionHelper
import ru.quadenex.videocomfort.config.FlavorType
import ru.quadenex.videocomfort.data.network.NetworkErrorInterceptor
import ru.quadenex.videocomfort.data.room.AppDatabase
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricController
import ru.quadenex.videocomfort.ui.auth.fingerprintSuggestion.biometric.BiometricControllerImpl
import java.util.Locale
import javax.inject.Named

@Module
class AppModule2(private val app: App)
{
    /**
     * Always returns the "rt" flavor, whatever build is running.
     */
    @Provides
    @ApplicationScope
    fun provideFlavorType(): FlavorChecker =
        RtFlavorCheck(FlavorType.fromFlavorName("rt"))

    /**
     * On API 18 (JELLY_BEAN_MR2) and above this uses the keystore-backed controller; below that it
     * falls back to an unsupported stub.
     */
    @Provides
    @ApplicationScope
    fun provideBiometricController(
        context: Context,
        secureKeystore: KeyValueStorage
    ): BiometricController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        BiometricControllerImpl(context, secureKeystore) else UnsupportedBiometricController()

    /**
     * The collector keeps captured traffic for one day.
     */
    @Provides
    @ApplicationScope
    fun provideChuckerCollector(context: Context): ChuckerCollector =
        ChuckerCollector(context, true, RetentionManager.Period.ONE_DAY)

    /**
     * Uses the same API 18 cutoff as the biometric provider. On an older device both fallbacks are
     * chosen together.
     */
    @Provides
    @ApplicationScope
    fun provideSecureKeystore(context: Context): KeyValueStorage =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            KeyStoreSecureStorage(context) else FallbackKeyValueStorage()

    /**
     * Built with BASIC level, Request/Response tags and loggable set to false.
     */
    @Provides
    @Named("LoggingInterceptor")
    @ApplicationScope
    fun provideLoggingInterceptor(): Interceptor =
        LoggingInterceptor.Builder()
            .loggable(false)
            .setLevel(Level.BASIC)
            .log(Platform.INFO)
            .request("Request")
            .response("Response")
            .build()

    /**
     * Because the binding is app-scoped, the environment URL is read only once, at first
     * injection. A later environment switch does not reach this instance.
     */
    @Provides
    @ApplicationScope
    fun provideEnvironmentConfigurator(environmentRepository: EnvironmentRepository): CompositeMetrics =
        CompositeMetrics.create(app, environmentRepository.getCurrentEnvironmentUrl())

    /**
     * Runs on every request, so the locale and the token are read fresh each time rather than
     * captured when the interceptor is built.
     */
    @Provides
    @Named("VcAuthInterceptor")
    @ApplicationScope
    fun provideVcAuthInterceptor(): Interceptor =
        Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader("Accept-Language", Locale.getDefault().language)

            // The header is skipped when the token is null or empty. For example, "abc" becomes
            // "Authorization: Bearer token=abc".
            val token = AppPreferences2.getToken()
            if (token != null && token.isNotEmpty()) {
                newRequest.addHeader("Authorization", "Bearer token=$token")
            }

            return@Interceptor chain.proceed(newRequest.build())
        }

    @Provides
    @Named("ChuckInterceptor")
    @ApplicationScope
    fun provideChuckInterceptor(context: Context): Interceptor =
        ChuckerInterceptor(context)

    /**
     * This is the Context that every other provider here receives, so none of them holds an
     * Activity.
     */
    @Provides
    @ApplicationScope
    fun provideApplicationContext(): Context = app.applicationContext

    /**
     * The Room file is named "database". Changing the name leaves existing data behind in the old
     * file.
     */
    @Provides
    @ApplicationScope
    fun provideDatabase(applicationContext: Context): AppDatabase =
        Room.databaseBuilder(applicationContext, AppDatabase::class.java, "database")
            .build()

    @Provides
    @ApplicationScope
    fun provideFirebaseMessaging(): FirebaseMessaging =
        FirebaseMessaging.getInstance()

    @Provides
    @ApplicationScope
    fun provideGson(): Gson = Gson()

    /**
     * Adds a fixed bundle-id header to each request and leaves everything else unchanged.
     */
    @Provides
    @Named("VcHeadersInterceptor")
    @ApplicationScope
    fun provideVcHeadersInterceptor(): Interceptor =
        Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .addHeader("bundle-id", "ru.rt.videocomfort.android")
            return@Interceptor chain.proceed(newRequest.build())
        }

    @Provides
    @ApplicationScope
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

    /**
     * Shares the app-scoped Gson and error subject, so errors it emits reach whoever subscribes to
     * that same subject.
     */
    @Provides
    @Named("NetworkErrorInterceptor")
    @ApplicationScope
    fun provideNetworkErrorInterceptor(
        context: Context,
        gson: Gson,
        publishSubject: PublishSubject<Throwable>,
        mockDelegate: MockDelegate
    ): Interceptor =
        NetworkErrorInterceptor(context, gson, publishSubject, mockDelegate)

    /**
     * One subject is shared app-wide. As a PublishSubject, it delivers errors only to observers
     * already subscribed when they are emitted.
     */
    @Provides
    @ApplicationScope
    fun providePublishSubject(): PublishSubject<Throwable> = PublishSubject.create()

    /**
     * Returns an AndroidResourceProvider bound to the application context.
     */
    @Provides
    @ApplicationScope
    fun provideConnectivityMonitor(context: Context): ResourceProvider2 =
        AndroidResourceProvider(context)


    /**
     * Resources.getSystem() exposes only system resources, not the app's own strings or drawables.
     */
    @Provides
    @ApplicationScope
    fun provideResources(): Resources = Resources.getSystem()

    /**
     * The scheduler argument is a LowTrafficModeHandler, and it is forwarded to the factory
     * together with the camera and token sources.
     */
    @Provides
    @ApplicationScope
    fun provideWebsocketClient(
        networkConnectionHelper: NetworkConnectionHelper,
        websocketTokenInteractor: StringProvider,
        cameraInteractor: CameraRepository,
        cache: CameraCache,
        scheduler: LowTrafficModeHandler
    ): WebSocketHandler =
        WebSocketHandler.create(
            networkConnectionHelper, websocketTokenInteractor,
            cameraInteractor, cache, scheduler
        )
}
