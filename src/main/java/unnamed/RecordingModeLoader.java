/*
 * Runs one blocking GET of the camera's recording mode and turns the answer into a Boolean. The
 * camera uid is kept by the CameraRequest base and read back with getCameraUid().
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasModeGetResponse;

import retrofit2.Response;

/**
 * Reads a camera's recording mode (GET recording_mode.json) for MemoryCardFragment: true when the
 * camera records always.
 */
public class RecordingModeLoader extends CameraRequest<Boolean> {

    private final UsercamerasApi api;

    public RecordingModeLoader(@NonNull UsercamerasApi api, @NonNull String cameraUid) {
        super(Boolean.class, cameraUid);
        this.api = api;
    }

    @Override
    public Boolean execute() throws Exception {
        Response<UserCamerasModeGetResponse> response = api.userCamerasRecordingModeGet(getCameraUid(), null).execute();
        checkResponse(response);
        // A missing body or any mode other than ALWAYS_ON gives false, so false does not tell an
        // empty answer from another mode.
        return response.body() != null && response.body().getMode() == UserCamerasModeGetResponse.ModeEnum.ALWAYS_ON;
    }
}
