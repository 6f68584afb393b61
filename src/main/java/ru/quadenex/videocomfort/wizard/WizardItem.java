/*
 * Wraps one JSONObject of the wizard configuration together with the storage that holds its files.
 * Subclasses and callers read fields through this wrapper and turn image keys into storage URIs.
 * Image maps key file names by size class; the size is picked from the screen density, falling
 * back to larger sizes.
 */
package ru.quadenex.videocomfort.wizard;

import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONObject;

public class WizardItem {

    /**
     * Ordered from smallest to largest, which findImage relies on for its fallback.
     */
    private static final String[] SIZE_KEYS = {"small", "normal", "big", "large"};

    @NonNull
    private final PageStorage storage;

    @NonNull
    private final JSONObject json;

    WizardItem(@NonNull PageStorage storage, @NonNull JSONObject json) {
        this.json = json;
        this.storage = storage;
    }

    @Nullable
    String findImage(@Nullable JSONObject imgList) {
        if (imgList != null) {
            final String prefKey = densityKey();
            final String img = imgList.optString(prefKey, null);

            if (img != null)
                return img;

            boolean found = false;

            // fall back to the sizes listed after the preferred one
            for (String key : SIZE_KEYS) {
                if (found) {
                    final String fallback = imgList.optString(key, null);
                    if (fallback != null)
                        return fallback;
                }
                else if (key.equalsIgnoreCase(prefKey)) {
                    found = true;
                }
            }
        }

        return null;
    }

    private static String densityKey() {
        // Uses the system display density, not that of an activity's resources.
        final double ratio = Resources.getSystem().getDisplayMetrics().density;

        if (ratio >= 4.0)           // 640 ppi and above
            return "large";
        else if (ratio >= 3.0)      // 480 ppi
            return "large";
        else if (ratio >= 2.0)      // 320 ppi
            return "big";
        else if (ratio >= 1.5)      // 240 ppi
            return "normal";
        else                        // below 240 ppi
            return "small";
    }

    @Nullable
    String getLabel() {
        return getStringField("label");
    }

    @Nullable
    String getText() {
        return getStringField("text");
    }

    @Nullable
    public String getName() {
        return getString("name");
    }

    @Nullable
    public String getImageKey() {
        final JSONObject mobile = getChildObject(getJson(), "mobile");
        final String img = findImage(mobile);

        return (img != null) ? img : findImage(getChildObject(getJson(), "img"));
    }

    @Nullable
    public String getImageUri() {
        final String p = getImageKey();
        // The key is a file name in storage, so the image must be stored under it; a null key
        // gives null.
        return (p != null) ? getStorage().getUri(p) : null;
    }

    @Nullable
    static JSONObject getChildObject(@Nullable JSONObject json, @Nullable String name) {
        return (json != null && name != null) ? json.optJSONObject(name) : null;
    }

    @Nullable
    String getEvent() {
        return getString("event");
    }

    public String getNameOrType() {
        // An entry without "name" is named by its "type", the same rule that
        // BoxInfo.findContentByName uses.
        final String name = getString("name");
        return (name != null) ? name : getString("type");
    }

    @Nullable
    JSONArray getArray(@NonNull String key) {
        return getJson().optJSONArray(key);
    }

    @Nullable
    String getStringField(@NonNull String key) {
        return readStringValue(getJson(), key);
    }

    @Nullable
    String getString(@NonNull String key) {
        // This method and getStringField both return null when the key is absent. Non-string
        // values come back in string form, so 5 is returned as "5".
        return readStringField(getJson(), key);
    }

    @Nullable
    private static String readStringField(@NonNull JSONObject json, @NonNull String name) {
        return json.optString(name, null);
    }

    @Nullable
    private static String readStringValue(@NonNull JSONObject json, @NonNull String field) {
        return json.optString(field, null);
    }

    @NonNull
    JSONObject getJson() {
        return json;
    }

    @NonNull
    PageStorage getStorage() {
        return storage;
    }
}
