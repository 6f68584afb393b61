/*
 * A RoboSpice request task that sends the given ownership settings for one camera uid in a single
 * synchronous Retrofit call. Its result type is Void, so a caller learns only whether execute
 * returned or threw.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraOwnership;

/**
 * Saves a camera's notification settings: PUT ownership.json (CameraNotificationsSettingsFragment).
 */
public class SetCameraOwnershipRequest extends RequestTask<Void> {
    private final UsercamerasApi api;
    private final String cameraUid;
    private final CameraOwnership ownership;

    public SetCameraOwnershipRequest(@NonNull UsercamerasApi api, @NonNull String cameraUid, @NonNull CameraOwnership ownership) {
        super(Void.class);
        this.api = api;
        this.cameraUid = cameraUid;
        this.ownership = ownership;
    }

    @Override
    public Void execute() throws Exception {
        // execute() runs the call on the calling thread; the response body is not read and only
        // goes through checkResponse.
        checkResponse(api.userCamerasOwnershipSet(cameraUid, ownership).execute());
        return null;
    }
}
