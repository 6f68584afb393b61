/*
 * A Gson factory for types whose class, or one of its superclasses, has an entry in converters.
 * For those types it wraps Gson's next adapter so that each non-null value is written as a one-key
 * object keyed by the converter's string for that value. Types with no match get the delegate
 * adapter unchanged, and the wrapped adapter passes through u21 before it is returned.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;

import java.io.IOException;
import java.util.Map;

public class SuperclassAdapterFactory<T> implements TypeAdapterFactory {

  private final Map<Class<T>, ax0<T, String>> converters;

  public SuperclassAdapterFactory(Map<Class<T>, ax0<T, String>> converters) {
    this.converters = converters;
  }

  /**
   * Walks up the class chain, so an exact entry wins over an ancestor's. For example, with only
   * Base mapped, Sub extends Base resolves to Base's converter. Interfaces are not checked.
   */
  private ax0<T, String> findConverterForClass(Class clazz) {
    while (clazz != null) {
      final ax0<T, String> converter = converters.get(clazz);
      if (converter != null) {
        return converter;
      }

      clazz = clazz.getSuperclass();
    }

    return null;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    // getDelegateAdapter skips this factory, so the wrapped delegate does not recurse back into
    // KeyedAdapter.
    TypeAdapter superclassAdapter = gson.getDelegateAdapter(this, type);
    Class goalClass = type.getRawType();
    ax0 converter = findConverterForClass(goalClass);

    if (converter == null) {
      return superclassAdapter;
    } else {
      return (TypeAdapter<T>) new u21<>(new KeyedAdapter<>(converter, gson, superclassAdapter));
    }
  }


  // Wraps the value in a single-key object whose key comes from the converter.
  private class KeyedAdapter<T> extends TypeAdapter<T> {

    private final ax0<T, String> converter;
    private final Gson gson;
    private final TypeAdapter<T> delegate;

    public KeyedAdapter(ax0<T, String> converter, Gson gson, TypeAdapter<T> delegate) {
      this.converter = converter;
      this.gson = gson;
      this.delegate = delegate;
    }

    @Override
    public T read(JsonReader in) throws IOException {
      in.beginObject();
      // The key is read and discarded, so reading never uses the converter. A second name in the
      // object makes endObject fail.
      in.nextName();
      T read = delegate.read(in);
      in.endObject();
      return read;
    }

    @Override
    public void write(JsonWriter out, T value) throws IOException {
      if (value == null) {
        // A null value is written by the delegate directly, without a wrapping object.
        delegate.write(out, value);
      } else {
        // If the converter returns "circle", the output is {"circle": <delegate's JSON tree>}.
        String key = converter.a(value);
        JsonElement element = delegate.toJsonTree(value);
        JsonObject object = new JsonObject();
        object.add(key, element);
        gson.toJson(object, out);
      }
    }
  }
}
