/*
 * Parses text from a position into a Joda-Time bucket and estimates parsed length.
 */
package unnamed;

import org.joda.time.format.DateTimeParserBucket;

public interface CustomDateParser {

    int parseInto(DateTimeParserBucket bucket, String text, int position);

    int estimateParsedLength();
}
