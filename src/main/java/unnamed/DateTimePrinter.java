/*
 * Contract for writing a date-time as text into either a StringBuffer or a Writer. The source is
 * either an instant, given as millis with its chronology, zone offset and zone, or a
 * ReadablePartial; only the Writer forms may throw IOException.
 */
package unnamed;

import org.joda.time.ReadablePartial;
import org.joda.time.Chronology;
import java.io.IOException;
import java.io.Writer;
import java.util.Locale;

import org.joda.time.DateTimeZone;

public interface DateTimePrinter {

    void printTo(
            StringBuffer buffer,
            long millis,
            Chronology chronology,
            int offset,
            DateTimeZone zone,
            Locale locale);

    void printTo(
            StringBuffer buffer,
            ReadablePartial partial,
            Locale locale);

    void printTo(
            Writer writer,
            long millis,
            Chronology chronology,
            int offset,
            DateTimeZone zone,
            Locale locale)
            throws IOException;

    void printTo(
            Writer writer,
            ReadablePartial partial,
            Locale locale)
            throws IOException;

    /**
     * Gives an estimate of the printed text's length.
     */
    int estimatePrintedLength();

}
