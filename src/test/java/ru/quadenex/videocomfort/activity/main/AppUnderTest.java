package ru.quadenex.videocomfort.activity.main;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavDestination;
import androidx.navigation.fragment.NavHostFragment;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.io.OutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import io.swagger.server.ApiClient;
import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import ru.quadenex.videocomfort.network.server.ServerService;
import unnamed.AppPreferences2;
import unnamed.LocationPreferences;
import unnamed.PreferencesStorage;

/**
 * The app as a user starts it under Robolectric: the stand-in server, App (made by Robolectric
 * from the manifest), MainActivity from the launcher intent, and what the screen shows.
 */
public final class AppUnderTest {

    private static StubServer server;

    private AppUnderTest() {
    }

    /** The stand-in server (stubs/server), started once per test JVM on a free port. */
    public static synchronized StubServer server() {
        if (server == null) {
            server = StubServer.start(0);
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /**
     * Points the app at the stand-in server the way a user does with the environment setting: the
     * chosen environment (pref environment_pref) is a local one with the server's addresses.
     */
    public static void pointAppAt(StubServer stub) {
        Context context = RuntimeEnvironment.getApplication();
        Environment local = new Environment(1, "local", stub.baseUrl(), stub.intercomUrl());
        new PreferencesStorage(context).putString("environment_pref", new Gson().toJson(local));
        // The location question (MainActivity's first entry to the tabs) counts as answered "no",
        // so the screens under test are not behind its dialog.
        new LocationPreferences(new PreferencesStorage(context)).setFlag(false);
    }

    /**
     * Logs in to the stand-in server as its demo account (POST v2/vc/sso_sessions.json) and keeps
     * the session the way the login screen does (AppPreferences2 token and session id).
     */
    public static String logIn(StubServer stub) {
        return logIn(stub, "demo@example.com", "demo1234");
    }

    /** Logs in as that account of the stand-in server (README's accounts), as [logIn] does. */
    public static String logIn(StubServer stub, String email, String password) {
        JsonObject session = session(stub, email, password);
        AppPreferences2.setToken(session.get("token").getAsString());
        AppPreferences2.setSessionId(session.get("id").getAsInt());
        return session.get("token").getAsString();
    }

    /** A session's token from the stand-in server, for tests that call its API directly. */
    public static String sessionToken(StubServer stub, String email, String password) {
        return session(stub, email, password).get("token").getAsString();
    }

    private static JsonObject session(StubServer stub, String email, String password) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(stub.baseUrl() + "v2/vc/sso_sessions.json").openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            JsonObject body = new JsonObject();
            body.addProperty("email", email);
            body.addProperty("password", password);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
            try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
                return JsonParser.parseReader(in).getAsJsonObject();
            }
        } catch (IOException e) {
            throw new AssertionError("login to the stand-in server failed", e);
        }
    }

    /** The app's API client (io.swagger.server.ApiClient) on the server's base URL with the session's token. */
    public static ApiClient apiClient(StubServer stub, String token) {
        ApiClient client = new ApiClient();
        client.getAdapterBuilder().baseUrl(stub.baseUrl());
        client.getOkBuilder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                .header("Authorization", "Bearer token=" + token).build()));
        return client;
    }

    /** A request to the stand-in with the app's session token and a JSON body, or none; the opened connection. */
    public static HttpURLConnection request(StubServer stub, String method, String path, String body) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL(stub.baseUrl() + path).openConnection();
        c.setRequestMethod(method);
        c.setRequestProperty("Authorization", "Bearer token=" + AppPreferences2.getToken());
        if (body != null) {
            c.setDoOutput(true);
            c.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = c.getOutputStream()) {
                out.write(body.getBytes(StandardCharsets.UTF_8));
            }
        }
        return c;
    }

    /** The stand-in's JSON answer to a request with the app's session token. */
    public static JsonObject send(StubServer stub, String method, String path, String body) throws IOException {
        try (InputStreamReader in = new InputStreamReader(request(stub, method, path, body).getInputStream(), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    public static JsonObject get(StubServer stub, String path) throws IOException {
        return send(stub, "GET", path, null);
    }

    /** Starts MainActivity the way the launcher does and lets its first frames run. */
    public static MainActivity launch() {
        closeLast();
        bindRequestService();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        last = controller;
        idle();
        return controller.get();
    }

    /** Sends the launched app to the background and brings it back, as the home button does. */
    public static void toBackgroundAndBack() {
        last.pause().stop().restart().resume();
        idle();
    }

    /** Recreates the launched activity as a rotation does, its view models kept; returns the new one. */
    public static MainActivity rotate() {
        last.recreate();
        idle();
        return last.get();
    }

    /** The activity the previous launch started (Robolectric leaves it resumed after its test). */
    private static ActivityController<MainActivity> last;

    /**
     * Pauses, stops and destroys the previous test's activity, as Android would on leaving it, so
     * its keep-alive and requests (to that test's server, with this test's session) end.
     */
    private static void closeLast() {
        if (last == null) return;
        try {
            last.pause().stop().destroy();
        } catch (RuntimeException e) {
            // Its app is gone with the last test; what it still held is dropped with it.
        }
        last = null;
    }

    /** The request service the previous test bound (its worker threads outlive the test). */
    private static ServiceController<ServerService> lastService;

    /**
     * Ends what the previous test left running before the next test's app starts (see
     * {@link EndPreviousTest}): its activity is closed, its request service destroyed, the Rx
     * worker threads still busy with its requests are stopped and restarted empty, and what they
     * posted to the main thread since is dropped. Otherwise a late answer of one test lands in the
     * next one (a forced log-out, a screen inflated with the old app's resources).
     */
    static void endPreviousTest() {
        closeLast();
        if (lastService != null) {
            try {
                lastService.destroy();
            } catch (RuntimeException e) {
                // as above
            }
            lastService = null;
        }
        try {
            Thread.sleep(200); // what the closing started on other threads (a service unbind) lands
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        // MainActivity keeps the tab it last showed in preferences it caches statically (one
        // process, one context on a device): each test's app starts from its own preferences.
        try {
            java.lang.reflect.Field tabPrefs = MainActivity.TabPreferences.class.getDeclaredField("prefsInstance");
            tabPrefs.setAccessible(true);
            tabPrefs.set(null, null);
            // So is the local broadcast manager, with the receivers the previous app left in it.
            java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
            broadcasts.setAccessible(true);
            broadcasts.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        io.reactivex.schedulers.Schedulers.shutdown();
        io.reactivex.rxjava3.schedulers.Schedulers.shutdown();
        io.reactivex.schedulers.Schedulers.start();
        io.reactivex.rxjava3.schedulers.Schedulers.start();
        org.robolectric.shadows.ShadowPausedLooper.resetLoopers();
    }

    /**
     * Robolectric binds a service only to a binder it is given: the app's robospice service
     * (ServerService, declared in the manifest) is created and its binder handed over, as Android
     * would on bindService.
     */
    public static void bindRequestService() {
        Application app = RuntimeEnvironment.getApplication();
        lastService = Robolectric.buildService(ServerService.class).create();
        IBinder binder = lastService.get().onBind(new Intent(app, ServerService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ServerService.class), binder);
    }

    /** Runs the main looper (with the clock moving on) until the condition holds. */
    public static void waitUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 20_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("Timed out waiting for: " + what + "; screen shows " + visibleTexts(null));
            }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
        idle();
    }

    /** Runs the main looper for that long, so what the app does on its own meanwhile happens. */
    public static void runFor(long millis) {
        long until = System.currentTimeMillis() + millis;
        waitUntil("a while", () -> System.currentTimeMillis() > until);
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The screen (navigation destination) shown in the graph in front, or null. */
    public static NavDestination currentDestination(MainActivity activity) {
        Fragment primary = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (!(primary instanceof NavHostFragment)) return null;
        return ((NavHostFragment) primary).getNavController().getCurrentDestination();
    }

    public static int currentDestinationId(MainActivity activity) {
        NavDestination destination = currentDestination(activity);
        return destination == null ? 0 : destination.getId();
    }

    /** The fragment shown in the graph in front, or null. */
    public static Fragment currentScreen(MainActivity activity) {
        Fragment primary = activity.getSupportFragmentManager().getPrimaryNavigationFragment();
        if (primary == null) return null;
        return primary.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** Texts of the visible text views, the activity's window first, then a dialog on top. */
    public static List<String> visibleTexts(Activity activity) {
        List<String> texts = new ArrayList<>();
        if (activity != null) collectTexts(activity.getWindow().getDecorView(), texts);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            collectTexts(dialog.getWindow().getDecorView(), texts);
        }
        return texts;
    }

    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }

    /**
     * Draws the activity's window (and a dialog on top, if one shows) into a PNG. Needs
     * Robolectric's native graphics (@GraphicsMode(NATIVE)) for real pixels.
     */
    public static File screenshot(Activity activity, File file) throws IOException {
        View root = activity.getWindow().getDecorView();
        int width = Math.max(root.getWidth(), 1);
        int height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            canvas.drawARGB(0x80, 0, 0, 0);
            canvas.save();
            canvas.translate((width - dialogView.getWidth()) / 2f, (height - dialogView.getHeight()) / 2f);
            dialogView.draw(canvas);
            canvas.restore();
        }
        File parent = file.getAbsoluteFile().getParentFile();
        if (parent != null) parent.mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }
}
