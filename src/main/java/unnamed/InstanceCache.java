/*
 * Hands out one instance per class, made reflectively through the no-argument constructor and
 * cached behind a soft reference. The garbage collector may clear that reference, and a later call
 * then builds a new instance.
 */
package unnamed;

import java.lang.ref.SoftReference;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

public class InstanceCache implements Instantiator {

    private final ConcurrentMap<Class, SoftReference<Object>> instances = new ConcurrentHashMap<>();

    @Override
    public <T> T get(Class<T> type) {
        SoftReference<Object> reference = instances.get(type);
        if (reference != null) {
            Object instance = reference.get();
            if (instance != null) {
                return (T) instance;
            }
        }

        try {
            T instance = type.newInstance();
            instances.putIfAbsent(type, new SoftReference<Object>(instance));
            return instance;
        } catch (InstantiationException e) {
            // Both reflective failures are rethrown unchecked, wrapping the original cause.
            throw new RuntimeException(e);
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
    }
}
