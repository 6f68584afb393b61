package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base for request tasks tied to one camera, keeping the camera uid next to the result class given
 * to RequestTask.
 */
public abstract class CameraRequest<RESULT> extends RequestTask<RESULT> {

    @Nullable
    private final String cameraUid;

    public CameraRequest(@NonNull Class<RESULT> resultClass, @NonNull String cameraUid) {
        super(resultClass);
        this.cameraUid = cameraUid;
    }

    @Nullable
    public final String getCameraUid() {
        return cameraUid;
    }

}
