/*
 * Drives AuthInteractorImpl against a local StubServer and checks what log-in leaves in
 * AppPreferences2 and in each environment's saved accounts. setUp stores environment 101 first,
 * then fetches the app's EnvironmentRepository and builds a Retrofit client whose OkHttp
 * interceptor does two jobs: it attaches the stored token, and it logs every call as "METHOD path
 * code" into the shared calls list that the tests search. Work that finishes off the test thread
 * is waited for with await, which polls and idles the Robolectric main looper between checks.
 * Saved accounts are read through the repository on an IO scheduler.
 */
package ru.quadenex.videocomfort.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import androidx.room.Room;

import com.google.gson.Gson;

import io.reactivex.schedulers.Schedulers;
import io.swagger.server.api.UserApi;
import io.swagger.server.network.repository.UserApiRepositoryImpl;
import io.swagger.server.rxapi.PublicApi;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import retrofit2.HttpException;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.App;
import ru.quadenex.videocomfort.activity.main.AppUnderTest;
import ru.quadenex.videocomfort.data.room.AppDatabase;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import ru.quadenex.videocomfort.data.room.entities.SavedAccount;

import unnamed.AndroidDisplayInfo;
import unnamed.AppPreferences2;
import unnamed.AuthInteractorImpl;
import unnamed.AuthResultData;
import unnamed.Credentials;
import unnamed.SessionCredentialsValidator;
import unnamed.EnvironmentRepository;
import unnamed.LocationPreferences;
import unnamed.PreferencesStorage;
import unnamed.SavedAccountDao;
import unnamed.ServerSyncScheduler;
import unnamed.SessionRepositoryImpl;
import unnamed.UpdateSessionTask;

/**
 * Log-in and session keep-alive inside the real App (its preferences, Room and environment
 * repository), against the stand-in server chosen as the environment.
 */
@RunWith(RobolectricTestRunner.class)
public class AuthSessionTest {

    private StubServer server;
    private App app;
    private EnvironmentRepository environments;
    /**
     * Entries look like "POST /v2/vc/sso_sessions.json 200". The interceptor may append from
     * threads other than the test thread while the test iterates the list, so a copy-on-write list
     * keeps those reads from failing.
     */
    private final List<String> calls = new CopyOnWriteArrayList<>();
    private Retrofit retrofit;
    private AuthInteractorImpl auth;

    @Before
    public void setUp() throws Exception {
        app = (App) RuntimeEnvironment.getApplication();
        server = StubServer.start(0);
        // The request service is bound here because the scheduled keep-alive test sends its
        // request through it.
        AppUnderTest.bindRequestService();
        // Stored before the repository and the Retrofit base URL are taken from the app, so the
        // log-ins below save their accounts under id 101.
        chooseEnvironment(101, "local");
        environments = App.getInject().getNetworkClient();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(chain -> {
                    // The token is read on every request rather than captured once. Calls made
                    // after a log-in therefore carry the token that log-in stored, with no client
                    // rebuild. With no token (null), the request goes out unchanged.
                    String token = AppPreferences2.getToken();
                    okhttp3.Request request = token == null ? chain.request()
                            : chain.request().newBuilder().addHeader("Authorization", "Bearer token=" + token).build();
                    okhttp3.Response response = chain.proceed(request);
                    // Logged after proceed so the entry holds the response code. encodedPath drops
                    // the host and query, so a session id shows up in the path, as in "PUT
                    // /v1/user/sessions/42.json 200".
                    calls.add(request.method() + " " + request.url().encodedPath() + " " + response.code());
                    return response;
                })
                .build();
        retrofit = new Retrofit.Builder()
                .baseUrl(app.config().baseUrl())
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(new Gson()))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
        // Both API interfaces come from the same Retrofit, so every session call passes through
        // the logging interceptor. The repository also gets the environments, where saved accounts
        // end up.
        SessionRepositoryImpl sessions = new SessionRepositoryImpl(retrofit.create(PublicApi.class),
                new UserApiRepositoryImpl(retrofit.create(io.swagger.server.rxapi.UserApi.class)), environments);
        // Only the network side is the test's own; the session manager is the app's, taken from
        // App.getInject().
        auth = new AuthInteractorImpl(sessions, new AndroidDisplayInfo(app),
                new LocationPreferences(new PreferencesStorage(app)), App.getInject().getSessionManager());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Both environments point at the same server, so only the id tells them apart. Rewriting this
     * preference in the middle of a test changes which environment's accounts later log-ins and
     * validations use.
     */
    private void chooseEnvironment(int id, String name) {
        Environment local = new Environment(id, name, server.baseUrl(), server.intercomUrl());
        new PreferencesStorage(app).putString("environment_pref", new Gson().toJson(local));
    }

    /**
     * Polls for up to 20 seconds, idling the main looper and sleeping 20 ms each round. On timeout
     * it returns quietly, so the assertion after it is what reports the failure.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(20);
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    private List<SavedAccount> savedAccounts(int environmentId) {
        // Room refuses the main thread.
        return environments.getSavedAccounts(environmentId).subscribeOn(Schedulers.io())
                .blockingFirst(Collections.emptyList());
    }

    @Test
    public void logInStoresTheSessionAndSavesTheAccountForTheEnvironment() throws Exception {
        // A leftover utoken is planted so that the assertNull below can show log-in clears it.
        AppPreferences2.setUtoken("old-utoken");
        AuthResultData result = auth.login("demo@example.com", "demo1234").blockingGet();

        assertEquals(result.getToken(), AppPreferences2.getToken());
        assertEquals(result.getSessionId(), AppPreferences2.getSessionId());
        assertTrue(result.getSessionId() > 0);
        assertNull(AppPreferences2.getUtoken());
        assertTrue(calls.contains("POST /v2/vc/sso_sessions.json 200"));

        // Saving the account has not finished when blockingGet returns, so the test polls until
        // the row appears.
        await(() -> !savedAccounts(101).isEmpty());
        List<SavedAccount> saved = savedAccounts(101);
        assertEquals(1, saved.size());
        assertEquals("demo@example.com", saved.get(0).getLogin());
        // The password is stored exactly as it was typed.
        assertEquals("demo1234", saved.get(0).getPassword());
    }

    @Test
    public void wrongPasswordStoresNothing() {
        try {
            // The server's 422 reaches the test as a Retrofit HttpException, rethrown by
            // blockingGet.
            auth.login("demo@example.com", "wrong").blockingGet();
            fail("a wrong password must fail");
        } catch (HttpException e) {
            assertEquals(422, e.code());
        }
        // Nothing may be stored after a refusal: no token, session id 0 and no saved account. The
        // account check runs at once, without waiting.
        assertNull(AppPreferences2.getToken());
        assertEquals(0, AppPreferences2.getSessionId());
        assertTrue(savedAccounts(101).isEmpty());
    }

    @Test
    public void savedAccountsAreKeptPerEnvironment() throws Exception {
        auth.login("demo@example.com", "demo1234").blockingGet();
        await(() -> !savedAccounts(101).isEmpty());

        // Switching to id 102 on the same server: this log-in must add a row for 102 and leave
        // 101's row alone.
        chooseEnvironment(102, "other");
        auth.login("anna@example.com", "anna1234").blockingGet();
        await(() -> !savedAccounts(102).isEmpty());

        assertEquals("anna@example.com", savedAccounts(102).get(0).getLogin());
        assertEquals(1, savedAccounts(102).size());
        assertEquals(1, savedAccounts(101).size());
        assertEquals("demo@example.com", savedAccounts(101).get(0).getLogin());

        // Logging in again with the same account keeps one row for it.
        chooseEnvironment(101, "local");
        auth.login("demo@example.com", "demo1234").blockingGet();
        // A fixed number of rounds is used because the count is 1 both before and after the
        // re-save, so no condition could tell when the work is done.
        for (int i = 0; i < 25; i++) {  // let the delete-then-insert run
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(1, savedAccounts(101).size());
    }

    @Test
    public void trimmingOneEnvironmentsAccountsToTheSixNewestLeavesTheOtherEnvironments() {
        // A private in-memory database, separate from the app's. Main-thread queries are allowed
        // so the DAO calls can block on the test thread.
        AppDatabase db = Room.inMemoryDatabaseBuilder(app, AppDatabase.class).allowMainThreadQueries().build();
        try {
            SavedAccountDao dao = db.accountDao();
            // Environment 101 gets one row. Environment 102 gets seven rows, whose last
            // constructor argument rises from 2L to 8L; deleteOldestAccounts(102) must cut 102
            // down to six and leave 101 at one.
            dao.insertAccount(new SavedAccount(null, "demo@example.com", "demo1234", 101, 1L)).blockingGet();
            for (int i = 0; i < 7; i++) {
                dao.insertAccount(new SavedAccount(null, "user" + i + "@example.com", "pass", 102, 2L + i)).blockingGet();
            }
            dao.deleteOldestAccounts(102).blockingAwait();

            assertEquals(6, dao.getByEnvironmentId(102).blockingGet().size());
            assertEquals(1, dao.getByEnvironmentId(101).blockingGet().size());
        } finally {
            db.close();
        }
    }

    @Test
    public void keepAliveUpdatesTheStoredSessionOnlyWhenThereIsOne() throws Exception {
        // This is the non-Rx UserApi, created from the same Retrofit so its calls are logged too.
        UserApi userApi = retrofit.create(UserApi.class);
        // Nothing has been sent yet and no session exists, so the task must make no request at
        // all.
        new UpdateSessionTask(userApi).execute();
        assertTrue(calls.toString(), calls.isEmpty());

        AuthResultData session = auth.login("demo@example.com", "demo1234").blockingGet();
        new UpdateSessionTask(userApi).execute();
        // The keep-alive is a PUT whose path carries the id of the session the log-in returned.
        assertTrue(calls.toString(), calls.contains("PUT /v1/user/sessions/" + session.getSessionId() + ".json 200"));
    }

    @Test
    public void scheduledKeepAliveRunsAtOnceThroughTheRequestService() throws Exception {
        AuthResultData session = auth.login("demo@example.com", "demo1234").blockingGet();

        // schedule() must send the keep-alive promptly through the request service bound in setUp.
        ServerSyncScheduler scheduler = new ServerSyncScheduler(app, retrofit.create(UserApi.class));
        scheduler.schedule();
        String expected = "PUT /v1/user/sessions/" + session.getSessionId() + ".json 200";
        await(() -> calls.contains(expected));
        // Cancelled only after the expected call is seen. The last check then requires that no PUT
        // in the log came back with a status other than 200.
        scheduler.cancelSync();
        assertTrue(calls.toString(), calls.contains(expected));
        assertFalse(calls.toString(), calls.stream().anyMatch(c -> c.startsWith("PUT") && !c.endsWith("200")));
    }

    @Test
    public void loginLinkCredentialsAreValidOnlyForTheStoredSession() throws Exception {
        // The validator is given the environment repository, and its answers follow that
        // environment's saved account.
        SessionCredentialsValidator validator = new SessionCredentialsValidator(environments);
        Credentials demo = new Credentials("demo@example.com", "demo1234");
        assertFalse("no session yet", validator.validate(demo));

        auth.login("demo@example.com", "demo1234").blockingGet();
        // Waits for the saved account, since validation is expected to match against it: exact
        // login and password only.
        await(() -> !savedAccounts(101).isEmpty());
        assertTrue(validator.validate(demo));
        assertFalse(validator.validate(new Credentials("demo@example.com", "other")));
        assertFalse(validator.validate(new Credentials("anna@example.com", "anna1234")));

        // Another environment: its own accounts.
        chooseEnvironment(102, "other");
        // Environment 102 has no saved account, so the same credentials no longer pass.
        assertFalse(validator.validate(demo));
    }
}
