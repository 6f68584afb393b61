/*
 * Dagger module that supplies the app's networking clients. provideVcApiClient builds the
 * ApiClient bound under the name VcApi. It reads the base URL from the App config and makes sure
 * that URL ends with a slash. It then adds a converter factory to the adapter builder, and sets
 * timeouts and interceptors on the client's OkHttp builder. provideOkHttpClient builds a separate
 * OkHttpClient that has only the logging and chuck interceptors.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.server.ApiClient
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App

@Module
class ApiModule {

    companion object

    @Provides
    @Named("VcApi")
    @ApplicationScope
    fun provideVcApiClient(
        @Named("VcHeadersInterceptor") headers: Interceptor,
        @Named("VcAuthInterceptor") auth: Interceptor,
        @Named("LoggingInterceptor") logging: Interceptor,
        @Named("ChuckInterceptor") chuck: Interceptor,
        @Named("NetworkErrorInterceptor") networkError: Interceptor
    ): ApiClient {
        val apiClient = ApiClient()
        var baseUrl = App.instance().config().baseUrl()

        // A base URL ending in /api becomes /api/. Relative service paths then resolve under it
        // instead of replacing its last segment.
        if (!baseUrl.endsWith("/")) {
            baseUrl += "/"
        }

        apiClient.adapterBuilder.baseUrl(baseUrl)
        apiClient.adapterBuilder.addConverterFactory(DoubleToStringConverterFactory())
        // The builder receives networkError, headers, chuck and auth in that order.
        apiClient.okBuilder
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(networkError)
            .addInterceptor(headers)
            .addInterceptor(chuck)
            .addInterceptor(auth)

        return apiClient
    }

    /**
     * This client is independent of the VcApi one, so it gets none of its timeouts or its header,
     * auth or network error interceptors.
     */
    @Provides
    @ApplicationScope
    fun provideOkHttpClient(
        @Named("LoggingInterceptor") loggingInterceptor: Interceptor,
        @Named("ChuckInterceptor") chuckInterceptor: Interceptor
    ): OkHttpClient {
        return OkHttpClient.Builder()
            .addInterceptor(loggingInterceptor)
            .addInterceptor(chuckInterceptor)
            .build()
    }
}
