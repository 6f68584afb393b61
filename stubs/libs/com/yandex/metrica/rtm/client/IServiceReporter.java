// Stand-in for AppMetrica RTM's com.yandex.metrica.rtm.client.IServiceReporter (not served here):
// ServiceReporterImpl implements it and adds nothing.
package com.yandex.metrica.rtm.client;

public interface IServiceReporter {
}
