package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.swagger.server.api.UsercamerasApi;
import io.swagger.server.model.UserCamerasIndexResponse;

import retrofit2.Response;

/**
 * One page of the user's cameras whose names match a search text (GET v2/user/cameras.json with
 * names, page, per_page), run by the request service. The camera access screen reads the search
 * text back with getNames().
 */
public class CameraListRequest extends RequestTask<UserCamerasIndexResponse> {
    private final UsercamerasApi api;
    @Nullable
    private String names;
    @Nullable
    private Integer page;
    @Nullable
    private Integer pageSize;

    public CameraListRequest(@NonNull UsercamerasApi api) {
        super(UserCamerasIndexResponse.class);
        this.api = api;
    }

    public CameraListRequest setSearchText(@Nullable String names) {
        this.names = names;
        return this;
    }

    public CameraListRequest setPage(int page) {
        this.page = page;
        return this;
    }

    public CameraListRequest setPageSize(int pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    @Nullable
    public String getNames() {
        return names;
    }

    @Override
    public UserCamerasIndexResponse execute() throws Exception {
        Response<UserCamerasIndexResponse> response =
                api.userCamerasIndexV2(null, null, null, null, null, page, pageSize, names, null).execute();
        checkResponse(response);
        return response.body();
    }
}
