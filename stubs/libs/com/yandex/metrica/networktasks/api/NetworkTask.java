// Stand-in for AppMetrica's com.yandex.metrica.networktasks.api.NetworkTask (not served here): the
// members the task runner (networktasks.impl.f) calls.
package com.yandex.metrica.networktasks.api;

public interface NetworkTask {
    /** The backoff policy between attempts. */
    ExponentialBackoffPolicy f();

    /** Whether the task may run at all (e.g. network allowed). */
    IExecutionPolicy d();

    /** The retry timing the backoff policy works with. */
    RetryPolicyConfig i();

    /** Prepares the next host; false when none is left. */
    boolean n();

    /** After a failed attempt: whether another host may be tried. */
    boolean v();

    /** Called when the task was not run because a policy forbade it. */
    void r();
}
