package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.Converter;

/**
 * Converter which parses a response body into a {@link Short}.
 */
final class ShortConverter implements Converter<ResponseBody, Short> {
  static final ShortConverter INSTANCE = new ShortConverter();

  @Override

  public Short convert(ResponseBody value) throws IOException {
    // The whole body text is parsed, so surrounding whitespace or a value outside the short range
    // such as "40000" throws NumberFormatException.
    return Short.valueOf(value.string());
  }
}
