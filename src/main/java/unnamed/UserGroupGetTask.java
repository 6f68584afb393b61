/*
 * Request task that fetches the user group, caches the users it contains through the base class,
 * and returns the response.
 */
package unnamed;

import androidx.annotation.NonNull;

import io.swagger.server.api.UseruserGroupApi;
import io.swagger.server.model.UserUserGroupGetResponse;

public class UserGroupGetTask extends RequestTask<UserUserGroupGetResponse> {

    private final UseruserGroupApi api;

    public UserGroupGetTask(@NonNull UseruserGroupApi api) {
        super(UserUserGroupGetResponse.class);
        this.api = api;
    }

    @Override
    public UserUserGroupGetResponse execute() throws Exception {
        // The request runs synchronously on the calling thread.
        UserUserGroupGetResponse userUserGroupGetResponse = api.userUserGroupGet().execute().body();
        // Users are cached as a side effect before the response is handed back.
        cacheUsers(userUserGroupGetResponse.getUsers());
        return userUserGroupGetResponse;
    }

}
