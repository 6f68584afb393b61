/*
 * Declares listing of known zone ids and resolving an id to a Joda zone.
 */
package unnamed;

import java.util.Set;

import org.joda.time.DateTimeZone;

public interface TimeZoneResolver {

    Set<String> getAvailableIds();

    DateTimeZone resolveZone(String timeZoneId);

}
