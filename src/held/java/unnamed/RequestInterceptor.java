/*
 * Opens an HttpStream on the chain's stream allocation using the held config, then passes the
 * request, allocation, stream and connection on to the next link. The chain it receives must be a
 * RealInterceptorChain.
 */
package unnamed;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Interceptor that opens a stream for the request and proceeds with it
 */
public final class RequestInterceptor implements Interceptor {

    public final okhttp3.n config;

    public RequestInterceptor(okhttp3.n config) {
        this.config = config;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RealInterceptorChain realChain = (RealInterceptorChain) chain;
        Request request = realChain.request();
        StreamAllocation streamAllocation = realChain.streamAllocation();
        // Extensive health checks apply to every method but GET: a POST request gets true, while a
        // GET request gets false.
        boolean doExtensiveHealthChecks = !request.method().equals("GET");
        HttpStream httpStream = streamAllocation.newStream(this.config, chain, doExtensiveHealthChecks);
        return realChain.proceed(request, streamAllocation, httpStream, streamAllocation.connection());
    }
}
