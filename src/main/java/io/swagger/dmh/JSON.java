/*
 * Builds one Gson at construction, with joda adapters for DateTime and LocalDate, and hands it out
 * through getGson. Each adapter writes JSON null for a null value and returns null when the next
 * token is null.
 */
package io.swagger.dmh;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.joda.time.format.ISODateTimeFormat;

import java.io.IOException;

/**
 * The Gson the API client reads and writes with: joda DateTime as ISO 8601 date-time text,
 * LocalDate as yyyy-MM-dd.
 */
public class JSON {
    private final Gson gson;

    public JSON() {
        gson = new GsonBuilder()
                .registerTypeAdapter(DateTime.class, new DateTimeTypeAdapter())
                .registerTypeAdapter(LocalDate.class, new LocalDateTypeAdapter())
                .create();
    }

    public Gson getGson() {
        return gson;
    }

    /** ISO 8601 date-time, with zone offset. */
    public static class DateTimeTypeAdapter extends TypeAdapter<DateTime> {
        @Override
        public void write(JsonWriter out, DateTime date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                // dateTime() prints the pattern yyyy-MM-dd'T'HH:mm:ss.SSSZZ, using the value's own
                // offset.
                out.value(ISODateTimeFormat.dateTime().print(date));
            }
        }

        @Override
        public DateTime read(JsonReader in) throws IOException {
            // nextString would throw on a null token, so the token is consumed with nextNull and
            // null is returned.
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // withOffsetParsed keeps the offset written in the text in the result instead of
            // converting it to the default zone; text the parser rejects throws
            // IllegalArgumentException.
            return ISODateTimeFormat.dateTimeParser().withOffsetParsed().parseDateTime(in.nextString());
        }
    }

    /** Calendar day as yyyy-MM-dd. */
    public static class LocalDateTypeAdapter extends TypeAdapter<LocalDate> {
        @Override
        public void write(JsonWriter out, LocalDate date) throws IOException {
            if (date == null) {
                out.nullValue();
            } else {
                out.value(ISODateTimeFormat.date().print(date));
            }
        }

        @Override
        public LocalDate read(JsonReader in) throws IOException {
            if (in.peek() == JsonToken.NULL) {
                in.nextNull();
                return null;
            }
            // Text that is not a valid ISO local date makes the parser throw
            // IllegalArgumentException.
            return ISODateTimeFormat.localDateParser().parseLocalDate(in.nextString());
        }
    }
}
