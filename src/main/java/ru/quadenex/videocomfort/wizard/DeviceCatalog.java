/*
 * Parses the wizard configuration stored as api.json into an object tree. The catalog holds arrays
 * of boxes, network interfaces and model ranges, and each model range has named states (BoxInfo)
 * with content items and event transitions. Every view wraps the same JSONObject and rereads it on
 * each call, so nothing is cached except the selected model range and that range's current state.
 * Construction picks the range flagged "initial"; selectModel, selectModelWithState and
 * setCurrentModel replace it later. Two configurations can be ordered by version, and saveConfig
 * and reload write or wipe the stored files.
 */
package ru.quadenex.videocomfort.wizard;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.apache.commons.io.IOUtils;
import org.apache.maven.artifact.versioning.DefaultArtifactVersion;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wizard configuration read from api.json.
 */
public class DeviceCatalog extends WizardItem implements Comparable<DeviceCatalog> {

    /**
     * One state of a model range. Its "content" entries are the items shown for it, and its
     * "transitions" map event names to the names of next states.
     */
    public class BoxInfo extends WizardItem {
        BoxInfo(@NonNull PageStorage storage, @NonNull JSONObject json) {
            super(storage, json);
        }

        @Nullable
        WizardItem findContentByName(@NonNull String name) {
            final JSONArray array = getArray("content");

            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject item = array.optJSONObject(i);

                    if (item != null) {
                        String v = item.optString("name", null);

                        if (v == null)
                            v = item.optString("type", null);

                        if (name.equalsIgnoreCase(v))
                            return new WizardItem(getStorage(), item);
                    }
                }
            }

            return null;
        }

        @NonNull
        public List<WizardItem> getContent() {
            final JSONArray array = getArray("content");

            if (array != null) {
                List<WizardItem> list = null;

                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject item = array.optJSONObject(i);

                    if (item != null) {
                        if (list == null)
                            list = new ArrayList<>(array.length());

                        list.add(new WizardItem(getStorage(), item));
                    }
                }

                if (list != null)
                    return list;
            }

            return Collections.emptyList();
        }

        @Nullable
        String getSubtitle() {
            final WizardItem item = findContentByName("subtitle");
            return (item != null) ? item.getText() : null;
        }

        @Nullable
        String findTransitionTarget(@NonNull String event) {
            final JSONArray array = getArray("transitions");

            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject t = array.optJSONObject(i);

                    if (t != null && event.equalsIgnoreCase(t.optString("event", null)))
                        return t.optString("to", null);
                }
            }

            return null;
        }
    }

    /**
     * Groups camera models that share one box and one set of wizard states, and keeps the state
     * currently selected.
     */
    public class ModelRange extends WizardItem {

        @NonNull
        private BoxInfo currentState;

        ModelRange(@NonNull PageStorage storage, @NonNull JSONObject json) {
            super(storage, json);
            // The state named by "initial_state" must exist, since selectState throws otherwise. A
            // range entry without a valid initial state therefore fails to construct, and so do
            // getModelRanges and the selection methods that build ranges from that entry.
            selectState(getInitialState());
        }

        /**
         * Each call builds fresh BoxInfo objects, separate from currentState.
         */
        public List<BoxInfo> getStates() {
            final JSONArray array = getArray("states");

            if (array != null) {
                List<BoxInfo> list = null;

                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject item = array.optJSONObject(i);

                    if (item != null) {
                        if (list == null)
                            list = new ArrayList<>(array.length());

                        list.add(new BoxInfo(getStorage(), item));
                    }
                }

                if (list != null)
                    return list;
            }

            return Collections.emptyList();
        }

        @Nullable
        private JSONObject findStateByName(@Nullable String name) {
            if (name != null) {
                final JSONArray array = getArray("states");

                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        final JSONObject item = array.optJSONObject(i);

                        if (item != null && name.equalsIgnoreCase(item.optString("name", null)))
                            return item;
                    }
                }
            }

            return null;
        }

        boolean supportsCameraModel(@Nullable String cameraModel) {
            // An exact, case-insensitive match against the entries of "camera_models"; a null
            // model never matches.
            if (cameraModel != null) {
                final JSONArray array = getArray("camera_models");
                if (array != null) {
                    for (int i = 0; i < array.length(); ++i) {
                        final String model = array.optString(i);

                        if (model != null && model.equalsIgnoreCase(cameraModel))
                            return true;
                    }
                }
            }

            return false;
        }

        void selectState(@Nullable String name) {
            // Throws RuntimeException for a null or unknown name, which leaves the previous state
            // in place.
            final JSONObject json = findStateByName(name);
            if (json != null) {
                currentState = new BoxInfo(getStorage(), json);
            } else {
                throw new RuntimeException(String.format("State not found: %s", name));
            }
        }

        @Nullable
        String getCameraModelsText() {
            final JSONArray array = getArray("camera_models");
            if (array != null) {
                StringBuilder sb = null;

                for (int i = 0; i < array.length(); ++i) {
                    final String model = array.optString(i);

                    if (model != null && model.length() > 0) {
                        if (sb == null)
                            sb = new StringBuilder();
                        else
                            sb.append(", ");

                        // non-breaking hyphen keeps model names from wrapping
                        sb.append(model.replace('-', '\u2011'));
                    }
                }

                if (sb != null)
                    return sb.toString();
            }

            return null;
        }

        @NonNull
        List<WizardItem> getInterfaces() {
            final JSONArray array = getArray("network_interfaces");

            if (array != null) {
                List<WizardItem> list = null;

                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject iface = findInterfaceNamed(DeviceCatalog.this, array.optString(i));

                    if (iface != null) {
                        if (list == null)
                            list = new ArrayList<>(array.length());

                        list.add(new WizardItem(getStorage(), iface));
                    }
                }

                if (list != null)
                    return list;
            }

            return Collections.emptyList();
        }

        @NonNull
        BoxInfo getCurrentState() {
            return currentState;
        }

        @Nullable
        String getInitialState() {
            return getString("initial_state");
        }

        @Nullable
        String getTitle() {
            return getStringField("title");
        }

        boolean isRtspCamera() {
            // A missing or non-boolean value reads as false.
            return getJson().optBoolean("rtsp_camera");
        }

        @Override
        @Nullable
        public String getImageKey() {
            final JSONObject box = findBoxNamed(DeviceCatalog.this, getString("box"));
            return findImage(getChildObject(box, "img"));
        }
    }

    @NonNull
    public static DeviceCatalog load(@NonNull PageStorage storage) {
        InputStream in = null;

        try {
            in = storage.openInput("api.json");

            final byte[] bytes = IOUtils.toByteArray(in);
            final String json = new String(bytes, "UTF-8");

            return new DeviceCatalog(storage, new JSONObject(json));
        }
        catch (JSONException | IOException ex) {
            throw new RuntimeException(ex);
        }
        finally {
            IOUtils.closeQuietly(in);
        }
    }

    @Nullable
    private JSONObject findBoxByName(@Nullable String name) {
        if (name != null) {
            final JSONArray array = getArray("boxes");

            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject item = array.optJSONObject(i);

                    if (item != null && name.equalsIgnoreCase(item.optString("name", null)))
                        return item;
                }
            }
        }

        return null;
    }

    @Nullable
    private JSONObject findInterfaceByName(@Nullable String name) {
        if (name != null) {
            final JSONArray array = getArray("network_interfaces");

            if (array != null) {
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject item = array.optJSONObject(i);

                    if (item != null && name.equalsIgnoreCase(item.optString("name", null)))
                        return item;
                }
            }
        }

        return null;
    }

    /**
     * Static entry points that the inner ModelRange calls with an explicit catalog.
     */
    static JSONObject findBoxNamed(DeviceCatalog obj, String name) {
        return obj.findBoxByName(name);
    }

    static JSONObject findInterfaceNamed(DeviceCatalog obj, String name) {
        return obj.findInterfaceByName(name);
    }

    @Nullable
    private ModelRange findModelRangeByFlag(@NonNull String flag) {
        final JSONArray array = getArray("model_ranges");

        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                final JSONObject item = array.optJSONObject(i);

                if (item != null && item.optBoolean(flag))
                    return new ModelRange(getStorage(), item);
            }
        }

        return null;
    }

    @NonNull
    public List<WizardItem> getNetworkInterfaces() {
        final JSONArray array = getArray("network_interfaces");

        if (array != null) {
            List<WizardItem> list = null;

            for (int i = 0; i < array.length(); ++i) {
                final JSONObject item = array.optJSONObject(i);

                if (item != null) {
                    if (list == null)
                        list = new ArrayList<>(array.length());

                    list.add(new WizardItem(getStorage(), item));
                }
            }

            if (list != null)
                return list;
        }

        return Collections.emptyList();
    }

    @NonNull
    public List<WizardItem> getBoxes() {
        final JSONArray array = getArray("boxes");

        if (array != null) {
            List<WizardItem> list = null;

            for (int i = 0; i < array.length(); ++i) {
                final JSONObject item = array.optJSONObject(i);

                if (item != null) {
                    if (list == null)
                        list = new ArrayList<>(array.length());

                    list.add(new WizardItem(getStorage(), item));
                }
            }

            if (list != null)
                return list;
        }

        return Collections.emptyList();
    }

    @NonNull
    public List<ModelRange> getModelRanges() {
        final JSONArray array = getArray("model_ranges");

        if (array != null) {
            final List<ModelRange> list = new ArrayList<>(array.length());

            for (int i = 0; i < array.length(); ++i) {
                final JSONObject item = array.optJSONObject(i);

                if (item != null)
                    list.add(new ModelRange(getStorage(), item));
            }

            return list;
        }

        return Collections.emptyList();
    }

    /**
     * Select model range based on model name reported for the camera, falling back to the
     * default Wi-Fi camera range.  Switch the selected model range state to reset_state.
     *
     * @param cameraModel model name, can be null
     */
    void selectModel(@Nullable String cameraModel) {
        // Example: if the model "AB-1" is listed in the second range, that range is chosen. An
        // unknown or null model falls back to the range whose "default_wifi_camera" is true. If
        // neither exists, currentModel stays as it was.
        ModelRange selection = null;

        for (ModelRange range : getModelRanges()) {
            if (range.supportsCameraModel(cameraModel)) {
                selection = range;
                break;
            }
        }
        if (selection == null) {
            selection = findModelRangeByFlag("default_wifi_camera");
        }
        if (selection != null) {
            // прогрессы не нужны, откатываем обратно к самому началу
            selection.selectState(selection.getString("reset_state"));
            currentModel = selection;
        }
    }

    void selectModelWithState(@NonNull String state) {
        // Scans the ranges in order and picks the first one that has a state with exactly this
        // name. The comparison is case-sensitive, unlike the lookups elsewhere. If no range has
        // the state, nothing changes.
        final JSONArray array = getArray("model_ranges");
        if (array != null) {
            for (int i = 0; i < array.length(); ++i) {
                final JSONObject item = array.optJSONObject(i);
                if (item != null) {
                    ModelRange r = new ModelRange(getStorage(), item);
                    for (BoxInfo b : r.getStates()) {
                        if (TextUtils.equals(state, b.getName())) {
                            r.selectState(state);
                            currentModel = r;
                            return;
                        }
                    }
                }
            }
        }
    }

    void selectInitialModel() {
        // Without a range flagged "initial", currentModel stays unchanged, which right after
        // construction means it is unset.
        ModelRange r = findModelRangeByFlag("initial");
        if (r != null) {
            r.selectState(r.getInitialState());
            currentModel = r;
        }
    }

    @NonNull
    private ModelRange currentModel;

    public DeviceCatalog(@NonNull PageStorage storage, @NonNull JSONObject json) {
        super(storage, json);
        selectInitialModel();
    }

    public void reload() {
        // Deletes the stored files, including api.json and the images. The parsed JSON held by
        // this object is not touched.
        getStorage().clear();
    }

    /**
     * Write errors are rethrown unchecked, so the caller can tell whether api.json was saved.
     */
    public void saveConfig(byte[] data) {
        OutputStream out = null;
        try {
            out = getStorage().openOutput("api.json");
            IOUtils.write(data, out);
            out.close();
        }
        catch (Exception ex) {
            throw new RuntimeException(ex);
        }
        finally {
            IOUtils.closeQuietly(out);
        }
    }

    @NonNull
    ModelRange getCurrentModel() {
        return currentModel;
    }

    void setCurrentModel(@NonNull ModelRange range) {
        currentModel = range;
    }

    @Override
    public int compareTo(@NonNull DeviceCatalog another) {
        final String version = getString("version");
        final String anotherVersion = another.getString("version");

        if (version == null && anotherVersion == null)
            return 0;
        else if (version == null)
            return -1;
        else if (anotherVersion == null)
            return 1;
        else
            return new DefaultArtifactVersion(version).compareTo(new DefaultArtifactVersion(anotherVersion));
    }
}
