/*
 * Camera request that asks the server to format the memory card of the camera whose uid the
 * constructor received, and returns null as its Void result.
 */
package unnamed;

import io.swagger.server.api.UsercamerasApi;

public class MemoryCardFormatTask extends CameraRequest<Void> {

    private final UsercamerasApi api;

    public MemoryCardFormatTask(UsercamerasApi api, String cameraUid) {
        super(Void.class, cameraUid);
        this.api = api;
    }

    @Override
    public Void execute() throws Exception {

        api.userCamerasMemoryCardFormatPost(getCameraUid()).execute();

        return null;
    }
}
