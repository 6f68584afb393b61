/*
 * Loads the share entries of one camera: execute calls the user shares endpoint for the camera uid
 * held by the base request and unwraps the list from the response.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasUserSharesGetResponse;
import io.swagger.server.model.UserShare;

import java.util.ArrayList;
import java.util.List;

public class UserSharesLoader extends CameraRequest<List<UserShare>> {
    /**
     * getClass on a generic instance yields plain ArrayList.class; the element type is erased.
     */
    private static final Class LIST_TYPE = new ArrayList<UserShare>().getClass();
    private final UsercamerasApi userCamerasApi;

    public UserSharesLoader(UsercamerasApi userCamerasApi, String cameraUid) {
        super(LIST_TYPE, cameraUid);
        this.userCamerasApi = userCamerasApi;
    }

    @Override
    public List<UserShare> execute() throws Exception {
        Object body = userCamerasApi.userCamerasUserSharesGet(getCameraUid()).execute().body();
        // A null body is raised as an exception rather than returned.
        if (body == null) {
            throw new Exception("User shares request returned no body");
        }
        return ((UserCamerasUserSharesGetResponse) body).getUserShares();
    }
}
