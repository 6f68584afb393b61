/*
 * Checks SetPushTokenRequest.register against StubServer, with the request service bound the way
 * the app binds it. setUp builds one Retrofit, which register gets its UserApi from. Its
 * interceptor adds the token field as a bearer header and logs each call as method, path and
 * status into calls. Because the request runs away from the test thread, awaitCall polls that log
 * while idling the main looper. The empty-token case instead waits a fixed time and expects
 * nothing logged at all.
 */
package ru.quadenex.videocomfort.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.Gson;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.V2vcSessionsSsoCreateParams;
import io.swagger.server.rxapi.PublicApi;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.stubs.server.StubServer;

import unnamed.SetPushTokenRequest;
import unnamed.SsoNames;

/**
 * Requests that run through robospice (SpiceManager and the app's ServerService) against the
 * stand-in server: the push token registration after a new FCM token.
 */
@RunWith(RobolectricTestRunner.class)
public class SpiceRequestsTest {

    private StubServer server;
    private String token;
    /**
     * The interceptor may append from a worker thread while the test reads, hence the
     * copy-on-write list.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    okhttp3.Request request = token == null ? chain.request()
                            : chain.request().newBuilder().addHeader("Authorization", "Bearer token=" + token).build();
                    okhttp3.Response response = chain.proceed(request);
                    calls.add(request.method() + " " + request.url().encodedPath() + " " + response.code());
                    return response;
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // The request service, bound as the app would bind it.
        AppUnderTest.bindRequestService();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls for up to 20 seconds and returns quietly on timeout. The assertion that follows fails
     * with the full log as its message.
     */
    private void awaitCall(String call) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!calls.contains(call) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    @Test
    public void newPushTokenIsRegisteredForTheSession() throws Exception {
        // Logs in without a device name and keeps the token, so that the registration request is
        // authorized.
        token = retrofit.create(PublicApi.class).v2VcSessionsSsoCreate(new V2vcSessionsSsoCreateParams()
                .email("demo@example.com").password("demo1234").ssoName(SsoNames.DEFAULT)).blockingGet().getToken();

        // The application context is passed along with the new push token "fcm-token-1".
        SetPushTokenRequest.register(retrofit.create(UserApi.class), RuntimeEnvironment.getApplication(), "fcm-token-1");

        String expected = "POST /v1/session/register_push_token.json 200";
        awaitCall(expected);
        assertTrue(calls.toString(), calls.contains(expected));
    }

    @Test
    public void emptyPushTokenIsNotSent() throws Exception {
        // No log-in here and an empty push token. After a short sleep and one looper idle, the log
        // must hold no request of any kind.
        SetPushTokenRequest.register(retrofit.create(UserApi.class), RuntimeEnvironment.getApplication(), "");
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, calls.size());
    }
}
