/*
 * MetricaReporter that builds a DataSender from a ServiceReporterImpl over the reporting context
 * and a ReporterDescriptor holding the API key and crash-reporting flag. It passes that sender
 * through a SenderHolder to the package-private constructor, which keeps the holder's sender.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.yandex.metrica.rtm.client.DataSender;
import com.yandex.metrica.rtm.client.ReporterDescriptor;

public class DataSenderReporter implements MetricaReporter {

    @NonNull
    private final DataSender sender;

    public DataSenderReporter(
            @NonNull final ReportingContext context,
            @NonNull final String apiKey,
            final boolean crashReporting
    ) throws Throwable {
        this(new SenderHolder(new DataSender(
                new ServiceReporterImpl(context),
                new ReporterDescriptor(apiKey, crashReporting)
        )));
    }

    /**
     * Package-private so that a prebuilt SenderHolder can be passed in directly, bypassing
     * DataSender construction.
     */
    DataSenderReporter(@NonNull final SenderHolder holder) throws Throwable {
        sender = holder.getSender();
    }

}
