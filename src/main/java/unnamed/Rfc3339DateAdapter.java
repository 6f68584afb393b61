/*
 * Gson type adapter that reads and writes Date values as strings through an RFC3339DateFormat set
 * up with the given time zone and millisecond flag. Each thread creates its own format on first
 * use and keeps it in a ThreadLocal, so one adapter can be shared across threads.
 */
package unnamed;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import io.gsonfire.util.RFC3339DateFormat;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.TimeZone;

public final class Rfc3339DateAdapter extends TypeAdapter<Date> {
  private final TimeZone timeZone;
  private final boolean includeMillis;
  /*
   * Since the dateFormat is not thread-safe, one instance per Thread is used.
   */
  private final ThreadLocal<DateFormat> formatHolder = new ThreadLocal<DateFormat>();

  /**
   * @param timeZone TimeZone to be passed to RFC3339DateFormat
   * @param includeMillis whether milliseconds should be included
   */
  public Rfc3339DateAdapter(TimeZone timeZone, boolean includeMillis) {
    this.timeZone = timeZone;
    this.includeMillis = includeMillis;
  }

  private DateFormat getDateFormat() {
    DateFormat dateFormat = formatHolder.get();
    // The first call on a thread builds the format, and later calls on that thread reuse it.
    if (dateFormat == null) {
      dateFormat = new RFC3339DateFormat(timeZone, includeMillis);
      formatHolder.set(dateFormat);
    }
    return dateFormat;
  }

  @Override
  public Date read(JsonReader in) throws IOException {
    final String date = in.nextString();
    final DateFormat df = getDateFormat();
    try {
      return df.parse(date);
    } catch (ParseException e) {
      // Parse failures become an IOException that names the rejected string and keeps the
      // ParseException as its cause.
      throw new IOException("Could not parse date " + date, e);
    }
  }

  @Override
  public void write(JsonWriter out, Date value) throws IOException {
    DateFormat df = getDateFormat();
    out.value(df.format(value));
  }
}
