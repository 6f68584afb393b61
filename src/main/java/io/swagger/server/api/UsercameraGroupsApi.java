/*
 * Declares Retrofit calls that list camera groups and add or remove a camera in a group, with
 * group ids passed as integers in the path and camera uids as strings.
 */
package io.swagger.server.api;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCameraGroupsCamerasPostParams;
import io.swagger.server.model.UserCameraGroupsIndexResponse;
import io.swagger.server.model.UserCameraGroupsIndexResponseV2;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

public interface UsercameraGroupsApi {

    /**
     * Both placeholders must be filled; the uid string is URL-encoded before it replaces {uid}.
     */
    @Headers("Content-Type:application/json")
    @DELETE("v1/user/camera_groups/{camera_group_id}/cameras/{uid}.json")
    Call<ResponseOk> userCameraGroupsCamerasDelete(@Path("camera_group_id") Integer cameraGroupId,
        @Path("uid") String uid
    );

    @Headers("Content-Type:application/json")
    @POST("v1/user/camera_groups/{camera_group_id}/cameras.json")
    Call<ResponseOk> userCameraGroupsCamerasPost(@Path("camera_group_id") Integer cameraGroupId,
        @Body UserCameraGroupsCamerasPostParams body
    );

    @Headers("Content-Type:application/json")
    @GET("v1/user/camera_groups.json")
    Call<UserCameraGroupsIndexResponse> userCameraGroupsIndex(@Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

    /**
     * Takes the same query as the v1 listing but uses a different path and response type, so
     * callers pick the version whose model they parse.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/user/camera_groups.json")
    Call<UserCameraGroupsIndexResponseV2> userCameraGroupsIndexV2(@Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

}
