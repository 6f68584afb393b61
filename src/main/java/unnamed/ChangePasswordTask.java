/*
 * Request task that changes the user's password. The constructor fills one UserPasswordPutParams
 * with the current and new password and the sign-out and keep-session flags. execute sends those
 * params through the UserApi call and returns null as its Void result.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UserApi;
import io.swagger.server.model.UserPasswordPutParams;

public class ChangePasswordTask extends RequestTask<Void> {

    private final UserApi api;

    private final UserPasswordPutParams params=new UserPasswordPutParams();

    public ChangePasswordTask(@NonNull UserApi api, String currentPassword, String newPassword, Boolean signOut, Boolean keepSession)  {
        super(Void.class);
        this.api = api;
        params.setCurrentPassword(currentPassword);
        params.setPassword(newPassword);
        params.setSignOut(signOut);
        params.setKeepSession(keepSession);
    }


    @Override
    public Void execute() throws Exception {
        api.userPasswordPut(params).execute();
        return null;

    }
}
