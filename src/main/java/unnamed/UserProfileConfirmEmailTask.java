/*
 * Request task that sends the confirm-email profile request on the calling thread, discards the
 * response and always returns null.
 */
package unnamed;

import io.swagger.server.api.UserApi;

public class UserProfileConfirmEmailTask extends RequestTask<Void> {

    private final UserApi api;

    public UserProfileConfirmEmailTask(UserApi api) {
        super(Void.class);
        this.api = api;
    }

    @Override
    public Void execute() throws Exception {
        api.userProfileConfirmEmail()
                .execute();
        return null;
    }
}
