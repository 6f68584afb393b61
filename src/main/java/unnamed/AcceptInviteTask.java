package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserInvitesAcceptParams;
import io.swagger.server.model.UserInvitesAcceptResponse;

import retrofit2.Response;

/**
 * Accepts a camera invite by its token (POST v1/user/invites/accept.json) and yields the uid of the
 * camera the invite shares; AcceptInviteFragment then opens the video screen at that camera.
 */
public class AcceptInviteTask extends RequestTask<String> {

    private final UserApi userApi;
    private final String token;

    public AcceptInviteTask(@NonNull UserApi userApi, String token) {
        super(String.class);
        this.userApi = userApi;
        this.token = token;
    }

    @Override
    public String execute() throws Exception {
        UserInvitesAcceptParams params = new UserInvitesAcceptParams();
        params.setToken(token);
        Response<UserInvitesAcceptResponse> response = userApi.userInvitesAccept(params).execute();
        checkResponse(response);
        return response.body().getCameraUid();
    }
}
