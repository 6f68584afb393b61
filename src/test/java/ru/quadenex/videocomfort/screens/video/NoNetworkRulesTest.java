package ru.quadenex.videocomfort.screens.video;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkInfo;

import unnamed.ConnectivityWatchdog;

/**
 * What the video screen's no-network dialog rests on: while started, a check without a network
 * and a connectivity broadcast report offline; a broadcast with a connected network reports
 * online; nothing is reported before start or after stop.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NoNetworkRulesTest {

    @Test
    public void offlineAndOnlineAreReportedOnlyWhileStarted() {
        Context context = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        List<Boolean> heard = new ArrayList<>();
        ConnectivityWatchdog watchdog = new ConnectivityWatchdog(context) {
            @Override
            public void onConnectivityChanged(boolean hasConnectivity) {
                heard.add(hasConnectivity);
            }
        };

        shadowOf(manager).setActiveNetworkInfo(null);
        watchdog.checkConnectivity();
        assertEquals(Collections.emptyList(), heard);

        watchdog.start();
        watchdog.checkConnectivity();
        assertEquals(Collections.singletonList(false), heard);

        NetworkInfo connected = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(manager).setActiveNetworkInfo(connected);
        // A connected network gives no callback from a check.
        watchdog.checkConnectivity();
        assertEquals(Collections.singletonList(false), heard);

        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NETWORK_INFO, connected));
        shadowOf(Looper.getMainLooper()).idle();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true, false), heard);

        watchdog.stop();
        context.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION)
                .putExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, true));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Arrays.asList(false, true, false), heard);
    }
}
