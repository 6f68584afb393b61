package unnamed;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavArgs;

/**
 * Arguments of the line crossing screen: the camera uid, under "cameraUid" as
 * CameraDirections.toLineCrossingFragment puts it.
 */
public class LineCrossingFragmentArgs implements NavArgs {
    private final String cameraId;

    private LineCrossingFragmentArgs(@NonNull String cameraId) {
        this.cameraId = cameraId;
    }

    @NonNull
    public static LineCrossingFragmentArgs fromBundle(@NonNull Bundle bundle) {
        String cameraUid = bundle.getString("cameraUid");
        if (cameraUid == null) {
            throw new IllegalArgumentException("Required argument \"cameraUid\" is missing");
        }
        return new LineCrossingFragmentArgs(cameraUid);
    }

    @NonNull
    public String getCameraId() {
        return cameraId;
    }
}
