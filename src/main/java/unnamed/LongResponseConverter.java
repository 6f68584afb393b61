/*
 * Retrofit converter that reads the whole response body as text and parses it as a Long; it is
 * shared through the single INSTANCE.
 */
package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.Converter;

final class LongResponseConverter implements Converter<ResponseBody, Long> {

    static final LongResponseConverter INSTANCE = new LongResponseConverter();

    @Override
    public Long convert(final ResponseBody value) throws IOException {
        // A body of "42" gives 42L; non-numeric text, including surrounding whitespace, throws
        // NumberFormatException.
        return Long.valueOf(value.string());
    }
}
