/*
 * Abstract store of wizard files addressed by name: it can read a file, write it, wipe everything,
 * and map a name to a URI for image loading.
 */
package ru.quadenex.videocomfort.wizard;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public abstract class PageStorage {

    @NonNull
    static String sanitizeName(@NonNull String key) {
        return key.replaceAll("[^0-9a-zA-Z\\-\\.]", "_");
    }

    abstract void clear();

    @NonNull
    abstract InputStream openInput(@NonNull String name) throws IOException;

    @NonNull
    abstract OutputStream openOutput(@NonNull String name) throws FileNotFoundException;

    @NonNull
    abstract String getUri(@NonNull String name);
}
