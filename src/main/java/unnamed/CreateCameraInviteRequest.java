/*
 * Each execute runs one synchronous Retrofit call and turns the server's create-invite answer into
 * the CameraInvite inside it.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserCamerasInvitesCreateParams;
import io.swagger.server.model.UserCamerasInvitesCreateResponse;

import retrofit2.Response;

/**
 * Invites an e-mail address to a camera: POST invites.json (AccessByEmailFragment), answering the
 * invite the server made.
 */
public class CreateCameraInviteRequest extends CameraRequest<CameraInvite> {

    private final UsercamerasApi api;
    private final String email;

    public CreateCameraInviteRequest(@NonNull UsercamerasApi api, @NonNull String cameraUid, @NonNull String email) {
        // The camera uid goes to CameraRequest, and execute reads it back through getCameraUid.
        super(CameraInvite.class, cameraUid);
        this.api = api;
        this.email = email;
    }

    @Override
    public CameraInvite execute() throws Exception {
        Response<UserCamerasInvitesCreateResponse> response = api.userCamerasInvitesCreate(getCameraUid(),
                new UserCamerasInvitesCreateParams().email(email)).execute();
        // checkResponse runs before the body is read, so the invite is taken only from an answer
        // that passed it.
        checkResponse(response);
        return response.body().getInvite();
    }
}
