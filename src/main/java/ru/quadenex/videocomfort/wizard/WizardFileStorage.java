/*
 * Implements PageStorage over the app-private "wizard" directory from Context.getDir, which
 * creates the directory if needed. Every name passes through sanitizeName, so all files sit
 * directly inside that directory.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.Context;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class WizardFileStorage extends PageStorage {

    @NonNull
    private final File directory;

    public WizardFileStorage(@NonNull Context context) {
        this.directory = context.getDir("wizard", Context.MODE_PRIVATE);
    }

    @Override
    public void clear() {
        // A null from listFiles, which signals an I/O error, means nothing is deleted. Failed
        // deletions are ignored and not reported.
        final File[] files = directory.listFiles();

        if (files != null) {
            for (File file : files) {
                try {
                    file.delete();
                } catch (Exception ignored) {
                }
            }
        }
    }

    @Override
    @NonNull
    InputStream openInput(@NonNull String name) throws IOException {
        return new FileInputStream(new File(directory, sanitizeName(name)));
    }

    @Override
    @NonNull
    OutputStream openOutput(@NonNull String name) throws FileNotFoundException {
        // FileOutputStream truncates an existing file, so each save replaces the whole file.
        return new FileOutputStream(new File(directory, sanitizeName(name)));
    }

    @Override
    @NonNull
    String getUri(@NonNull String name) {
        // Returns a file: URI even when no such file exists.
        return new File(directory, sanitizeName(name)).toURI().toString();
    }
}
