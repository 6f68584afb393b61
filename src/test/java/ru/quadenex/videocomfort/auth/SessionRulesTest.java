/*
 * Calls the generated API clients and a few app helpers directly against StubServer, without the
 * App's own wiring. One Retrofit built in setUp serves each test. Its interceptor adds a bearer
 * header from the token field, which a test fills after logging in, so the same client can be used
 * both with and without a session. The deep-link tests build browsable VIEW intents with Base64
 * query values and read them back through DeepLinkKt.
 */
package ru.quadenex.videocomfort.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Intent;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.Gson;

import io.swagger.server.ApiException;
import io.swagger.server.api.UserApi;
import io.swagger.server.model.ResponseSession;
import io.swagger.server.model.V2vcSessionsSsoCreateParams;
import io.swagger.server.rxapi.PublicApi;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.quadenex.stubs.server.StubServer;

import unnamed.AcceptInviteTask;
import unnamed.Credentials;
import unnamed.DeepLinkKt;
import unnamed.RequestTask;
import unnamed.SsoNames;

/**
 * Rules the log-in and session jobs rest on, against the stand-in server: the log-in body the app
 * sends, the invite accept task, the deep links' parsing, and how a request task reports a 401.
 */
@RunWith(RobolectricTestRunner.class)
public class SessionRulesTest {

    private StubServer server;
    /**
     * Null until a test logs in. It is read on each request, so setting it after setUp takes
     * effect at once.
     */
    private String token;
    private Retrofit retrofit;

    @Before
    public void setUp() throws Exception {
        server = StubServer.start(0);
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> chain.proceed(token == null ? chain.request()
                        : chain.request().newBuilder().addHeader("Authorization", "Bearer token=" + token).build()))
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(server.baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Sends the device name, the email, the password and SsoNames.DEFAULT, then blocks. An HTTP
     * error status comes out of blockingGet as an HttpException.
     */
    private ResponseSession logIn(String email, String password) {
        return retrofit.create(PublicApi.class).v2VcSessionsSsoCreate(new V2vcSessionsSsoCreateParams()
                .deviceName("Robolectric").email(email).password(password).ssoName(SsoNames.DEFAULT))
                .blockingGet();
    }

    @Test
    public void logInBodyCarriesTheCredentialsAndAWrongPasswordIsRefused() {
        ResponseSession session = logIn("demo@example.com", "demo1234");
        assertNotNull(session.getToken());
        assertTrue(session.getId() > 0);

        try {
            logIn("demo@example.com", "wrong");
            fail("a wrong password must be refused");
        } catch (HttpException e) {
            assertEquals(422, e.code());
        }
    }

    @Test
    public void acceptInviteTaskYieldsTheInvitedCamera() throws Exception {
        // The session token is set first so that the invite request is sent with authorization.
        token = logIn("demo@example.com", "demo1234").getToken();
        AcceptInviteTask task = new AcceptInviteTask(retrofit.create(UserApi.class), "invite-token-1");
        // For "invite-token-1", the server answers with the camera "cam-porch".
        assertEquals("cam-porch", task.loadDataFromNetwork());
    }

    @Test
    public void acceptInviteTaskWithoutSessionFails() {
        // token is still null, so no Authorization header is sent. Only the cause is checked: an
        // ApiException carrying 401, whatever type wraps it.
        AcceptInviteTask task = new AcceptInviteTask(retrofit.create(UserApi.class), "invite-token-1");
        try {
            task.loadDataFromNetwork();
            fail("no session: the server answers 401");
        } catch (Exception e) {
            assertTrue(String.valueOf(e), e.getCause() instanceof ApiException);
            assertEquals(401, ((ApiException) e.getCause()).getCode());
        }
    }

    @Test
    public void requestTaskReportsA401WithItsCode() {
        // Calls checkResponse directly with a fabricated 401 Response, so the error path is tested
        // without any network. loadDataFromNetwork must surface it as an IOException whose cause
        // is an ApiException with code 401.
        RequestTask<Void> task = new RequestTask<Void>(Void.class) {
            @Override
            public Void execute() throws Exception {
                checkResponse(Response.error(401, ResponseBody.create(MediaType.parse("application/json"),
                        "{\"status\":\"unauthorized\"}")));
                return null;
            }
        };
        try {
            task.loadDataFromNetwork();
            fail("a 401 must throw");
        } catch (Exception e) {
            assertTrue(e instanceof IOException);
            assertEquals(401, ((ApiException) e.getCause()).getCode());
        }
    }

    /**
     * The deep-link parsers only accept intents in the BROWSABLE category, as the final check of
     * the login test shows.
     */
    private static Intent browsable(String uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri));
        intent.addCategory(Intent.CATEGORY_BROWSABLE);
        return intent;
    }

    /**
     * NO_WRAP keeps the encoded value on one line so it can sit in a query parameter.
     */
    private static String b64(String s) {
        return Base64.encodeToString(s.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }

    @Test
    public void loginDeepLinkGivesTrimmedCredentialsOnlyWhenBothArePresent() {
        // The login is encoded with spaces around it; the parser must decode it and trim them.
        Credentials credentials = DeepLinkKt.parseLoginAction(
                browsable("videocomfort://action/login?l=" + b64(" demo@example.com ") + "&p=" + b64("demo1234")));
        assertNotNull(credentials);
        assertEquals("demo@example.com", credentials.getLogin());
        assertEquals("demo1234", credentials.getPassword());

        // With p missing, the result is null rather than credentials holding a null password.
        assertNull(DeepLinkKt.parseLoginAction(browsable("videocomfort://action/login?l=" + b64("demo@example.com"))));
        // Not browsable: not a deep link.
        assertNull(DeepLinkKt.parseLoginAction(new Intent(Intent.ACTION_VIEW,
                Uri.parse("videocomfort://action/login?l=" + b64("a") + "&p=" + b64("b")))));
    }

    @Test
    public void inviteDeepLinkGivesItsToken() {
        // The token query parameter alone is not enough: on the action/login path the same
        // parameter gives null.
        assertEquals("invite-token-1", DeepLinkKt.getInviteToken(browsable("videocomfort://accept_invite?token=invite-token-1")));
        assertNull(DeepLinkKt.getInviteToken(browsable("videocomfort://action/login?token=x")));
    }
}
