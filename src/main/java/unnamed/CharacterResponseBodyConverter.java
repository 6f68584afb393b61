/*
 * Converts a response body that is exactly one character into a Character, reading the whole body
 * as a string.
 */
package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.Converter;

final class CharacterResponseBodyConverter implements Converter<ResponseBody, Character> {
    static final CharacterResponseBodyConverter INSTANCE = new CharacterResponseBodyConverter();

    @Override
    public Character convert(ResponseBody value) throws IOException {
        String body = value.string();
        // Length counts UTF-16 units, so an empty body, "ab" or a two-unit surrogate pair all
        // throw.
        if (body.length() != 1) {
            throw new IOException("Expected body of length 1 for Character conversion but was " + body.length());
        }
        return body.charAt(0);
    }
}
