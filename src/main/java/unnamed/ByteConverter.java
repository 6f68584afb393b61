/*
 * Retrofit converter that parses the full response body text into a Byte.
 */
package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.Converter;

/** Converts the response body to a Byte. */
final class ByteConverter implements Converter<ResponseBody, Byte> {
  static final ByteConverter INSTANCE = new ByteConverter();

  @Override
  public Byte convert(ResponseBody value) throws IOException {
    // Non-numeric text, or a number outside -128 to 127, makes Byte.valueOf throw
    // NumberFormatException.
    return Byte.valueOf(value.string());
  }
}
