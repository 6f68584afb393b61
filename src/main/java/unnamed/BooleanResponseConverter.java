package unnamed;

import okhttp3.ResponseBody;
import java.io.IOException;

import retrofit2.Converter;

/** Converter which reads the body as a {@code Boolean}. */
final class BooleanResponseConverter implements Converter<ResponseBody, Boolean> {
  /**
   * Holds no state, so one shared instance serves every response.
   */
  static final BooleanResponseConverter INSTANCE = new BooleanResponseConverter();

  @Override
  public Boolean convert(ResponseBody value) throws IOException {
    return Boolean.valueOf(value.string());
  }
}
