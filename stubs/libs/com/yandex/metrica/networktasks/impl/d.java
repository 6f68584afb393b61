// Stand-in for AppMetrica's internal com.yandex.metrica.networktasks.impl.d (not served here): the
// strategy the task runner f uses to perform one host attempt.
package com.yandex.metrica.networktasks.impl;

import com.yandex.metrica.networktasks.api.NetworkTask;

public interface d {
    /** Performs the task against its current host; true on success. */
    boolean b(NetworkTask task);
}
