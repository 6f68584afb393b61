package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserInvitesAcceptParams;
import io.swagger.server.model.UserInvitesAcceptResponse;

import retrofit2.Response;

/**
 * Accepts a camera invite by its token (POST v1/user/invites/accept.json) and gives the uid of the
 * camera it opens. An error answer fails the task.
 */
public class AcceptInviteTask extends RequestTask<String> {

    @NonNull
    private final UserApi userApi;
    @NonNull
    private final String token;

    public AcceptInviteTask(@NonNull UserApi userApi, @NonNull String token) {
        super(String.class);
        this.userApi = userApi;
        this.token = token;
    }

    @Override
    public String execute() throws Exception {
        UserInvitesAcceptParams params = new UserInvitesAcceptParams();
        params.setToken(token);
        Response<UserInvitesAcceptResponse> response = userApi.userInvitesAccept(params).execute();
        UserInvitesAcceptResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.getCameraUid() == null) {
            throw new IllegalStateException("Invite not accepted: HTTP " + response.code());
        }
        return body.getCameraUid();
    }
}
