// Stand-in for AppMetrica RTM's com.yandex.metrica.rtm.client.CrashesDirectoryProvider (not served
// here): CrashesDirectoryProviderImpl implements it and adds nothing.
package com.yandex.metrica.rtm.client;

public interface CrashesDirectoryProvider {
}
