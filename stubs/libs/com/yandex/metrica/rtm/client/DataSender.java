// Stand-in for AppMetrica RTM's com.yandex.metrica.rtm.client.DataSender (not served here): keeps
// its service reporter and descriptor; it sends nothing.
package com.yandex.metrica.rtm.client;

public class DataSender {
    public final IServiceReporter serviceReporter;
    public final ReporterDescriptor descriptor;

    public DataSender(IServiceReporter serviceReporter, ReporterDescriptor descriptor) {
        this.serviceReporter = serviceReporter;
        this.descriptor = descriptor;
    }
}
