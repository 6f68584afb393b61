/*
 * Checks which version from the server's list becomes the app update and how that result is
 * shared. managerAnswering builds an AppUpdateManager over a PublicApi proxy that answers with one
 * parsed response. RepositoryDelegate wraps that manager: flowAll runs the check, and getCurrent
 * and observeAll hand back the stored result.
 */
package ru.quadenex.videocomfort.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;

import com.google.gson.Gson;

import org.junit.Test;

import java.lang.reflect.Proxy;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.swagger.server.model.ControlSystemVersionsResponse;
import io.swagger.server.rxapi.PublicApi;
import unnamed.AppUpdate;
import unnamed.AppUpdateManager;
import unnamed.CameraCache;
import unnamed.RepositoryDelegate;

/** Which server version counts as an update (AppUpdateManager behind the app's ResultSource). */
public class AppUpdateRulesTest {

    private static AppUpdateManager managerAnswering(String json) {
        ControlSystemVersionsResponse response = new Gson().fromJson(json, ControlSystemVersionsResponse.class);
        // The proxy ignores which method is called and its arguments, so every API method the
        // manager uses gets this same single-item Observable.
        PublicApi api = (PublicApi) Proxy.newProxyInstance(PublicApi.class.getClassLoader(), new Class<?>[]{PublicApi.class},
                (proxy, method, args) -> Observable.just(response));
        return new AppUpdateManager(api, new CameraCache());
    }

    @Test
    public void theHighestVisibleVersionNewerThanTheAppIsTheUpdateAndIsReplayedToLaterObservers() {
        // The hidden 2.0 entry is skipped. Picking 1.48 over 1.9 means parts compare as numbers,
        // because as text "1.9" would sort after "1.48".
        AppUpdateManager manager = managerAnswering("{\"control_system_versions\": ["
                + "{\"visible\": true, \"last_version\": \"1.9\"},"
                + "{\"visible\": true, \"last_version\": \"1.48\"},"
                + "{\"visible\": false, \"last_version\": \"2.0\"},"
                + "{\"visible\": true, \"last_version\": \"1.47\"}]}");
        RepositoryDelegate updates = new RepositoryDelegate(manager);

        AppUpdate update = updates.flowAll().blockingGet();

        assertEquals("1.48", update.getControlSystemVersion().getLastVersion());
        assertSame(update, updates.getCurrent());
        // A subscriber that arrives after the check still receives the stored update at once.
        TestObserver<AppUpdate> later = updates.observeAll().test();
        later.assertValue(update);
    }

    @Test
    public void theAppsOwnVersionOrOlderOnesAreNoUpdate() {
        // Going by the test name, 1.47 is the app's own version, and 1.5 is older because 5 is
        // less than 47.
        AppUpdateManager manager = managerAnswering("{\"control_system_versions\": ["
                + "{\"visible\": true, \"last_version\": \"1.47\"}, {\"visible\": true, \"last_version\": \"1.5\"}]}");

        assertFalse(new RepositoryDelegate(manager).flowAll().blockingGet().hasUpdate());
    }
}
