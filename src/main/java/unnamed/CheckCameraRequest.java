package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.Check;
import io.swagger.server.model.UserChecksIndexResponse;

import retrofit2.Response;

/**
 * What the account may do (GET v1/user/checks.json): ChooseCameraFragment asks it before an RTSP
 * camera (is_can_attach_rose_camera). An error answer or one without checks fails the task.
 */
public class CheckCameraRequest extends RequestTask<Check> {
    @NonNull
    private final UserApi userApi;

    public CheckCameraRequest(@NonNull UserApi userApi) {
        super(Check.class);
        this.userApi = userApi;
    }

    @Override
    public Check execute() throws Exception {
        Response<UserChecksIndexResponse> response = userApi.userChecksIndex().execute();
        UserChecksIndexResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.getChecks() == null) {
            throw new IllegalStateException("Checks not read: HTTP " + response.code());
        }
        return body.getChecks();
    }
}
