/*
 * Wraps one Bundle that every getter and setter reads and writes in place; toBundle hands back
 * that same object rather than a copy.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Typed view over a fragment's arguments. Subclasses add named getters and chainable setters over
 * these key-value helpers; toBundle gives the Bundle to set as arguments.
 */
public class BundleArgs {

    @NonNull
    private final Bundle bundle;

    public BundleArgs() {
        this(null);
    }

    public BundleArgs(@Nullable Bundle bundle) {
        // A null bundle is replaced with a fresh empty one, so the wrapped bundle is never null
        // and every helper can call it directly.
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    @NonNull
    public Bundle toBundle() {
        // The same instance is returned, so values put after this call still show in it, and
        // wrapping a fragment's arguments edits them in place.
        return bundle;
    }

    public boolean containsKey(@NonNull String key) {
        return bundle.containsKey(key);
    }

    @Nullable
    public String getString(@NonNull String key) {
        return bundle.getString(key);
    }

    /**
     * Each put returns this as BundleArgs, so a chain started from a subclass loses the subclass
     * type after the first base put.
     */
    public BundleArgs putString(@NonNull String key, @Nullable String value) {
        // A null value is stored under the key, so containsKey turns true while getString still
        // returns null.
        bundle.putString(key, value);
        return this;
    }

    public int getInt(@NonNull String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    public BundleArgs putInt(@NonNull String key, int value) {
        bundle.putInt(key, value);
        return this;
    }

    public long getLong(@NonNull String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    public BundleArgs putLong(@NonNull String key, long value) {
        bundle.putLong(key, value);
        return this;
    }

    public double getDouble(@NonNull String key, double defaultValue) {
        return bundle.getDouble(key, defaultValue);
    }

    public BundleArgs putDouble(@NonNull String key, double value) {
        bundle.putDouble(key, value);
        return this;
    }

    public boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }

    public BundleArgs putBoolean(@NonNull String key, boolean value) {
        bundle.putBoolean(key, value);
        return this;
    }

    @Nullable
    public Serializable getSerializable(@NonNull String key) {
        return bundle.getSerializable(key);
    }

    public BundleArgs putSerializable(@NonNull String key, @Nullable Serializable value) {
        bundle.putSerializable(key, value);
        return this;
    }

    @Nullable
    public <T extends Parcelable> T getParcelable(@NonNull String key) {
        // The cast to T is unchecked: a value of another Parcelable type fails with
        // ClassCastException where the caller assigns it, not here.
        return bundle.getParcelable(key);
    }

    public BundleArgs putParcelable(@NonNull String key, @Nullable Parcelable value) {
        bundle.putParcelable(key, value);
        return this;
    }

    @Nullable
    public ArrayList<String> getStringArrayList(@NonNull String key) {
        return bundle.getStringArrayList(key);
    }

    public BundleArgs putStringArrayList(@NonNull String key, @Nullable ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
        return this;
    }
}
