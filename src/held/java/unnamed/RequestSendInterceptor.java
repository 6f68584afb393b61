/*
 * Sends one request over the objects held by the chain and builds the response from what httpCodec
 * returns, stamping it with the send time and the receive time. When zm0.b(request.f()) holds and
 * the request has a body, that body is either written through a CountingSink, whose byte total is
 * reported afterwards, or skipped because an expect-continue reply came first. The code reads past
 * a 100 status once, gives a 101 on a web-socket interceptor the body s52.c, and rejects 204 or
 * 205 replies that carry a positive length.
 */
package unnamed;

import java.io.IOException;
import java.net.ProtocolException;

import okio.c;

public final class RequestSendInterceptor implements okhttp3.l {
    private final boolean isWebSocket;

    public RequestSendInterceptor(boolean isWebSocket) {
        this.isWebSocket = isWebSocket;
    }

    @Override
    public okhttp3.q intercept(okhttp3.l.a_2 chain) throws IOException {
        ad1 realInterceptorChain = (ad1) chain;
        sm0 httpCodec = realInterceptorChain.h();
        sr1 streamAllocation = realInterceptorChain.j();
        zc1 connection = (zc1) realInterceptorChain.f();
        okhttp3.p request = realInterceptorChain.request();

        // This is captured before anything is written. Both response builds reuse it, so the
        // response read after a 100 status keeps the original send time.
        long sentRequestMillis = System.currentTimeMillis();

        realInterceptorChain.g().o(realInterceptorChain.e());
        httpCodec.a(request);
        realInterceptorChain.g().n(realInterceptorChain.e(), request);

        okhttp3.q.a_2 responseBuilder = null;
        // Both checks are needed because request.a() is dereferenced again on the write path.
        if (zm0.b(request.f()) && request.a() != null) {
            // With an "Expect: 100-continue" header, read the response headers before sending the body.
            if ("100-continue".equalsIgnoreCase(request.c("Expect"))) {
                httpCodec.d();
                realInterceptorChain.g().s(realInterceptorChain.e());
                responseBuilder = httpCodec.c(true);
            }

            // Write the request body if the "Expect: 100-continue" expectation was met.
            if (responseBuilder == null) {
                realInterceptorChain.g().m(realInterceptorChain.e());
                long contentLength = request.a().a();
                // The byte count is read only after bufferedRequestBody.close() returns.
                CountingSink requestBodyOut =
                        new CountingSink(httpCodec.e(request, contentLength));
                fa bufferedRequestBody = okio.g.b(requestBodyOut);
                request.a().g(bufferedRequestBody);
                bufferedRequestBody.close();
                realInterceptorChain.g().l(realInterceptorChain.e(), requestBodyOut.bytesWritten);
            } else if (!connection.n()) {
                // The expectation wasn't met and the body is not sent.
                streamAllocation.j();
            }
        }

        // This runs for every request, with or without a body.
        httpCodec.finishRequest();

        // The builder is still null when nothing was read on the expectation path, so the response
        // is read here instead.
        if (responseBuilder == null) {
            realInterceptorChain.g().s(realInterceptorChain.e());
            responseBuilder = httpCodec.c(false);
        }

        okhttp3.q response = responseBuilder
                .p(request)
                .h(streamAllocation.d().k())
                .q(sentRequestMillis)
                .o(System.currentTimeMillis())
                .c();

        int code = response.e();
        // Example: a server sends 100 and then 200. The first build yields 100, the second read
        // yields 200, and code is updated so the later checks see 200. Only one extra read is
        // made.
        if (code == 100) {
            // A 100 Continue status arrived; read the actual response.
            response = httpCodec.c(false)
                    .p(request)
                    .h(streamAllocation.d().k())
                    .q(sentRequestMillis)
                    .o(System.currentTimeMillis())
                    .c();

            code = response.e();
        }

        realInterceptorChain.g().r(realInterceptorChain.e(), response);

        if (isWebSocket && code == 101) {
            response = response.o().b(s52.c).c();
        } else {
            response = response.o()
                    .b(httpCodec.b(response))
                    .c();
        }

        // Either header lookup returning "close", compared case-insensitively, triggers the same
        // streamAllocation.j() call used when the expectation is not met.
        if ("close".equalsIgnoreCase(response.s().c("Connection"))
                || "close".equalsIgnoreCase(response.h("Connection"))) {
            streamAllocation.j();
        }

        // A 204 whose response.a().h() is 10 throws, a 204 with 0 passes, and other codes skip
        // this check.
        if ((code == 204 || code == 205) && response.a().h() > 0) {
            throw new ProtocolException(
                    "HTTP " + code + " had non-zero Content-Length: " + response.a().h());
        }

        return response;
    }

    /**
     * The count is added only after super.write returns, so a write that throws is not counted.
     */
    static final class CountingSink extends tb0 {
        long bytesWritten;

        CountingSink(fq1 delegate) {
            super(delegate);
        }

        @Override
        public void write(c source, long byteCount) throws IOException {
            super.write(source, byteCount);
            bytesWritten += byteCount;
        }
    }
}
