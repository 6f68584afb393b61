// Stand-in for AppMetrica's com.yandex.metrica.networktasks.api.ExponentialBackoffPolicy (not
// served here): after n failed rounds the next round waits min(max, multiplier * 2^(n-1)) seconds.
package com.yandex.metrica.networktasks.api;

import android.os.SystemClock;

public class ExponentialBackoffPolicy {
    private int failedRounds;
    private long lastAttemptMillis;

    public synchronized boolean canBeExecuted(RetryPolicyConfig config) {
        if (failedRounds == 0 || config == null) return true;
        long waitSeconds = Math.min((long) config.maxIntervalSeconds,
                (long) config.exponentialMultiplier << Math.min(failedRounds - 1, 30));
        return SystemClock.elapsedRealtime() - lastAttemptMillis >= waitSeconds * 1000;
    }

    public synchronized void onHostAttemptFinished(boolean success) {
        lastAttemptMillis = SystemClock.elapsedRealtime();
    }

    public synchronized void onAllHostsAttemptsFinished(boolean success) {
        failedRounds = success ? 0 : failedRounds + 1;
    }
}
