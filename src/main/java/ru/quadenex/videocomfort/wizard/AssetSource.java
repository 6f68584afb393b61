package ru.quadenex.videocomfort.wizard;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class AssetSource extends PageStorage {
    @NonNull
    private final Context context;

    public AssetSource(@NonNull Context context) {
        this.context = context;
    }

    @Override
    void clear() {
        // Do nothing
    }

    @Override
    @NonNull
    InputStream openInput(@NonNull String name) throws IOException {
        return context.getAssets().open(PageStorage.sanitizeName(name));
    }

    @NonNull
    @Override
    OutputStream openOutput(@NonNull String name) throws FileNotFoundException {
        // Output is refused with an unchecked RuntimeException rather than the declared
        // FileNotFoundException, so callers must never route writes to this source.
        throw new RuntimeException("Unsupported operation");
    }

    @NonNull
    @Override
    String getUri(@NonNull String name) {
        return "file:///android_asset/" + PageStorage.sanitizeName(name);
    }
}
