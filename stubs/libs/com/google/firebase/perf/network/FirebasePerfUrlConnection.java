// Stand-in for Firebase Performance's FirebasePerfUrlConnection (its deps are not served here):
// returns the connection unwrapped.
package com.google.firebase.perf.network;

public final class FirebasePerfUrlConnection {
    private FirebasePerfUrlConnection() {
    }

    public static Object instrument(Object connection) {
        return connection;
    }
}
