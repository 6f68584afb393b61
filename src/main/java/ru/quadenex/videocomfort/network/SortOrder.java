/*
 * Two sort directions, where value() gives the lowercase constant name, asc or desc.
 */
package ru.quadenex.videocomfort.network;

import androidx.annotation.NonNull;

public enum SortOrder {
    ASC,
    DESC;

    @NonNull
    public String value() {
        return name().toLowerCase();
    }
}
