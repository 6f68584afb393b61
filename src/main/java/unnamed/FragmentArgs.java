package unnamed;

import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * The wizard's arguments read by the attach steps: the camera group a new camera joins (key
 * {@code camera_group_id}; none when the wizard was opened outside a group).
 */
public final class FragmentArgs {

    public static final String CAMERA_GROUP_ID = "camera_group_id";

    private FragmentArgs() {
    }

    @Nullable
    public static Integer getCameraId(@Nullable Bundle args) {
        if (args == null || !args.containsKey(CAMERA_GROUP_ID)) {
            return null;
        }
        return args.getInt(CAMERA_GROUP_ID);
    }
}
