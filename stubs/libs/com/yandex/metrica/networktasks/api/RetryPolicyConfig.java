// Stand-in for AppMetrica's com.yandex.metrica.networktasks.api.RetryPolicyConfig (not served
// here): what NetworkTask.i() hands to ExponentialBackoffPolicy.canBeExecuted.
package com.yandex.metrica.networktasks.api;

public class RetryPolicyConfig {
    public final int maxIntervalSeconds;
    public final int exponentialMultiplier;

    public RetryPolicyConfig(int maxIntervalSeconds, int exponentialMultiplier) {
        this.maxIntervalSeconds = maxIntervalSeconds;
        this.exponentialMultiplier = exponentialMultiplier;
    }
}
