package ru.quadenex.videocomfort;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.NotificationManager;

import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ru.quadenex.stubs.server.StubServer;
import ru.quadenex.videocomfort.data.room.entities.Environment;
import ru.quadenex.videocomfort.network.fcm.PushNotificationChannels;
import unnamed.AppPreferences2;
import unnamed.PreferencesStorage;

/** The real App starts the way Android starts it, with its Dagger graph. */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsWithItsGraphAndTalksToTheChosenEnvironment() {
        App app = (App) RuntimeEnvironment.getApplication();

        assertSame(app, App.instance());
        assertNotNull(App.getInject().getSessionManager());
        // The start tracked the first start, so the next start is a second one.
        assertFalse(AppPreferences2.isFirstLaunch());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        assertEquals(PushNotificationChannels.values().length,
                notifications.getNotificationChannels().size());

        assertEquals("https://api.service.example/", app.config().baseUrl());
        StubServer server = StubServer.start(0);
        try {
            Environment local = new Environment(1, "local", server.baseUrl(), server.intercomUrl());
            new PreferencesStorage(app).putString("environment_pref", new Gson().toJson(local));
            assertEquals(server.baseUrl(), app.config().baseUrl());
            // The graph's API client is made on first use, from the chosen environment.
            assertNotNull(App.getInject().getUserApiRepository().settingsIndex().blockingFirst());
        } finally {
            server.stop();
        }
    }
}
