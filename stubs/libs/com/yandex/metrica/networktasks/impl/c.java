// Stand-in for AppMetrica's internal com.yandex.metrica.networktasks.impl.c (not served here): the
// root thread state source the task runner f asks whether it may go on.
package com.yandex.metrica.networktasks.impl;

public interface c {
    /** True while the network thread is running. */
    boolean a();
}
