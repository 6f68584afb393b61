/*
 * Supplies Retrofit with request and response body converters that serialize and parse through one
 * shared Gson instance, looking up a TypeAdapter for each declared type.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.reflect.TypeToken;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import retrofit2.Converter;
import retrofit2.Retrofit;

/** Конвертер для REST-клиента, основанный на Gson. */
public final class GsonConverterFactory extends Converter.Factory {
  /**
   * Создает экземпляр, используя переданный {@link Gson}.
   */
  public static GsonConverterFactory create(Gson gson) {
    // Rejects null here, so the private constructor never stores a missing Gson.
    if (gson == null) throw new NullPointerException("gson == null");
    return new GsonConverterFactory(gson);
  }

  private final Gson gson;

  private GsonConverterFactory(Gson gson) {
    this.gson = gson;
  }

  @Override public Converter<?, RequestBody> requestBodyConverter(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
    // The adapter is resolved each time Retrofit asks for a converter for this type and is handed
    // to the converter; the annotation arrays are not consulted.
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  @Override public Converter<ResponseBody, ?> responseBodyConverter(Type type,
      Annotation[] annotations, Retrofit retrofit) {
    TypeAdapter<?> adapter = gson.getAdapter(TypeToken.get(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
