// Stand-in for AppMetrica RTM's com.yandex.metrica.rtm.service.DefaultValuesProvider (not served
// here): MetricaDefaultValuesProvider implements it and adds nothing.
package com.yandex.metrica.rtm.service;

public interface DefaultValuesProvider {
}
