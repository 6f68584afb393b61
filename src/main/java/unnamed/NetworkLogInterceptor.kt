/*
 * Passes each request through the chain unchanged and returns the downstream response; the
 * constructor accepts a context and optional settings.
 */
package unnamed

import android.content.Context
import okhttp3.Interceptor
import okhttp3.Response
import kotlin.jvm.JvmOverloads

class NetworkLogInterceptor @JvmOverloads constructor(
    context: Context,
    collector: Any? = null,
    maxContentLength: Any? = null,
    headersToRedact: Any? = null,
    alwaysReadResponseBody: Any? = null
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        return chain.proceed(request)
    }
}
