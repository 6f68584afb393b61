/*
 * Read-only view of a point in time: its millis, chronology and individual fields, ordering
 * against other instants, and conversion to a Joda Instant.
 */
package unnamed;

import org.joda.time.Chronology;
import org.joda.time.DateTimeFieldType;
import org.joda.time.Instant;

public interface ReadableInstant extends Comparable<ReadableInstant>
{

    public abstract long getMillis();

    public abstract Chronology getChronology();

    public abstract int get(DateTimeFieldType dateTimeFieldType) ;

    public abstract  boolean isBefore(ReadableInstant now)  ;

    public abstract Instant toInstant() ;
}
