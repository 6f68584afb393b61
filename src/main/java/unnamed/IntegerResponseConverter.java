/*
 * Retrofit converter that reads the whole response body as text and parses it as an Integer,
 * shared through INSTANCE.
 */
package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.Converter;

final class IntegerResponseConverter implements Converter<ResponseBody, Integer> {
    static final IntegerResponseConverter INSTANCE = new IntegerResponseConverter();

    @Override
    public Integer convert(ResponseBody value) throws IOException {
        // "42" gives 42; text with spaces or non-digits makes valueOf throw NumberFormatException.
        return Integer.valueOf(value.string());
    }
}
