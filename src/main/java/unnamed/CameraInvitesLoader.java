/*
 * Fetches the invites of one camera through UsercamerasApi and returns the list from the response
 * body. The request runs synchronously through execute(), and an absent body is reported as an
 * exception rather than returned as null.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.CameraInvite;
import io.swagger.server.model.UserCamerasInvitesIndexResponse;

import java.util.ArrayList;
import java.util.List;

public class CameraInvitesLoader extends CameraRequest<List<CameraInvite>> {

  /**
   * Passed to CameraRequest as the result class; generics are erased here, so it is the plain
   * ArrayList class.
   */
  private final static Class LIST_CLASS = new ArrayList<CameraInvite>().getClass();

  final private UsercamerasApi api;

  public CameraInvitesLoader(UsercamerasApi api, String cameraUid) {
    super(LIST_CLASS, cameraUid);
    this.api = api;
  }

  @Override
  public List<CameraInvite> execute() throws Exception {
    Object body = api.userCamerasInvitesIndex(getCameraUid()).execute().body();
    if (body == null) {
      throw new Exception("Camera invites request returned no body");
    }
    return ((UserCamerasInvitesIndexResponse) body).getInvites();

  }
}
