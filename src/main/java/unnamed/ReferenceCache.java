/*
 * Maps keys to Reference wrappers made by create; put and remove return the value held under the
 * key before.
 */
package unnamed;

import java.lang.ref.Reference;
import java.util.Hashtable;

public abstract class ReferenceCache<K, V, R extends Reference<V>> {
    Hashtable<K, R> map = new Hashtable<K, R>();

    protected abstract R create(V value);

    public V put(K key, V value) {
        // Returns null both when the key had no entry and when the old reference's referent has
        // already been cleared.
        R result = map.put(key, create(value));
        if (result==null) {
            return null;
        }
        return result.get();
    }

    public V remove(K key) {
        R result = map.remove(key);
        if (result==null) {
            return null;
        }
        return result.get();
    }

}
