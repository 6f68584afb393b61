/*
 * Pages through the user cameras index, optionally filtered by a comma-separated list of camera
 * ids, and converts the cameras to camera types. execute() requests pages of up to 500 cameras one
 * after another, appending each page to one list, until the page count reported by the server is
 * reached.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.CollectionFormats;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.Camera;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.network.models.CameraType;
import io.swagger.server.network.models.CameraTypeKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Загрузчик списка типов устройств
 */
@Deprecated
public class CameraTypesLoader extends CameraRequest<ArrayList<CameraType>> {

    private static final Class<ArrayList<CameraType>> listClass = (Class<ArrayList<CameraType>>) new ArrayList<CameraType>().getClass();

    private final UsercamerasApi api;


    public CameraTypesLoader(@NonNull UsercamerasApi api, @Nullable String cameraUid) {
        super(listClass, cameraUid);
        this.api = api;
    }

    @Override
    public ArrayList<CameraType> execute() throws Exception {
        ArrayList<CameraType> result = new ArrayList<>();
        int gotPages = 0;
        int totalPages = 0;
        // The do-while guarantees at least one request; gotPages is incremented before the call,
        // so the first request asks for page 1.
        do {
            retrofit2.Response<UserCamerasIndexResponse> response = api.userCamerasIndexV2(
                    null,
                    getCameraUids(),
                    null,
                    null,
                    null,
                    ++gotPages,
                    500,
                    null,
                    null)
                    .execute();
            checkResponse(response);
            UserCamerasIndexResponse body = response.body();
            if (body != null) {
                List<Camera> cameras = body.getCameras();
                if (cameras != null) {
                    result.addAll(CameraTypeKt.toCameraType(cameras));
                }
                // A missing page count becomes 0, which ends the loop; with a total of 3 the loop
                // fetches pages 1, 2 and 3 and stops once gotPages reaches 3.
                totalPages = body.getTotalPages() != null ? body.getTotalPages() : 0;
            }
        }
        while (gotPages < totalPages);
        return result;
    }

    @Nullable
    public CollectionFormats.CSVParams getCameraUids() {
        // A uid such as "a,b" becomes CSV params for [a, b]; with no uid the filter is passed as
        // null.
        return getCameraUid() != null
                ? new CollectionFormats.CSVParams(Arrays.asList(getCameraUid().split(",")))
                : null;
    }
}
