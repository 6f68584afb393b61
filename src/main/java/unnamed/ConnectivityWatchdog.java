/*
 * Tracks network connectivity for subclasses. start registers a receiver for connectivity
 * broadcasts and stop unregisters it, and each broadcast is reduced to one boolean passed to
 * onConnectivityChanged. checkConnectivity queries the active network on demand, but only while
 * the started flag is set. Because these methods share that flag, start must come first;
 * unregisterReceiver throws if the receiver is not registered.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import androidx.annotation.NonNull;

public abstract class ConnectivityWatchdog {

    final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The network is treated as connected unless the broadcast sets the no-connectivity
            // extra to true; a missing extra counts as connected at this step.
            boolean hasConnectivity = !intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

            if (hasConnectivity) {
                // Even then, the network info extra must be present and in the CONNECTED state; a
                // missing extra gives false.
                NetworkInfo networkInfo = intent.getParcelableExtra(ConnectivityManager.EXTRA_NETWORK_INFO);
                hasConnectivity = networkInfo != null && networkInfo.getState() == NetworkInfo.State.CONNECTED;
            }

            onConnectivityChanged(hasConnectivity);
        }
    };

    final IntentFilter filter = new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION);

    final Context context;

    private boolean started = false;

    public ConnectivityWatchdog(@NonNull Context context) {
        this.context = context;

    }

    public abstract void onConnectivityChanged(boolean hasConnectivity);

    public void checkConnectivity() {
        // A call before start or after stop is recorded as an exception and produces no callback.
        if(!started){
            CrashReporter.INSTANCE.recordException(this,new IllegalStateException("ConnectivityWatchdog is stop"));
            return;
        }

        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();

        // Only the disconnected case fires the callback; when an active network is connected,
        // nothing is reported.
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected()) {
            onConnectivityChanged(false);
        }
    }

    public void start() {
        context.registerReceiver(receiver, filter);
        started = true;
    }

    public void stop() {
        context.unregisterReceiver(receiver);
        started = false;
    }
}
