/*
 * Gson factory that handles every requested type assignable to the registry's type. For such a
 * type it wraps Gson's next adapter in a GsonAdapter together with the registry. For any other
 * type it returns null, so Gson goes on to the next factory.
 */
package unnamed;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;

public final class GsonTypeAdapterFactory<T> implements TypeAdapterFactory {

  private final EventRegistry<T> registry;

  public GsonTypeAdapterFactory(EventRegistry<T> registry) {
    this.registry = registry;
  }

  @Override
  public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
    if (registry.getType().isAssignableFrom(type.getRawType())) {
      // getDelegateAdapter skips this factory, so the wrapped adapter cannot be this factory's own
      // result again.
      TypeAdapter<T> delegate = gson.getDelegateAdapter(this, type);
      return new GsonAdapter<>(type.getRawType(), registry, delegate, gson);
    } else {
      return null;
    }
  }

}
