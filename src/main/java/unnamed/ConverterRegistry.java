/*
 * Chooses and caches the converter for a class. getConverter looks the type up in an
 * open-addressing cache. On a miss it calls selectConverter, which narrows throwaway copies of the
 * registry, made by removeConverter, down to one best match, or throws when several equally
 * specific ones remain. A cache array is cloned and filled before it is assigned, and is never
 * edited after that.
 */
package unnamed;

class ConverterRegistry {
    // Drops converters that cannot handle the type, then those shadowed by a more specific one.
    private static Typed selectConverter(ConverterRegistry registry, final Class<?> type) {
        Typed[] converters = registry.converters;
        int size = converters.length;
        // Counts down so that removing index i never shifts the indices still to visit. An exact
        // class match wins at once. Otherwise a converter stays when its type is a supertype of
        // the requested one, or is any non-null type when the request is null, and is removed in
        // all other cases.
        for (int i = size; --i >= 0; ) {
            Typed converter = converters[i];
            Class<?> targetType = converter.getClassType();
            if (targetType != type) {
                if (targetType != null && (type == null || targetType.isAssignableFrom(type))) {
                    continue;
                }
                converters = (registry = registry.removeConverter(i, null)).converters;
                size = converters.length;
            } else {
                return converter;
            }
        }
        // A null request resolves only through a converter registered for null, which the loop
        // above returns.
        if (type == null || size == 0) {
            return null;
        }
        if (size == 1) {
            return converters[0];
        }
        // Second pass: when another remaining converter's type is a supertype of this one's, that
        // less specific converter is removed and the outer scan is reset. Example: a request for
        // ArrayList with Object, List and String converters loses String above, drops Object here,
        // and returns List.
        int length = size;
        for (int i = size; --i >= 0; ) {
            Class<?> targetType = converters[i].getClassType();
            int limit = length;
            while (--limit >= 0) {
                if (limit != i && converters[limit].getClassType().isAssignableFrom(targetType)) {
                    registry = registry.removeConverter(limit, null);
                    converters = registry.converters;
                    size = converters.length;
                    i = size - 1;
                }
            }
            length = size;
        }
        if (length == 1) {
            return converters[0];
        }
        // Unrelated candidates remain, such as List and RandomAccess for ArrayList, so the message
        // lists every remaining converter and its type.
        StringBuilder sb = new StringBuilder();
        sb.append("Unable to find best converter for type \"").append(type.getName())
          .append("\" from remaining set: ");
        for (int i = -1; ++i < length; ) {
            Typed converter = converters[i];
            Class<?> converterType = converter.getClassType();
            sb.append(converter.getClass().getName())
              .append('[')
              .append(converterType == null ? null : converterType.getName())
              .append("], ");
        }
        throw new IllegalStateException(sb.toString());
    }
    private final Typed[] converters;
    private ConverterCacheEntry[] cache;
    ConverterRegistry(final Typed[] converters) {
        this.converters = converters;
        this.cache = new ConverterCacheEntry[16];
    }
    /**
     * Returns a new registry with one converter fewer and an empty cache, and leaves this one
     * untouched. If convertersRemoved is given, slot 0 receives the removed converter.
     */
    ConverterRegistry removeConverter(final int indexToRemove, final Typed[] convertersRemoved) {
        Typed[] oldConverters = converters;
        int length = oldConverters.length;
        if (indexToRemove >= length) {
            throw new IndexOutOfBoundsException();
        }
        if (convertersRemoved != null) {
            convertersRemoved[0] = oldConverters[indexToRemove];
        }
        final Typed[] newConverters = new Typed[length - 1];
        int index = 0;
        for (int i = 0; i < length; ++i) {
            if (i != indexToRemove) {
                newConverters[index++] = oldConverters[i];
            }
        }
        return new ConverterRegistry(newConverters);
    }
    Typed getConverter(final Class<?> type) throws IllegalStateException {
        ConverterCacheEntry[] currentCache = cache;
        final int length = currentCache.length;
        // Capacity is always a power of two (16, then doubled), so masking picks a slot: a type
        // whose hash is 0x25 starts at slot 5 of 16. Null types start at slot 0, and probing is
        // linear and wraps back to 0.
        int hash = type == null ? 0 : (type.hashCode() & length - 1);
        boolean searched = type == null;
        do {
            if (searched) {
                hash = 0;
                searched = false;
            }
            ConverterCacheEntry entry = currentCache[hash];
            // An empty slot ends the probe as a miss and is where the new entry goes. The table is
            // never left full, so the probe always ends.
            if (entry == null) {
                break;
            }
            if (entry.type == type) {
                return entry.converter;
            }
            searched = ++hash >= length;
        } while (true);

        final Typed result = selectConverter(this, type);
        final ConverterCacheEntry entry = new ConverterCacheEntry(type, result);
        // Null results are cached too.
        currentCache = (ConverterCacheEntry[]) currentCache.clone();
        currentCache[hash] = entry;
        for (hash = 0; hash < length; ++hash) {
            if (currentCache[hash] == null) {
                cache = currentCache;
                return result;
            }
        }
        // The insert used the last free slot, so every old slot is non-null here; entries are
        // rehashed into a table twice as large.
        int newCapacity = length << 1;
        final ConverterCacheEntry[] newCache = new ConverterCacheEntry[newCapacity];
        for (int i = 0; i < length; ++i) {
            final ConverterCacheEntry oldEntry = currentCache[i];
            final Class<?> entryType = oldEntry.type;
            searched = entryType == null;
            hash = entryType == null ? 0 : (entryType.hashCode() & newCapacity - 1);
            do {
                if (searched) {
                    hash = 0;
                    searched = false;
                }
                if (newCache[hash] == null) {
                    newCache[hash] = oldEntry;
                    break;
                }
                searched = ++hash >= newCapacity;
            } while (true);
        }
        cache = newCache;
        return result;
    }
    int size() {
        return converters.length;
    }
    static class ConverterCacheEntry {
        final Class<?> type;
        final Typed converter;
        ConverterCacheEntry(final Class<?> type, final Typed converter) {
            this.type = type;
            this.converter = converter;
        }
    }
}
