/*
 * Dagger module that builds the application-scoped DMH API client and the ManageApi repository on
 * top of it. The client's base URL comes from app config with a trailing slash forced. Its OkHttp
 * builder gets timeouts and four named interceptors, one of them defined here to add language and
 * bearer-token headers. The repository takes the named client, so these interceptors apply to all
 * its calls.
 */
package unnamed

import dagger.Module
import dagger.Provides
import io.swagger.dmh.ApiClient
import io.swagger.dmh.api.ManageApi
import io.swagger.dmh.network.repository.ManageApiRepository
import io.swagger.dmh.network.repository.ManageApiRepositoryImpl
import java.io.IOException
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Named
import okhttp3.Interceptor
import okhttp3.Response
import ru.quadenex.core.di.scope.ApplicationScope
import ru.quadenex.videocomfort.App

@Module
class DmhApiModule {

    @Provides
    @Named("DMHAuthInterceptor")
    @ApplicationScope
    fun provideDmhAuthInterceptor(): Interceptor = Interceptor(this::addDmhHeaders)

    @Provides
    @Named("dmhManageApi")
    @ApplicationScope
    fun provideDmhManageApi(
            @Named("DMHAuthInterceptor") auth: Interceptor,
            @Named("LoggingInterceptor") logging: Interceptor,
            @Named("ChuckInterceptor") chuck: Interceptor,
            @Named("NetworkErrorInterceptor") networkError: Interceptor
    ): io.swagger.dmh.ApiClient {

        val client = ApiClient()
        val serverUrl = App.instance().config().getDmhBaseUrl()
        // Retrofit requires a base URL ending in "/", so "host/api" becomes "host/api/".
        client.getAdapterBuilder().baseUrl(if (serverUrl.endsWith("/")) serverUrl else "$serverUrl/")

        client.getAdapterBuilder().addConverterFactory(DoubleToStringConverterFactory())

        client.getOkBuilder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(120, TimeUnit.SECONDS)
                .writeTimeout(60, TimeUnit.SECONDS)
                .addInterceptor(chuck)
                .addInterceptor(auth)
                .addInterceptor(logging)
                .addInterceptor(networkError)
        return client
    }

    @Provides
    @ApplicationScope
    fun provideManageApiRepository(
            @Named("dmhManageApi") api: ApiClient
    ): ManageApiRepository {
        return ManageApiRepositoryImpl(api.createService(ManageApi::class.java))
    }

    @Throws(IOException::class)
    private fun addDmhHeaders(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
                .addHeader("Accept-Language", Locale.getDefault().language)

        val token = AppPreferences2.getToken()
        // Requests go out without Authorization when no token is stored or it is empty.
        if (token != null && token.isNotEmpty()) request.addHeader("Authorization", "Bearer $token")
        return chain.proceed(request.build())
    }

    companion object
}
