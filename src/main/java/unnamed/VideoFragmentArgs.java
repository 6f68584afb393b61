/*
 * Turns the video screen's navigation Bundle into typed values: fromBundle copies cameraUid and
 * start into a private map, putting null and 0.0f in place of absent keys, and the getters cast
 * the entries back.
 */
package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.navigation.NavArgs;

import java.util.HashMap;

/**
 * Navigation arguments of the video screen (nav_tab_video's videoFragment), as
 * ReplaceVideoFragmentDirections writes them: cameraUid (nullable, default null) and start (the
 * archive position in seconds, default 0).
 */
@SuppressWarnings("WeakerAccess")
public class VideoFragmentArgs implements NavArgs {
    private final HashMap values = new HashMap();

    private VideoFragmentArgs() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static VideoFragmentArgs fromBundle(@NonNull Bundle bundle) {
        VideoFragmentArgs __result = new VideoFragmentArgs();
        bundle.setClassLoader(VideoFragmentArgs.class.getClassLoader());
        if (bundle.containsKey("cameraUid")) {
            __result.values.put("cameraUid", bundle.getString("cameraUid"));
        } else {
            __result.values.put("cameraUid", null);
        }
        if (bundle.containsKey("start")) {
            __result.values.put("start", bundle.getFloat("start"));
        } else {
            // An absent start means playback from position 0. For example, a bundle holding only
            // cameraUid gives getStart() == 0.0f.
            __result.values.put("start", 0.0f);
        }
        return __result;
    }

    @Nullable
    public String getCameraUid() {
        return (String) values.get("cameraUid");
    }

    public float getStart() {
        // The cast unboxes the Float that fromBundle stores under start on both of its paths; a
        // null entry here would throw.
        return (float) values.get("start");
    }
}
