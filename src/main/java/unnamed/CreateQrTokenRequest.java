package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserRegHashGetResponse;

import retrofit2.Response;

/**
 * A fresh registration token for the QR code the camera reads (GET v1/user/reg_hash.json):
 * QRCodePrepareFragment stores it, QRCodeFragment draws it, SearchByQRCodeFragment attaches the
 * camera with it. An error answer or one without a token fails the task.
 */
public class CreateQrTokenRequest extends RequestTask<String> {
    @NonNull
    private final UserApi userApi;

    public CreateQrTokenRequest(@NonNull UserApi userApi) {
        super(String.class);
        this.userApi = userApi;
    }

    @Override
    public String execute() throws Exception {
        Response<UserRegHashGetResponse> response = userApi.userRegHashGet().execute();
        UserRegHashGetResponse body = response.body();
        if (!response.isSuccessful() || body == null || body.getRegHash() == null) {
            throw new IllegalStateException("No registration token: HTTP " + response.code());
        }
        return body.getRegHash();
    }
}
