/*
 * Sends an email-change request through UserApi. The request body is filled once in the
 * constructor, and execute performs the call and returns null.
 */
package unnamed;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserProfileChangeEmailParams;

public class ChangeEmailTask extends RequestTask<Void> {

    private final UserProfileChangeEmailParams body = new UserProfileChangeEmailParams();
    private final UserApi api;

    public ChangeEmailTask(UserApi api, String email) {
        super(Void.class);
        this.api = api;
        body.setEmail(email);
    }

    @Override
    public Void execute() throws Exception {
        // Whatever execute returns is discarded.
        api.userProfileChangeEmail(body).execute();
        return null;
    }

}
