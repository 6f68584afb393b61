/*
 * A CameraRequest that turns a boolean into one of the server's two fixed recording modes and
 * sends it in one synchronous call. The camera uid is kept by the CameraRequest base and read back
 * with getCameraUid.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasModePutParams;

/**
 * Turns a camera's recording on (always_on) or off (always_off): PUT recording_mode.json, for
 * MemoryCardFragment's recording toggle.
 */
public class SetRecordingModeRequest extends CameraRequest<Void> {

    private final UsercamerasApi api;
    private final boolean recording;

    public SetRecordingModeRequest(@NonNull UsercamerasApi api, @NonNull String cameraUid, boolean recording) {
        super(Void.class, cameraUid);
        this.api = api;
        this.recording = recording;
    }

    @Override
    public Void execute() throws Exception {
        // true becomes ALWAYS_ON and false becomes ALWAYS_OFF, so no other mode can be sent from
        // here. The second UserCamerasModePutParams argument is passed as null.
        checkResponse(api.userCamerasRecordingModePut(getCameraUid(), new UserCamerasModePutParams(
                recording ? UserCamerasModePutParams.ModeEnum.ALWAYS_ON : UserCamerasModePutParams.ModeEnum.ALWAYS_OFF,
                null)).execute());
        return null;
    }
}
