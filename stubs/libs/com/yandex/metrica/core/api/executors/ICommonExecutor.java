// Stand-in for AppMetrica's com.yandex.metrica.core.api.executors.ICommonExecutor (not served
// here): the members ActionThrottler and ThrottledTaskRegistry call.
package com.yandex.metrica.core.api.executors;

public interface ICommonExecutor {
    void executeDelayed(Runnable runnable, long delayMillis);

    void remove(Runnable runnable);
}
