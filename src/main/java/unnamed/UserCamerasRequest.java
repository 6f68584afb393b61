package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.CollectionFormats;
import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserEstoreEventsCountsResponse;

import java.util.HashMap;
import java.util.List;

import retrofit2.Response;

/**
 * The number of events per camera and kind (GET v1/user/cameras/estore_events/counts.json), run by
 * the request service: camera uid, then the kind's code as text, then the count. A null camera list
 * asks for every camera. The events filter uses it to offer only the kinds its chosen cameras
 * have.
 */
public class UserCamerasRequest extends RequestTask<HashMap<String, HashMap<String, Integer>>> {
    private final UsercamerasApi api;
    @Nullable
    private final List<String> cameraUids;

    @SuppressWarnings("unchecked")
    public UserCamerasRequest(@NonNull UsercamerasApi api, @Nullable List<String> cameraUids) {
        super((Class<HashMap<String, HashMap<String, Integer>>>) (Class<?>) HashMap.class);
        this.api = api;
        this.cameraUids = cameraUids;
    }

    @Override
    public HashMap<String, HashMap<String, Integer>> execute() throws Exception {
        Response<UserEstoreEventsCountsResponse> response = api.userEstoreEventsCounts(
                cameraUids == null ? null : new CollectionFormats.CSVParams(cameraUids), null).execute();
        checkResponse(response);
        HashMap<String, HashMap<String, Integer>> counts = response.body().getCounts();
        return counts != null ? counts : new HashMap<>();
    }
}
