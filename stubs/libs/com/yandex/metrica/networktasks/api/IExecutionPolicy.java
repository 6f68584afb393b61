// Stand-in for AppMetrica's com.yandex.metrica.networktasks.api.IExecutionPolicy (not served here).
package com.yandex.metrica.networktasks.api;

public interface IExecutionPolicy {
    boolean canBeExecuted();
}
