// Stand-in for AppMetrica RTM's com.yandex.metrica.rtm.client.ReporterDescriptor (not served
// here): the API key and crash-reporting flag of a reporter.
package com.yandex.metrica.rtm.client;

public class ReporterDescriptor {
    public final String apiKey;
    public final boolean crashReporting;

    public ReporterDescriptor(String apiKey, boolean crashReporting) {
        this.apiKey = apiKey;
        this.crashReporting = crashReporting;
    }
}
