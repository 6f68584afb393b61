/*
 * Builds the network monitor for a context. It returns a DefaultNetworkMonitor when
 * ACCESS_NETWORK_STATE is granted and a NoopNetworkMonitor otherwise, so callers always get a
 * non-null monitor.
 */
package unnamed;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class ConnectivityMonitorFactory implements NetworkMonitorFactory {
    @NonNull
    @Override
    public NetworkMonitor create(
            @NonNull Context context, @NonNull NetworkMonitor.Listener listener) {
        // The permission is checked on every create call, so a grant made later is seen by the
        // next monitor built.
        boolean hasPermission =
                ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_NETWORK_STATE)
                        == PackageManager.PERMISSION_GRANTED;
        Log.isLoggable("ConnectivityMonitor", Log.DEBUG);
        return hasPermission
                ? new DefaultNetworkMonitor(context, listener)
                : new NoopNetworkMonitor();
    }
}
