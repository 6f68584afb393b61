package unnamed

import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.room.Room
import com.chuckerteam.chucker.api.RetentionManager
import com.google.firebase.messaging.FirebaseMessaging
import com.google.gson.Gson
import com.ihsanbal.logging.Level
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
    @Provides
    @ApplicationScope
    fun provideFlavorType(): FlavorCheck =
        RtFlavorCheck(FlavorType.fromString("rt"))

    @Provides
    @ApplicationScope
    fun provideBiometricController(
        context: Context,
        secureKeystore: KeyValueStorage
    ): BiometricController = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
        BiometricControllerImpl(context, secureKeystore) else UnsupportedBiometricController()

    @Provides
    @ApplicationScope
    fun provideChuckerCollector(context: Context) =
        NotificationConfig(context, true, RetentionManager.Period.ONE_DAY)

    @Provides
    @ApplicationScope
    fun provideSecureKeystore(context: Context): KeyValueStorage =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2)
            KeyStoreSecureStorage(context) else FallbackKeyValueStorage()

    @Provides
    @Named("LoggingInterceptor")
    @ApplicationScope
    fun provideLoggingInterceptor(): Interceptor =
        ou0.e()
            .o(false)
            .r(Level.BASIC)
            .n(4)
            .p("Request")
            .q("Response")
            .f()

    @Provides
    @ApplicationScope
    fun provideEnvironmentConfigurator(environmentRepository: EnvironmentRepository) =
        CompositeMetrics.createWithDefaultTargets(app, environmentRepository.getEnvironmentName())

    @Provides
    @Named("VcAuthInterceptor")
    @ApplicationScope
    fun provideVcAuthInterceptor(): Interceptor =
        Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .a("Accept-Language", Locale.getDefault().language)

            // The token is read on every request, so a new token applies without rebuilding the
            // client.
            val token = AppPreferences2.getToken()
            // With a null or empty token the Authorization step is skipped and the request
            // proceeds without it.
            if (token != null && token.isNotEmpty()) {
                // Value format is "Bearer token=<token>", e.g. token abc gives "Bearer token=abc".
                newRequest.a("Authorization", "Bearer token=$token")
            }

            return@Interceptor chain.proceed(newRequest.build())
        }

    @Provides
    @Named("ChuckInterceptor")
    @ApplicationScope
    fun provideChuckInterceptor(context: Context): Interceptor =
        NetworkLogInterceptor(context)

    @Provides
    @ApplicationScope
    fun provideApplicationContext(): Context = app.applicationContext

    @Provides
    @ApplicationScope
    fun provideDatabase(applicationContext: Context) =
        Room.databaseBuilder(applicationContext, AppDatabase::class.java, "database")
            .build()

    @Provides
    @ApplicationScope
    fun provideFirebaseMessaging(): FirebaseMessaging =
        FirebaseMessaging.getInstance()

    @Provides
    @ApplicationScope
    fun provideGson(): Gson = Gson()

    @Provides
    @Named("VcHeadersInterceptor")
    @ApplicationScope
    fun provideVcHeadersInterceptor(): Interceptor =
        Interceptor { chain ->
            val newRequest = chain.request().newBuilder()
                .a("bundle-id", "ru.rt.videocomfort.android")
            return@Interceptor chain.proceed(newRequest.build())
        }

    @Provides
    @ApplicationScope
    fun provideLocalBroadcastManager(context: Context): LocalBroadcastManager =
        LocalBroadcastManager.getInstance(context)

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

    @Provides
    @ApplicationScope
    fun providePublishSubject(): PublishSubject<Throwable> = PublishSubject.create()

    @Provides
    @ApplicationScope
    fun provideConnectivityMonitor(context: Context): ResourceProvider2 =
        AndroidResourceProvider(context)


    @Provides
    @ApplicationScope
    fun provideResources() = Resources.getSystem()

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
