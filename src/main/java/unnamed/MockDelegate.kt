package unnamed

import javax.inject.Inject
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Answers requests while UI tests run (NetworkErrorInterceptor.isRunningTest). No canned answers
 * ship with the app, so each request goes on to the server it names (the tests point the app at a
 * stand-in server through the environment setting).
 */
class MockDelegate @Inject constructor() {

    fun mockResponse(chain: Interceptor.Chain): Response = chain.proceed(chain.request())
}
