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
        this.bundle = bundle != null ? bundle : new Bundle();
    }

    @NonNull
    public Bundle toBundle() {
        return bundle;
    }

    public boolean containsKey(@NonNull String key) {
        return bundle.containsKey(key);
    }

    @Nullable
    protected String getString(@NonNull String key) {
        return bundle.getString(key);
    }

    protected void putString(@NonNull String key, @Nullable String value) {
        bundle.putString(key, value);
    }

    protected int getInt(@NonNull String key, int defaultValue) {
        return bundle.getInt(key, defaultValue);
    }

    protected void putInt(@NonNull String key, int value) {
        bundle.putInt(key, value);
    }

    protected long getLong(@NonNull String key, long defaultValue) {
        return bundle.getLong(key, defaultValue);
    }

    protected void putLong(@NonNull String key, long value) {
        bundle.putLong(key, value);
    }

    protected double getDouble(@NonNull String key, double defaultValue) {
        return bundle.getDouble(key, defaultValue);
    }

    protected void putDouble(@NonNull String key, double value) {
        bundle.putDouble(key, value);
    }

    protected boolean getBoolean(@NonNull String key, boolean defaultValue) {
        return bundle.getBoolean(key, defaultValue);
    }

    protected void putBoolean(@NonNull String key, boolean value) {
        bundle.putBoolean(key, value);
    }

    @Nullable
    protected Serializable getSerializable(@NonNull String key) {
        return bundle.getSerializable(key);
    }

    protected void putSerializable(@NonNull String key, @Nullable Serializable value) {
        bundle.putSerializable(key, value);
    }

    @Nullable
    protected <T extends Parcelable> T getParcelable(@NonNull String key) {
        return bundle.getParcelable(key);
    }

    protected void putParcelable(@NonNull String key, @Nullable Parcelable value) {
        bundle.putParcelable(key, value);
    }

    @Nullable
    protected ArrayList<String> getStringArrayList(@NonNull String key) {
        return bundle.getStringArrayList(key);
    }

    protected void putStringArrayList(@NonNull String key, @Nullable ArrayList<String> value) {
        bundle.putStringArrayList(key, value);
    }
}
