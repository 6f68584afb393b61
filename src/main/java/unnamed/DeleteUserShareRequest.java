package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserShare;

/**
 * Ends a user's access to a camera: DELETE user_shares/{id}.json (AccessByEmailFragment), answering
 * the share it was given.
 */
public class DeleteUserShareRequest extends CameraRequest<UserShare> {

    private final UsercamerasApi api;
    private final UserShare share;

    public DeleteUserShareRequest(@NonNull UsercamerasApi api, @NonNull String cameraUid, @NonNull UserShare share) {
        super(UserShare.class, cameraUid);
        this.api = api;
        this.share = share;
    }

    @Override
    public UserShare execute() throws Exception {
        checkResponse(api.userCamerasUserSharesDelete(getCameraUid(), share.getId()).execute());
        return share;
    }
}
