package unnamed;

import ru.quadenex.videocomfort.metrics.MetricsProperty$Action;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Category;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Exception;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Label;
import ru.quadenex.videocomfort.metrics.MetricsProperty$Screen;

/**
 * Records screen views, events and exceptions identified by MetricsProperty values.
 */
public interface MetricsTracker {
    void trackScreen(MetricsProperty$Screen screen);

    void trackEvent(MetricsProperty$Category category,
                    MetricsProperty$Action action,
                    MetricsProperty$Label label);

    void trackException(MetricsProperty$Exception exception,
                        Throwable throwable);
}
