/*
 * Pairs a key with a bit field: bit 0 (value 1) marks enabled and bit 1 (value 2) marks visible.
 * For example, flags 3 means both, and 2 means visible only.
 */
package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;

class FlagEntry {
    @NonNull
    final String key;

    int flags;

    FlagEntry(@NonNull String key, int flags) {
        this.key = key;
        this.flags = flags;
    }

    boolean isEnabled() {
        return (flags & 1) != 0;
    }

    boolean isVisible() {
        return (flags & 2) != 0;
    }
}
