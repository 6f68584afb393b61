/*
 * Implements the RTM client's IServiceReporter and is constructed from a caller-supplied
 * ReportingContext.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.IServiceReporter;

public class ServiceReporterImpl implements IServiceReporter {
    public ServiceReporterImpl(@NonNull final ReportingContext reportingContext) {
    }
}
