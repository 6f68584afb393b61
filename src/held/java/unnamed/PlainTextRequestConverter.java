/*
 * Retrofit request converter that sends any value as a text/plain UTF-8 payload of its
 * String.valueOf text, so a null value becomes the text null. One shared instance serves every
 * type.
 */
package unnamed;

import java.io.IOException;

import retrofit2.Converter;

final class PlainTextRequestConverter<T>
        implements Converter<T, RequestPayload> {
    static final PlainTextRequestConverter<Object> INSTANCE =
            new PlainTextRequestConverter<>();
    private static final ContentType PLAIN_TEXT = ContentType.parse("text/plain; charset=UTF-8");

    private PlainTextRequestConverter() {}

    @Override
    public RequestPayload convert(T value) throws IOException {
        return RequestPayload.create(PLAIN_TEXT, String.valueOf(value));
    }
}
