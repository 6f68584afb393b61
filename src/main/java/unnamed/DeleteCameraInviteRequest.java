/*
 * Camera request that deletes one invite from a camera through the user-cameras API and reports
 * the deleted invite as its result.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;

public class DeleteCameraInviteRequest extends CameraRequest<CameraInvite> {

    private final CameraInvite invite;
    private final UsercamerasApi api;

    public DeleteCameraInviteRequest(
            @NonNull UsercamerasApi api,
            @NonNull String cameraUid,
            @NonNull CameraInvite invite
    ) {
        super(CameraInvite.class, cameraUid);

        this.api = api;
        this.invite = invite;
    }

    @Override
    public CameraInvite execute() throws Exception {
        // The response is not read; the invite passed in is returned whatever the call's outcome,
        // unless the call throws.
        this.api.userCamerasInvitesDelete(getCameraUid(), invite.getId()).execute();
        return invite;
    }
}
