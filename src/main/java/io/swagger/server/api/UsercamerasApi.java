/*
 * Declares Retrofit calls on the user's cameras, most keyed by a camera uid in the path: image,
 * microphone and recording mode settings, CDN token, key frame, invites, shares, zone rules,
 * ownership, memory card formatting, bookmarks and event store queries. Settings come in GET/PUT
 * pairs on the same path, where the GET reads the current value and the PUT sends a body model
 * back. Each method only builds a Call; nothing is sent until it is executed or enqueued.
 */
package io.swagger.server.api;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.CameraOwnership;
import io.swagger.server.model.GetUserCamerasImageSettingsResponse;
import io.swagger.server.model.PutUserCamerasImageSettingsBody;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCamerasCdnTokenGetResponse;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.model.UserCamerasInvitesCreateParams;
import io.swagger.server.model.UserCamerasInvitesCreateResponse;
import io.swagger.server.model.UserCamerasInvitesIndexResponse;
import io.swagger.server.model.UserCamerasMicrophoneModeParams;
import io.swagger.server.model.UserCamerasModeGetResponse;
import io.swagger.server.model.UserCamerasModePutParams;
import io.swagger.server.model.UserCamerasUserSharesGetResponse;
import io.swagger.server.model.UserCamerasZoneRulesCreateResponse;
import io.swagger.server.model.UserCamerasZoneRulesIndexResponse;
import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams;
import io.swagger.server.model.UserEstoreEventsCountsResponse;
import io.swagger.server.model.ZoneRule;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import retrofit2.Call;

public interface UsercamerasApi {

    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/image_settings.json")
    Call<GetUserCamerasImageSettingsResponse> getUserCamerasImageSettings(@Path("camera_uid") String cameraUid
    );

    /**
     * Shares the GET path above; a null body makes Retrofit throw an IllegalArgumentException
     * instead of sending an empty PUT.
     */
    @Headers("Content-Type:application/json")
    @PUT("v1/user/cameras/{camera_uid}/image_settings.json")
    Call<ResponseOk> putUserCamerasImageSettings(@Path("camera_uid") String cameraUid,
        @Body PutUserCamerasImageSettingsBody body
    );

    @Headers("Content-Type:application/json")
    @DELETE("v1/user/cameras/bookmarks/{bookmark_uuid}.json")
    Call<ResponseOk> userBookmarksDelete(@Path("bookmark_uuid") String bookmarkUuid
    );

    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/cdn_token.json")
    Call<UserCamerasCdnTokenGetResponse> userCamerasCdnTokenGet(@Path("camera_uid") String cameraUid
    );

    /**
     * Posts with no body, so Retrofit sends an empty request body; only the path selects the
     * camera.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/cameras/{camera_uid}/emit_key_frame.json")
    Call<ResponseOk> userCamerasEmitKeyFramePost(@Path("camera_uid") String cameraUid
    );

    /**
     * Has no static header, so the content type comes from the converter that serialises the Map
     * body; keys and values are whatever the caller puts in the map, with no model to check them.
     */
    @POST("v1/user/cameras/estore_events_fast.json")
    Call<UserCamerasEstoreEventsGetResponse> userCamerasEstoreEventsFastPost(@Body Map<String, Object> body
    );

    /**
     * All nine filters are optional, and each null argument is dropped from the query string. The
     * three CSVParams values are turned into strings by Retrofit's parameter conversion, and page
     * and per_page are sent as decimal text; for example, page 2 with per_page 50 adds
     * page=2&per_page=50.
     */
    @Headers("Content-Type:application/json")
    @GET("v2/user/cameras.json")
    Call<UserCamerasIndexResponse> userCamerasIndexV2(@Query("mode") String mode,
        @Query("camera_uids") CollectionFormats.CSVParams cameraUids,
        @Query("favorite") Boolean favorite,
        @Query("kind") String kind,
        @Query("tags") CollectionFormats.CSVParams tags,
        @Query("page") Integer page,
        @Query("per_page") Integer perPage,
        @Query("names") String names,
        @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

    @Headers("Content-Type:application/json")
    @POST("v1/user/cameras/{camera_uid}/invites.json")
    Call<UserCamerasInvitesCreateResponse> userCamerasInvitesCreate(@Path("camera_uid") String cameraUid,
        @Body UserCamerasInvitesCreateParams body
    );

    @Headers("Content-Type:application/json")
    @DELETE("v1/user/cameras/{camera_uid}/invites/{invite_id}.json")
    Call<ResponseOk> userCamerasInvitesDelete(@Path("camera_uid") String cameraUid,
        @Path("invite_id") Integer inviteId
    );

    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/invites.json")
    Call<UserCamerasInvitesIndexResponse> userCamerasInvitesIndex(@Path("camera_uid") String cameraUid
    );

    /**
     * Typed as Call<Void>, so any response body is discarded and success must be read from the
     * HTTP status.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/cameras/{camera_uid}/memory_card/format.json")
    Call<Void> userCamerasMemoryCardFormatPost(@Path("camera_uid") String cameraUid
    );

    /**
     * Reads into the same params type that the PUT below sends; stream is optional and is omitted
     * when null.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/microphone.json")
    Call<UserCamerasMicrophoneModeParams> userCamerasMicrophoneModeGet(@Path("camera_uid") String cameraUid,
        @Query("stream") Integer stream
    );

    @Headers("Content-Type:application/json")
    @PUT("v1/user/cameras/{camera_uid}/microphone.json")
    Call<ResponseOk> userCamerasMicrophoneModePut(@Path("camera_uid") String cameraUid,
        @Body UserCamerasMicrophoneModeParams body
    );

    @Headers("Content-Type:application/json")
    @PUT("v1/user/cameras/{camera_uid}/ownership.json")
    Call<ResponseOk> userCamerasOwnershipSet(@Path("camera_uid") String cameraUid,
        @Body CameraOwnership body
    );

    /**
     * The read uses UserCamerasModeGetResponse while the write below sends
     * UserCamerasModePutParams, so the two models are not interchangeable.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/recording_mode.json")
    Call<UserCamerasModeGetResponse> userCamerasRecordingModeGet(@Path("camera_uid") String cameraUid,
        @Query("stream") Integer stream
    );

    @Headers("Content-Type:application/json")
    @PUT("v1/user/cameras/{camera_uid}/recording_mode.json")
    Call<ResponseOk> userCamerasRecordingModePut(@Path("camera_uid") String cameraUid,
        @Body UserCamerasModePutParams body
    );

    @Headers("Content-Type:application/json")
    @DELETE("v1/user/cameras/{camera_uid}/user_shares/{user_share_id}.json")
    Call<ResponseOk> userCamerasUserSharesDelete(@Path("camera_uid") String cameraUid,
        @Path("user_share_id") Integer userShareId
    );

    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/user_shares.json")
    Call<UserCamerasUserSharesGetResponse> userCamerasUserSharesGet(@Path("camera_uid") String cameraUid
    );

    @Headers("Content-Type:application/json")
    @POST("v1/user/cameras/{camera_uid}/zone_rules.json")
    Call<UserCamerasZoneRulesCreateResponse> userCamerasZoneRulesCreate(@Path("camera_uid") String cameraUid,
        @Body ZoneRule body
    );

    /**
     * The id comes before camera_uid in the parameter list although the path has them the other
     * way round; Retrofit binds by placeholder name, so callers must pass the rule id first.
     */
    @Headers("Content-Type:application/json")
    @DELETE("v1/user/cameras/{camera_uid}/zone_rules/{id}.json")
    Call<ResponseOk> userCamerasZoneRulesDestroy(@Path("id") String id,
        @Path("camera_uid") String cameraUid
    );

    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/{camera_uid}/zone_rules.json")
    Call<UserCamerasZoneRulesIndexResponse> userCamerasZoneRulesIndex(@Path("camera_uid") String cameraUid
    );

    /**
     * Uses the same argument order as the destroy call: rule id, then camera uid, then the trigger
     * body.
     */
    @Headers("Content-Type:application/json")
    @POST("v1/user/cameras/{camera_uid}/zone_rules/{id}/trigger.json")
    Call<ResponseOk> userCamerasZoneRulesTriggerPost(@Path("id") String id,
        @Path("camera_uid") String cameraUid,
        @Body UserCamerasZoneRulesTriggerPostParams body
    );

    /**
     * Both filters are optional CSVParams values; if both are null, the request has no query
     * string.
     */
    @Headers("Content-Type:application/json")
    @GET("v1/user/cameras/estore_events/counts.json")
    Call<UserEstoreEventsCountsResponse> userEstoreEventsCounts(@Query("camera_uids") CollectionFormats.CSVParams cameraUids,
        @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

}
