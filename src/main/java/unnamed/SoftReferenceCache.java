/*
 * ReferenceCache whose create wraps each value in a SoftReference, so the garbage collector may
 * clear values under memory pressure.
 */
package unnamed;

import java.lang.ref.SoftReference;

public class SoftReferenceCache<K, V> extends ReferenceCache<K, V, SoftReference<V>> {
    @Override
    protected SoftReference<V> create(V value) {
        return new SoftReference<>(value);
    }
}
