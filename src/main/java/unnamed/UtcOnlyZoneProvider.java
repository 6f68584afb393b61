/*
 * A time zone resolver that recognizes only UTC.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

import org.joda.time.DateTimeZone;

/**
 * Provides support for UTC timezone.
 */
public final class UtcOnlyZoneProvider implements TimeZoneResolver {
    /**
     * An immutable one-element set, so callers cannot add ids through getAvailableIds.
     */
    private static final Set<String> zoneIds = Collections.singleton("UTC");

    @Override
    public DateTimeZone resolveZone(String id) {
        // The match ignores case, so "utc" also resolves; any other id, including null, gives
        // null.
        if ("UTC".equalsIgnoreCase(id)) {
            return DateTimeZone.UTC;
        }

        return null;
    }

    @Override
    public Set<String> getAvailableIds() {
        return zoneIds;
    }
}
