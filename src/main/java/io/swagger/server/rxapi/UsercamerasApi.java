/*
 * Declares the camera part of a REST client as Retrofit method signatures. Each method gives an
 * HTTP verb, a path relative to the base URL and a fixed JSON Content-Type header. Its arguments
 * map into the request as @Path segments, @Query parameters, or a @Body that the configured
 * converter serializes. Nothing here runs by itself: a Retrofit instance builds the
 * implementation, and each returned RxJava type is cold, so the request is sent once per
 * subscription and subscribing twice to a PUT or DELETE sends it twice. Most calls are keyed by a
 * camera_uid path segment, and several read/write pairs share one model type. Completable methods
 * report only success or failure, while Single and Observable methods deliver the decoded body.
 */
package io.swagger.server.rxapi;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.CameraDirectAccess;
import io.swagger.server.model.CameraOwnership;
import io.swagger.server.model.CameraSettings;
import io.swagger.server.model.GetCameraRegistrationStatusResponse;
import io.swagger.server.model.GetUserCamerasEncodingSchemaResponse;
import io.swagger.server.model.GetUserCamerasFocusSettingsResponse;
import io.swagger.server.model.GetUserCamerasImageSettingsResponse;
import io.swagger.server.model.GetUserCamerasIntrusionTriggerResponse;
import io.swagger.server.model.GetUserCamerasLineCrossingTriggerResponse;
import io.swagger.server.model.GetUserCamerasMotionTriggerResponse;
import io.swagger.server.model.GetUserCamerasNetworkSettingsResponse;
import io.swagger.server.model.GetUserCamerasPirTriggerResponse;
import io.swagger.server.model.GetUserCamerasPrivacyMaskResponse;
import io.swagger.server.model.GetUserCamerasSoundTriggerResponse;
import io.swagger.server.model.GetUserCamerasSpeechTriggerResponse;
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest;
import io.swagger.server.model.PutUserCamerasFocusSettingsBody;
import io.swagger.server.model.PutUserCamerasImageSettingsBody;
import io.swagger.server.model.PutUserCamerasIntrusionTriggerBody;
import io.swagger.server.model.PutUserCamerasLineCrossingTriggerBody;
import io.swagger.server.model.PutUserCamerasMotionTriggerBody;
import io.swagger.server.model.PutUserCamerasNetworkSettingsBody;
import io.swagger.server.model.PutUserCamerasPirTriggerBody;
import io.swagger.server.model.PutUserCamerasPrivacyMaskParams;
import io.swagger.server.model.PutUserCamerasSoundTriggerBody;
import io.swagger.server.model.PutUserCamerasSpeechTriggerBody;
import io.swagger.server.model.ResponseCamerasFragmentsGet;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserAlarmEventsIndexResponse;
import io.swagger.server.model.UserAlarmEventsZoomResponse;
import io.swagger.server.model.UserBookmarksCreateFromParams;
import io.swagger.server.model.UserBookmarksCreateParams;
import io.swagger.server.model.UserBookmarksCreateResponse;
import io.swagger.server.model.UserBookmarksIndexResponse;
import io.swagger.server.model.UserBookmarksUpdateParams;
import io.swagger.server.model.UserCameraExtraTariffsUpdateParams;
import io.swagger.server.model.UserCamerasAlarmEventDaysGetResponse;
import io.swagger.server.model.UserCamerasAlarmEventKindsIndexResponse;
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams;
import io.swagger.server.model.UserCamerasAllowedExtraTariffsResponse;
import io.swagger.server.model.UserCamerasAllowedTariffPlansIndexResponse;
import io.swagger.server.model.UserCamerasAllowedTriggersResponse;
import io.swagger.server.model.UserCamerasAttachParams;
import io.swagger.server.model.UserCamerasAttachResponse;
import io.swagger.server.model.UserCamerasBakedFilesCreateParams;
import io.swagger.server.model.UserCamerasCdnTokenGetResponse;
import io.swagger.server.model.UserCamerasClipOffersGetResponse;
import io.swagger.server.model.UserCamerasDirectAccessGetResponse;
import io.swagger.server.model.UserCamerasEncodingSchemaPresetGetResponse;
import io.swagger.server.model.UserCamerasEncodingSchemaPresetUpdateParams;
import io.swagger.server.model.UserCamerasEncodingTimeSettingsParams;
import io.swagger.server.model.UserCamerasEstoreClipOffersGetResponse;
import io.swagger.server.model.UserCamerasEstoreEventKindsIndexResponse;
import io.swagger.server.model.UserCamerasEstoreEventsGetResponse;
import io.swagger.server.model.UserCamerasEstoreSettingsShowResponse;
import io.swagger.server.model.UserCamerasEstoreSettingsUpdateParams;
import io.swagger.server.model.UserCamerasEventKindsIndexResponse;
import io.swagger.server.model.UserCamerasEventsIndexResponse;
import io.swagger.server.model.UserCamerasExtraTariffsGetResponse;
import io.swagger.server.model.UserCamerasFragmentsLastGetResponse;
import io.swagger.server.model.UserCamerasGetCapsResponse;
import io.swagger.server.model.UserCamerasGroupPathGetResponse;
import io.swagger.server.model.UserCamerasIndexResponse;
import io.swagger.server.model.UserCamerasIndexV3Response;
import io.swagger.server.model.UserCamerasIntrusionTriggerSettingsPresetGetResponse;
import io.swagger.server.model.UserCamerasIntrusionTriggerSettingsPresetUpdateParams;
import io.swagger.server.model.UserCamerasInvitesCreateParams;
import io.swagger.server.model.UserCamerasInvitesCreateResponse;
import io.swagger.server.model.UserCamerasInvitesIndexResponse;
import io.swagger.server.model.UserCamerasKeepLowTrafficLivePostResponse;
import io.swagger.server.model.UserCamerasLineCrossingTriggersPut;
import io.swagger.server.model.UserCamerasLineCrossingTriggersResponse;
import io.swagger.server.model.UserCamerasListStoredIntervalsParams;
import io.swagger.server.model.UserCamerasListStoredIntervalsResponse;
import io.swagger.server.model.UserCamerasLocationGetResponse;
import io.swagger.server.model.UserCamerasLocationPutParams;
import io.swagger.server.model.UserCamerasLowTrafficGetResponse;
import io.swagger.server.model.UserCamerasLowTrafficPutParams;
import io.swagger.server.model.UserCamerasMetaGetResponse;
import io.swagger.server.model.UserCamerasMetaPutParams;
import io.swagger.server.model.UserCamerasMicrophoneModeParams;
import io.swagger.server.model.UserCamerasModeGetResponse;
import io.swagger.server.model.UserCamerasModePutParams;
import io.swagger.server.model.UserCamerasMotionTriggerSettingsPresetGetResponse;
import io.swagger.server.model.UserCamerasMotionTriggerSettingsPresetUpdateParams;
import io.swagger.server.model.UserCamerasMotionTriggersParams;
import io.swagger.server.model.UserCamerasOndemandGetResponse;
import io.swagger.server.model.UserCamerasOwnershipGetResponse;
import io.swagger.server.model.UserCamerasPasswordGetResponse;
import io.swagger.server.model.UserCamerasPtzFocusPutParams;
import io.swagger.server.model.UserCamerasPtzLockPutParams;
import io.swagger.server.model.UserCamerasPtzLockStatusGetResponse;
import io.swagger.server.model.UserCamerasPtzPositionPutParams;
import io.swagger.server.model.UserCamerasPtzPositionsCreateParams;
import io.swagger.server.model.UserCamerasPtzPositionsIndexResponse;
import io.swagger.server.model.UserCamerasPtzSimplePutParams;
import io.swagger.server.model.UserCamerasPublicationGetResponse;
import io.swagger.server.model.UserCamerasPublicationPostParams;
import io.swagger.server.model.UserCamerasPushToTalkPostParams;
import io.swagger.server.model.UserCamerasPushToTalkPostResponse;
import io.swagger.server.model.UserCamerasRegistrationByRegHashParams;
import io.swagger.server.model.UserCamerasRegistrationByRegHashResponse;
import io.swagger.server.model.UserCamerasRegistrationBySerialParams;
import io.swagger.server.model.UserCamerasRegistrationParams;
import io.swagger.server.model.UserCamerasScheduleGetResponse;
import io.swagger.server.model.UserCamerasSchedulePutParams;
import io.swagger.server.model.UserCamerasServersideDetectorPatchParams;
import io.swagger.server.model.UserCamerasServersideDetectorPatchResponse;
import io.swagger.server.model.UserCamerasSettingsGetResponse;
import io.swagger.server.model.UserCamerasStreamerTokenGetResponse;
import io.swagger.server.model.UserCamerasSynchronizationSettingsShowResponse;
import io.swagger.server.model.UserCamerasSynchronizationSettingsUpdateParams;
import io.swagger.server.model.UserCamerasSynthesizeParams;
import io.swagger.server.model.UserCamerasTariffPlanUsesIndexResponse;
import io.swagger.server.model.UserCamerasUpdateBody;
import io.swagger.server.model.UserCamerasUserAccessDeleteParams;
import io.swagger.server.model.UserCamerasUserAccessGetResponse;
import io.swagger.server.model.UserCamerasUserAccessPostParams;
import io.swagger.server.model.UserCamerasUserSharesGetResponse;
import io.swagger.server.model.UserCamerasWatermarkSchemaPresetGetResponse;
import io.swagger.server.model.UserCamerasWatermarkSchemaPresetUpdateParams;
import io.swagger.server.model.UserCamerasZoneRulesCreateResponse;
import io.swagger.server.model.UserCamerasZoneRulesIndexResponse;
import io.swagger.server.model.UserCamerasZoneRulesTriggerPostParams;
import io.swagger.server.model.UserChannelsCreatePostParams;
import io.swagger.server.model.UserChannelsCreateResponse;
import io.swagger.server.model.UserEstoreEventsCountsResponse;
import io.swagger.server.model.UserEstoreEventsZoomResponse;
import io.swagger.server.model.ZoneRule;

import java.util.Map;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;
import io.reactivex.Completable;
import io.reactivex.Observable;

public interface UsercamerasApi {
  @GET("v1/user/cameras/registrations/{id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  @Deprecated
  Observable<GetCameraRegistrationStatusResponse> getCameraRegistrationStatus(@Path("id") String id
  );

  /**
   * stream is a boxed Integer, so passing null leaves the parameter out and the request is the
   * bare path, while 1 gives encoding_schema.json?stream=1. The matching PUT below takes no stream
   * argument, so any stream choice for the write has to travel inside the request body model.
   */
  @GET("v1/user/cameras/{camera_uid}/encoding_schema.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasEncodingSchemaResponse> getUserCamerasEncodingSchema(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream
  );

  /**
   * The read type differs from the body type of putUserCamerasFocusSettings, so a fetched value
   * cannot be passed straight back to the PUT without copying it into the body class.
   */
  @GET("v1/user/cameras/{camera_uid}/focus_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasFocusSettingsResponse> getUserCamerasFocusSettings(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/image_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasImageSettingsResponse> getUserCamerasImageSettings(@Path("camera_uid") String cameraUid
  );

  /**
   * The v1 and v2 reads of this trigger share one response type and differ only in the version
   * prefix of the path, so switching versions needs no change to the caller's parsing code.
   */
  @GET("v1/user/cameras/{camera_uid}/intrusion_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasIntrusionTriggerResponse> getUserCamerasIntrusionTriggerSettings(@Path("camera_uid") String cameraUid
  );

  @GET("v2/user/cameras/{camera_uid}/intrusion_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasIntrusionTriggerResponse> getUserCamerasIntrusionTriggerSettingsV2(@Path("camera_uid") String cameraUid
  );

  /**
   * The line-crossing trigger appears here only under v2 and in the singular; the v1 plural
   * endpoint line_crossing_triggers further down uses different model types.
   */
  @GET("v2/user/cameras/{camera_uid}/line_crossing_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasLineCrossingTriggerResponse> getUserCamerasLineCrossingTriggerSettingsV2(@Path("camera_uid") String cameraUid
  );

  /**
   * Under v2 and in the singular, unlike userCamerasMotionTriggersGet, which reads v1
   * motion_triggers.json into UserCamerasMotionTriggersParams.
   */
  @GET("v2/user/cameras/{camera_uid}/motion_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasMotionTriggerResponse> getUserCamerasMotionTriggerSettingsV2(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/network_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasNetworkSettingsResponse> getUserCamerasNetworkSettings(@Path("camera_uid") String cameraUid
  );

  /**
   * As with intrusion and sound, v1 and v2 of the PIR trigger share
   * GetUserCamerasPirTriggerResponse, and the two PUTs share PutUserCamerasPirTriggerBody.
   */
  @GET("v1/user/cameras/{camera_uid}/pir_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasPirTriggerResponse> getUserCamerasPirTriggerSettings(@Path("camera_uid") String cameraUid
  );

  @GET("v2/user/cameras/{camera_uid}/pir_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasPirTriggerResponse> getUserCamerasPirTriggerSettingsV2(@Path("camera_uid") String cameraUid
  );

  /**
   * The write counterpart takes PutUserCamerasPrivacyMaskParams, a different class from this
   * response, so edits have to be copied across before sending.
   */
  @GET("v1/user/cameras/{camera_uid}/privacy_mask.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasPrivacyMaskResponse> getUserCamerasPrivacyMask(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/sound_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasSoundTriggerResponse> getUserCamerasSoundTriggerSettings(@Path("camera_uid") String cameraUid
  );

  @GET("v2/user/cameras/{camera_uid}/sound_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasSoundTriggerResponse> getUserCamerasSoundTriggerSettingsV2(@Path("camera_uid") String cameraUid
  );

  /**
   * Speech trigger settings exist here only under v2; there is no v1 read or write for them in
   * this interface.
   */
  @GET("v2/user/cameras/{camera_uid}/speech_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetUserCamerasSpeechTriggerResponse> getUserCamerasSpeechTriggerSettingsV2(@Path("camera_uid") String cameraUid
  );

  /**
   * Declared as Completable, so the response body is never decoded. The caller sees only
   * completion on a 2xx status or an error, unlike the neighbouring PUTs that emit ResponseOk.
   */
  @PUT("v1/user/cameras/{camera_uid}/encoding_schema.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable putUserCamerasEncodingSchema(@Path("camera_uid") String cameraUid, @Body PutUserCamerasEncodingSchemaRequest putUserCamerasEncodingSchemaRequest
  );

  /**
   * Observable<ResponseOk> emits the decoded body once and then completes. A caller that wants
   * only the side effect must still subscribe, because the PUT is not sent until then.
   */
  @PUT("v1/user/cameras/{camera_uid}/focus_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasFocusSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasFocusSettingsBody putUserCamerasFocusSettingsBody
  );

  @PUT("v1/user/cameras/{camera_uid}/image_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasImageSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasImageSettingsBody putUserCamerasImageSettingsBody
  );

  @PUT("v1/user/cameras/{camera_uid}/intrusion_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasIntrusionTriggerSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasIntrusionTriggerBody putUserCamerasIntrusionTriggerBody
  );

  /**
   * Takes the same PutUserCamerasIntrusionTriggerBody as the v1 write, so one body object can be
   * sent to either version; only the path prefix differs.
   */
  @PUT("v2/user/cameras/{camera_uid}/intrusion_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasIntrusionTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasIntrusionTriggerBody putUserCamerasIntrusionTriggerBody
  );

  @PUT("v2/user/cameras/{camera_uid}/line_crossing_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasLineCrossingTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasLineCrossingTriggerBody putUserCamerasLineCrossingTriggerBody
  );

  @PUT("v2/user/cameras/{camera_uid}/motion_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasMotionTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasMotionTriggerBody putUserCamerasMotionTriggerBody
  );

  @PUT("v1/user/cameras/{camera_uid}/network_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasNetworkSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasNetworkSettingsBody putUserCamerasNetworkSettingsBody
  );

  @PUT("v1/user/cameras/{camera_uid}/pir_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasPirTriggerSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasPirTriggerBody putUserCamerasPirTriggerBody
  );

  @PUT("v2/user/cameras/{camera_uid}/pir_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasPirTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasPirTriggerBody putUserCamerasPirTriggerBody
  );

  @PUT("v1/user/cameras/{camera_uid}/privacy_mask.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasPrivacyMask(@Path("camera_uid") String cameraUid, @Body PutUserCamerasPrivacyMaskParams putUserCamerasPrivacyMaskParams
  );

  @PUT("v1/user/cameras/{camera_uid}/sound_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasSoundTriggerSettings(@Path("camera_uid") String cameraUid, @Body PutUserCamerasSoundTriggerBody putUserCamerasSoundTriggerBody
  );

  @PUT("v2/user/cameras/{camera_uid}/sound_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasSoundTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasSoundTriggerBody putUserCamerasSoundTriggerBody
  );

  @PUT("v2/user/cameras/{camera_uid}/speech_trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> putUserCamerasSpeechTriggerSettingsV2(@Path("camera_uid") String cameraUid, @Body PutUserCamerasSpeechTriggerBody putUserCamerasSpeechTriggerBody
  );

  /**
   * Every boxed query argument that is null is left out of the URL. camera_uids and camera_groups
   * are CollectionFormats.CSVParams, each sent as one query value. kinds, in contrast, is a plain
   * String passed as is, so any list of kinds must already be joined by the caller, unlike
   * userAlarmEventsZoom, where kinds is CSVParams. page, per_page and sort_order pass through
   * unchanged.
   */
  @GET("v1/user/cameras/alarm_events.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserAlarmEventsIndexResponse> userAlarmEventsIndex(@Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups, @Query("kinds") String kinds, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("sort_order") String sortOrder
  );

  /**
   * Takes a Float ratio alongside since and till and, unlike the index call, has no camera_groups
   * or paging arguments. kinds here is CSVParams, not a String.
   */
  @GET("v1/user/cameras/alarm_events/zoom.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserAlarmEventsZoomResponse> userAlarmEventsZoom(@Query("since") Double since, @Query("till") Double till, @Query("ratio") Float ratio, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("kinds") CollectionFormats.CSVParams kinds, @Query("sort_order") String sortOrder
  );

  /**
   * Creates a bookmark under the camera given in the path. The create_from variant below has no
   * camera segment, so everything it sends is in its body.
   */
  @POST("v1/user/cameras/{camera_uid}/bookmarks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBookmarksCreateResponse> userBookmarksCreate(@Path("camera_uid") String cameraUid, @Body UserBookmarksCreateParams userBookmarksCreateParams
  );

  /**
   * Shares UserBookmarksCreateResponse with userBookmarksCreate, so both creation paths can be
   * handled by the same response code.
   */
  @POST("v1/user/cameras/bookmarks/create_from.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBookmarksCreateResponse> userBookmarksCreateFrom(@Body UserBookmarksCreateFromParams userBookmarksCreateFromParams
  );

  /**
   * Bookmarks are addressed by bookmark_uuid alone, with no camera segment; the update below uses
   * the same path with PUT.
   */
  @DELETE("v1/user/cameras/bookmarks/{bookmark_uuid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userBookmarksDelete(@Path("bookmark_uuid") String bookmarkUuid
  );

  /**
   * Same filter shape as userAlarmEventsIndex minus kinds: null arguments are omitted, and the two
   * CSVParams lists each become a single query value.
   */
  @GET("v1/user/cameras/bookmarks.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBookmarksIndexResponse> userBookmarksIndex(@Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("sort_order") String sortOrder
  );

  /**
   * Returns Single rather than Observable, so it yields exactly one ResponseOk or an error, and
   * callers chain it with Single operators.
   */
  @PUT("v1/user/cameras/bookmarks/{bookmark_uuid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<ResponseOk> userBookmarksUpdate(@Path("bookmark_uuid") String bookmarkUuid, @Body UserBookmarksUpdateParams userBookmarksUpdateParams
  );

  /**
   * A PATCH whose read counterpart, userCamerasExtraTariffsGet, returns
   * UserCamerasExtraTariffsGetResponse, a different type from this body.
   */
  @PATCH("v1/user/cameras/{camera_uid}/extra_tariffs.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCameraExtraTariffsUpdate(@Path("camera_uid") String cameraUid, @Body UserCameraExtraTariffsUpdateParams userCameraExtraTariffsUpdateParams
  );

  /**
   * The body is a raw Map, so the converter serializes whatever keys and values the caller puts
   * in; no model class constrains them. A null map makes Retrofit reject the call before sending.
   * Completable discards the response body.
   */
  @POST("v1/user/cameras/{camera_uid}/push_live.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCameraPushLive(@Path("camera_uid") String cameraUid, @Body Map body
  );

  /**
   * UserCamerasAlarmEventDaysGetResponse is also returned by the estore_events/days and
   * union_event_days reads, so one parser serves all three day lists.
   */
  @GET("v1/user/cameras/{camera_uid}/alarm_event_days.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAlarmEventDaysGetResponse> userCamerasAlarmEventDaysGet(@Path("camera_uid") String cameraUid
  );

  @Deprecated
  @POST("v1/user/cameras/{camera_uid}/alarm_events/delete_all.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasAlarmEventDeleteAllPost(@Path("camera_uid") String cameraUid
  );

  /**
   * Takes no arguments, so every call requests the same URL.
   */
  @GET("v1/user/cameras/alarm_event_kinds.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAlarmEventKindsIndexResponse> userCamerasAlarmEventKindsIndex(
  );

  /**
   * Soft delete and soft undelete share UserCamerasAlarmEventSoftDeletePostParams and differ only
   * in the last path segment; the estore_events pair further down reuses the same class too.
   */
  @POST("v1/user/cameras/{camera_uid}/alarm_events/soft_delete.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasAlarmEventSoftDeletePost(@Path("camera_uid") String cameraUid, @Body UserCamerasAlarmEventSoftDeletePostParams userCamerasAlarmEventSoftDeletePostParams
  );

  @POST("v1/user/cameras/{camera_uid}/alarm_events/soft_undelete.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasAlarmEventSoftUndeletePost(@Path("camera_uid") String cameraUid, @Body UserCamerasAlarmEventSoftDeletePostParams userCamerasAlarmEventSoftDeletePostParams
  );

  /**
   * camera_uids is the only input; if it is null the parameter is omitted entirely and the request
   * is the bare path.
   */
  @GET("v1/user/cameras/allowed_extra_tariffs.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAllowedExtraTariffsResponse> userCamerasAllowedExtraTariffs(@Query("camera_uids") CollectionFormats.CSVParams cameraUids
  );

  @GET("v1/user/cameras/allowed_tariff_plans.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAllowedTariffPlansIndexResponse> userCamerasAllowedTariffPlansIndex(@Query("camera_uids") CollectionFormats.CSVParams cameraUids
  );

  /**
   * Not scoped by camera: no path or query arguments, so every call hits the same URL.
   */
  @GET("v1/user/cameras/allowed_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAllowedTriggersResponse> userCamerasAllowedTriggers(
  );

  /**
   * Has no camera_uid path segment; the only input is the body.
   */
  @POST("v1/user/cameras/attach.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAttachResponse> userCamerasAttach(@Body UserCamerasAttachParams userCamerasAttachParams
  );

  @POST("v1/user/cameras/{camera_uid}/baked_files.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasBakedFilesCreate(@Path("camera_uid") String cameraUid, @Body UserCamerasBakedFilesCreateParams userCamerasBakedFilesCreateParams
  );

  /**
   * The cdn token read here and the streamer token read by userCamerasStreamerTokenGet come from
   * separate endpoints with separate response types.
   */
  @GET("v1/user/cameras/{camera_uid}/cdn_token.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasCdnTokenGetResponse> userCamerasCdnTokenGet(@Path("camera_uid") String cameraUid
  );

  /**
   * The kinds filter is named alarm_event_kinds here, while the estore clip offers call below
   * names it event_kinds; each is a CSVParams list and is omitted when null.
   */
  @GET("v1/user/cameras/{camera_uid}/clip_offers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasClipOffersGetResponse> userCamerasClipOffersGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till, @Query("alarm_event_kinds") CollectionFormats.CSVParams alarmEventKinds
  );

  /**
   * Same path as userCamerasUpdate; only the HTTP verb differs, so the two must not be mixed up
   * when editing either path.
   */
  @DELETE("v1/user/cameras/{camera_uid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasDelete(@Path("camera_uid") String cameraUid
  );

  /**
   * The read yields UserCamerasDirectAccessGetResponse while the write below takes
   * CameraDirectAccess, so the two are not interchangeable without copying fields.
   */
  @GET("v1/user/cameras/{camera_uid}/direct_access.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasDirectAccessGetResponse> userCamerasDirectAccessGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/direct_access.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasDirectAccessPut(@Path("camera_uid") String cameraUid, @Body CameraDirectAccess cameraDirectAccess
  );

  /**
   * remote_storage is a boxed Boolean: true or false become the query text true or false, and null
   * drops the parameter. since and till are omitted the same way when null.
   */
  @GET("v1/user/cameras/{camera_uid}/dvr_fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseCamerasFragmentsGet> userCamerasDvrFragmentsGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till, @Query("remote_storage") Boolean remoteStorage
  );

  /**
   * A body-less POST, so Retrofit sends an empty body; only the path selects the camera.
   */
  @POST("v1/user/cameras/{camera_uid}/emit_key_frame.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEmitKeyFramePost(@Path("camera_uid") String cameraUid
  );

  /**
   * The preset read and the preset write below use separate response and update-params types.
   */
  @GET("v1/user/cameras/{camera_uid}/encoding_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEncodingSchemaPresetGetResponse> userCamerasEncodingSchemaPresetGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/encoding_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEncodingSchemaPresetUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasEncodingSchemaPresetUpdateParams userCamerasEncodingSchemaPresetUpdateParams
  );

  /**
   * Writes to time.json. userCamerasTimeSettingsGet reads the same path into the same
   * UserCamerasEncodingTimeSettingsParams type, so a fetched value can be changed and passed back
   * here unchanged in shape.
   */
  @PUT("v1/user/cameras/{camera_uid}/time.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEncodingTimeSettingsUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasEncodingTimeSettingsParams userCamerasEncodingTimeSettingsParams
  );

  /**
   * Estore counterpart of userCamerasClipOffersGet, with the kinds filter sent under the query
   * name event_kinds.
   */
  @GET("v1/user/cameras/{camera_uid}/estore_clip_offers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEstoreClipOffersGetResponse> userCamerasEstoreClipOffersGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till, @Query("event_kinds") CollectionFormats.CSVParams eventKinds
  );

  @POST("v1/user/cameras/{camera_uid}/estore_events/delete_all.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreEventDeleteAllPost(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/estore_event_kinds.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEstoreEventKindsIndexResponse> userCamerasEstoreEventKindsIndex(
  );

  /**
   * Reuses the alarm-event soft-delete params class for estore events; only the path differs from
   * userCamerasAlarmEventSoftDeletePost.
   */
  @POST("v1/user/cameras/{camera_uid}/estore_events/soft_delete.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreEventSoftDeletePost(@Path("camera_uid") String cameraUid, @Body UserCamerasAlarmEventSoftDeletePostParams userCamerasAlarmEventSoftDeletePostParams
  );

  @POST("v1/user/cameras/{camera_uid}/estore_events/soft_undelete.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreEventSoftUndeletePost(@Path("camera_uid") String cameraUid, @Body UserCamerasAlarmEventSoftDeletePostParams userCamerasAlarmEventSoftDeletePostParams
  );

  @GET("v1/user/cameras/{camera_uid}/estore_events/days.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAlarmEventDaysGetResponse> userCamerasEstoreEventsDaysGet(@Path("camera_uid") String cameraUid
  );

  /**
   * The fullest filter set in this interface: kinds and sources are CSVParams lists here, as are
   * camera_uids and camera_groups. Any null argument is left out of the URL, so calling with all
   * nulls requests the bare path.
   */
  @GET("v1/user/cameras/estore_events.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEstoreEventsGetResponse> userCamerasEstoreEventsGet(@Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups, @Query("kinds") CollectionFormats.CSVParams kinds, @Query("sources") CollectionFormats.CSVParams sources, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("sort_order") String sortOrder
  );

  /**
   * A DELETE whose range comes from since and till query values. If both are null, neither is sent
   * and the request is the bare path.
   */
  @DELETE("v1/user/cameras/{camera_uid}/estore_fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasEstoreFragmentsDelete(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till
  );

  /**
   * Shares ResponseCamerasFragmentsGet with the dvr_fragments and fragments reads, so one parser
   * handles all three, though only dvr_fragments takes remote_storage.
   */
  @GET("v1/user/cameras/{camera_uid}/estore_fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseCamerasFragmentsGet> userCamerasEstoreFragmentsGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till
  );

  /**
   * Returns Single, while the matching fragments/last read below returns Observable of the same
   * response type, so callers combining both must adapt one of them.
   */
  @GET("v1/user/cameras/{camera_uid}/estore_fragments/last.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserCamerasFragmentsLastGetResponse> userCamerasEstoreFragmentsLastGet(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/estore_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEstoreSettingsShowResponse> userCamerasEstoreSettingsShow(@Path("camera_uid") String cameraUid
  );

  /**
   * Declared with Void as its element type, so no response model is decoded for this write.
   */
  @PUT("v1/user/cameras/{camera_uid}/estore_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasEstoreSettingsUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasEstoreSettingsUpdateParams userCamerasEstoreSettingsUpdateParams
  );

  @GET("v1/user/cameras/event_kinds.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEventKindsIndexResponse> userCamerasEventKindsIndex(
  );

  /**
   * kinds is a plain String here, as in userAlarmEventsIndex, so a multi-kind filter must be
   * joined by the caller; there is no sort_order argument.
   */
  @GET("v1/user/cameras/events.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEventsIndexResponse> userCamerasEventsIndex(@Query("since") Double since, @Query("till") Double till, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("kinds") String kinds, @Query("page") Integer page, @Query("per_page") Integer perPage
  );

  @GET("v1/user/cameras/{camera_uid}/extra_tariffs.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasExtraTariffsGetResponse> userCamerasExtraTariffsGet(@Path("camera_uid") String cameraUid
  );

  /**
   * Same path and query arguments as the fragments read below, differing only in verb, so a
   * copy-paste between them changes a read into a deletion.
   */
  @DELETE("v1/user/cameras/{camera_uid}/fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasFragmentsDelete(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till
  );

  @GET("v1/user/cameras/{camera_uid}/fragments.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseCamerasFragmentsGet> userCamerasFragmentsGet(@Path("camera_uid") String cameraUid, @Query("since") Double since, @Query("till") Double till
  );

  /**
   * Observable form of the last-fragment read; the estore variant above returns Single of the same
   * type.
   */
  @GET("v1/user/cameras/{camera_uid}/fragments/last.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasFragmentsLastGetResponse> userCamerasFragmentsLastGet(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/caps.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasGetCapsResponse> userCamerasGetCaps(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/group_path.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasGroupPathGetResponse> userCamerasGroupPathGet(@Path("camera_uid") String cameraUid
  );

  /**
   * v1 listing filtered only by camera_uids. userCamerasIndexV2 returns the same
   * UserCamerasIndexResponse with more filters, while v3 returns a different type.
   */
  @Deprecated
  @GET("v1/user/cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasIndexResponse> userCamerasIndex(@Query("camera_uids") CollectionFormats.CSVParams cameraUids
  );

  /**
   * Returns Single. tags and camera_groups are CSVParams lists, but names is a plain String, sent
   * as given. favorite is a boxed Boolean, and every null argument is omitted from the URL.
   */
  @GET("v2/user/cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Single<UserCamerasIndexResponse> userCamerasIndexV2(@Query("mode") String mode, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("favorite") Boolean favorite, @Query("kind") String kind, @Query("tags") CollectionFormats.CSVParams tags, @Query("page") Integer page, @Query("per_page") Integer perPage, @Query("names") String names, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
  );

  /**
   * v3 adds a dvr_ids CSVParams filter and returns UserCamerasIndexV3Response, which differs from
   * the v1 and v2 type.
   */
  @GET("v3/user/cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasIndexV3Response> userCamerasIndexV3(@Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("dvr_ids") CollectionFormats.CSVParams dvrIds, @Query("page") Integer page, @Query("per_page") Integer perPage
  );

  @GET("v1/user/cameras/{camera_uid}/intrusion_trigger_settings_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasIntrusionTriggerSettingsPresetGetResponse> userCamerasIntrusionTriggerSettingsPresetGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/intrusion_trigger_settings_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasIntrusionTriggerSettingsPresetUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasIntrusionTriggerSettingsPresetUpdateParams userCamerasIntrusionTriggerSettingsPresetUpdateParams
  );

  /**
   * Creates an invite for the camera in the path; the delete below addresses one invite by a
   * numeric invite_id.
   */
  @POST("v1/user/cameras/{camera_uid}/invites.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasInvitesCreateResponse> userCamerasInvitesCreate(@Path("camera_uid") String cameraUid, @Body UserCamerasInvitesCreateParams userCamerasInvitesCreateParams
  );

  /**
   * invite_id is an Integer written into the path as decimal text, so 42 gives invites/42.json; a
   * null id makes Retrofit throw before sending.
   */
  @DELETE("v1/user/cameras/{camera_uid}/invites/{invite_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasInvitesDelete(@Path("camera_uid") String cameraUid, @Path("invite_id") Integer inviteId
  );

  @GET("v1/user/cameras/{camera_uid}/invites.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasInvitesIndexResponse> userCamerasInvitesIndex(@Path("camera_uid") String cameraUid
  );

  /**
   * DELETE and POST on keep_low_traffic_live.json form a pair; only the POST returns a dedicated
   * response type, and neither sends a body.
   */
  @DELETE("v1/user/cameras/{camera_uid}/keep_low_traffic_live.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasKeepLowTrafficLiveDelete(@Path("camera_uid") String cameraUid
  );

  @POST("v1/user/cameras/{camera_uid}/keep_low_traffic_live.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasKeepLowTrafficLivePostResponse> userCamerasKeepLowTrafficLivePost(@Path("camera_uid") String cameraUid
  );

  /**
   * A body-less POST; each subscription sends another keepalive request.
   */
  @POST("v1/user/cameras/{camera_uid}/keepalive.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasKeepalivePost(@Path("camera_uid") String cameraUid
  );

  /**
   * The v1 plural line-crossing endpoint; the GET and PUT use separate model types, and neither
   * matches the v2 line_crossing_trigger models above.
   */
  @GET("v1/user/cameras/{camera_uid}/line_crossing_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasLineCrossingTriggersResponse> userCamerasLineCrossingTriggersGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/line_crossing_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasLineCrossingTriggersPut(@Path("camera_uid") String cameraUid, @Body UserCamerasLineCrossingTriggersPut userCamerasLineCrossingTriggersPut
  );

  /**
   * Uses POST with a body to fetch data: the query is carried in
   * UserCamerasListStoredIntervalsParams and the result comes back as a response model.
   */
  @POST("v1/user/cameras/{camera_uid}/list_stored_intervals.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasListStoredIntervalsResponse> userCamerasListStoredIntervals(@Path("camera_uid") String cameraUid, @Body UserCamerasListStoredIntervalsParams userCamerasListStoredIntervalsParams
  );

  @GET("v1/user/cameras/{camera_uid}/location.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasLocationGetResponse> userCamerasLocationGet(@Path("camera_uid") String cameraUid
  );

  /**
   * The write returns the same UserCamerasLocationGetResponse as the read, so the caller receives
   * the stored location without another GET.
   */
  @PUT("v1/user/cameras/{camera_uid}/location.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasLocationGetResponse> userCamerasLocationPut(@Path("camera_uid") String cameraUid, @Body UserCamerasLocationPutParams userCamerasLocationPutParams
  );

  @GET("v1/user/cameras/{camera_uid}/low_traffic.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasLowTrafficGetResponse> userCamerasLowTrafficGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/low_traffic.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasLowTrafficPut(@Path("camera_uid") String cameraUid, @Body UserCamerasLowTrafficPutParams userCamerasLowTrafficPutParams
  );

  /**
   * A body-less POST declared as Completable, so only success or failure reaches the caller.
   */
  @POST("v1/user/cameras/{camera_uid}/memory_card/format.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasMemoryCardFormatPost(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/meta.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasMetaGetResponse> userCamerasMetaGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/meta.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasMetaPut(@Path("camera_uid") String cameraUid, @Body UserCamerasMetaPutParams userCamerasMetaPutParams
  );

  /**
   * The read returns the params class that the PUT below takes as its body, so a fetched value can
   * be modified and sent back. stream is omitted when null, and the PUT has no stream argument.
   */
  @GET("v1/user/cameras/{camera_uid}/microphone.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasMicrophoneModeParams> userCamerasMicrophoneModeGet(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream
  );

  @PUT("v1/user/cameras/{camera_uid}/microphone.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasMicrophoneModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasMicrophoneModeParams userCamerasMicrophoneModeParams
  );

  /**
   * mode, recording_mode and transmission_mode share UserCamerasModeGetResponse for reads and
   * UserCamerasModePutParams for writes. Only the recording and transmission reads take a stream
   * query value.
   */
  @GET("v1/user/cameras/{camera_uid}/mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasModeGetResponse> userCamerasModeGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasModePutParams userCamerasModePutParams
  );

  @GET("v1/user/cameras/{camera_uid}/motion_trigger_settings_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasMotionTriggerSettingsPresetGetResponse> userCamerasMotionTriggerSettingsPresetGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/motion_trigger_settings_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasMotionTriggerSettingsPresetUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasMotionTriggerSettingsPresetUpdateParams userCamerasMotionTriggerSettingsPresetUpdateParams
  );

  /**
   * The read and the PUT below both use UserCamerasMotionTriggersParams, so the fetched object can
   * be edited and written back directly.
   */
  @GET("v1/user/cameras/{camera_uid}/motion_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasMotionTriggersParams> userCamerasMotionTriggersGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/motion_triggers.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasMotionTriggersPut(@Path("camera_uid") String cameraUid, @Body UserCamerasMotionTriggersParams userCamerasMotionTriggersParams
  );

  /**
   * DELETE, GET and POST on ondemand.json share one path; none of them sends a body, and only the
   * GET returns a dedicated model.
   */
  @DELETE("v1/user/cameras/{camera_uid}/ondemand.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasOndemandDelete(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/ondemand.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasOndemandGetResponse> userCamerasOndemandGet(@Path("camera_uid") String cameraUid
  );

  @POST("v1/user/cameras/{camera_uid}/ondemand.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasOndemandPost(@Path("camera_uid") String cameraUid
  );

  /**
   * The read yields UserCamerasOwnershipGetResponse while the write below takes CameraOwnership as
   * its body.
   */
  @GET("v1/user/cameras/{camera_uid}/ownership.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasOwnershipGetResponse> userCamerasOwnershipGet(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/ownership.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasOwnershipSet(@Path("camera_uid") String cameraUid, @Body CameraOwnership cameraOwnership
  );

  @GET("v1/user/cameras/{camera_uid}/password.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPasswordGetResponse> userCamerasPasswordGet(@Path("camera_uid") String cameraUid
  );

  /**
   * The PTZ focus, lock and simple writes are Completable, so their response bodies are discarded
   * and only completion or error is reported.
   */
  @PUT("v1/user/cameras/{camera_uid}/ptz/focus.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzFocusPut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzFocusPutParams userCamerasPtzFocusPutParams
  );

  @PUT("v1/user/cameras/{camera_uid}/ptz/lock.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzLockPut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzLockPutParams userCamerasPtzLockPutParams
  );

  /**
   * Reads lock state separately from the Completable lock write above, which returns nothing to
   * check.
   */
  @GET("v1/user/cameras/{camera_uid}/ptz/lock_status.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPtzLockStatusGetResponse> userCamerasPtzLockStatusGet(@Path("camera_uid") String cameraUid
  );

  /**
   * Declared with Void as its element type, so no response model is decoded.
   */
  @PUT("v1/user/cameras/{camera_uid}/ptz/position.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasPtzPositionPut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzPositionPutParams userCamerasPtzPositionPutParams
  );

  /**
   * Creates a stored position as a Completable; the new position's id is not returned, so
   * userCamerasPtzPositionsIndex has to be read to learn it.
   */
  @POST("v1/user/cameras/{camera_uid}/ptz_positions.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzPositionsCreate(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzPositionsCreateParams userCamerasPtzPositionsCreateParams
  );

  /**
   * ptz_position_id is an Integer written into the path as decimal text; a null value makes
   * Retrofit throw before sending.
   */
  @DELETE("v1/user/cameras/{camera_uid}/ptz_positions/{ptz_position_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasPtzPositionsDelete(@Path("camera_uid") String cameraUid, @Path("ptz_position_id") Integer ptzPositionId
  );

  @GET("v1/user/cameras/{camera_uid}/ptz_positions.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPtzPositionsIndexResponse> userCamerasPtzPositionsIndex(@Path("camera_uid") String cameraUid
  );

  @PUT("v1/user/cameras/{camera_uid}/ptz_positions/{ptz_position_id}/replace.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasPtzPositionsReplace(@Path("camera_uid") String cameraUid, @Path("ptz_position_id") Integer ptzPositionId
  );

  /**
   * The PATCH reuses the create params class as its body, so the same builder code can produce
   * data for both calls.
   */
  @PATCH("v1/user/cameras/{camera_uid}/ptz_positions/{ptz_position_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasPtzPositionsUpdate(@Path("camera_uid") String cameraUid, @Path("ptz_position_id") Integer ptzPositionId, @Body UserCamerasPtzPositionsCreateParams userCamerasPtzPositionsCreateParams
  );

  @PUT("v1/user/cameras/{camera_uid}/ptz/simple.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPtzSimplePut(@Path("camera_uid") String cameraUid, @Body UserCamerasPtzSimplePutParams userCamerasPtzSimplePutParams
  );

  /**
   * DELETE returns Completable, while the GET and POST on the same path return
   * UserCamerasPublicationGetResponse.
   */
  @DELETE("v1/user/cameras/{camera_uid}/publication.json")
  @Headers({
    "Content-Type:application/json"
  })
  Completable userCamerasPublicationDelete(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/publication.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPublicationGetResponse> userCamerasPublicationGet(@Path("camera_uid") String cameraUid
  );

  /**
   * The POST returns the same type as the read above, so the caller gets the publication state
   * directly from the write.
   */
  @POST("v1/user/cameras/{camera_uid}/publication.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPublicationGetResponse> userCamerasPublicationPost(@Path("camera_uid") String cameraUid, @Body UserCamerasPublicationPostParams userCamerasPublicationPostParams
  );

  @POST("v1/user/cameras/{camera_uid}/push_to_talk.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPushToTalkPostResponse> userCamerasPushToTalkPost(@Path("camera_uid") String cameraUid, @Body UserCamerasPushToTalkPostParams userCamerasPushToTalkPostParams
  );

  /**
   * Same response type as userCamerasModeGet, with an optional stream query value that is omitted
   * when null.
   */
  @GET("v1/user/cameras/{camera_uid}/recording_mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasModeGetResponse> userCamerasRecordingModeGet(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream
  );

  /**
   * Shares UserCamerasModePutParams with the mode and transmission mode writes; only the path
   * differs.
   */
  @PUT("v1/user/cameras/{camera_uid}/recording_mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasRecordingModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasModePutParams userCamerasModePutParams
  );

  /**
   * The same path as userCamerasRegistrationBySerial except for the by_serial query key, and it
   * returns the same status type as getCameraRegistrationStatus.
   */
  @Deprecated
  @POST("v1/user/cameras/registrations.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetCameraRegistrationStatusResponse> userCamerasRegistrationByAttachHash(@Body UserCamerasRegistrationParams userCamerasRegistrationParams
  );

  /**
   * Returns its own UserCamerasRegistrationByRegHashResponse instead of the status type shared by
   * the other registration POSTs.
   */
  @Deprecated
  @POST("v1/user/cameras/registrations/by_reg_hash.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasRegistrationByRegHashResponse> userCamerasRegistrationByRegHash(@Body UserCamerasRegistrationByRegHashParams userCamerasRegistrationByRegHashParams
  );

  /**
   * The query is fixed in the relative URL, so every request carries by_serial as a key with no
   * value; that key is all that separates this call from userCamerasRegistrationByAttachHash on
   * the same path.
   */
  @Deprecated
  @POST("v1/user/cameras/registrations.json?by_serial")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<GetCameraRegistrationStatusResponse> userCamerasRegistrationBySerial(@Body UserCamerasRegistrationBySerialParams userCamerasRegistrationBySerialParams
  );

  /**
   * stream is an optional query value, omitted when null, while the schedule PUT below takes no
   * stream argument.
   */
  @GET("v1/user/cameras/{camera_uid}/schedule.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasScheduleGetResponse> userCamerasScheduleGet(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream
  );

  @PUT("v1/user/cameras/{camera_uid}/schedule.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasSchedulePut(@Path("camera_uid") String cameraUid, @Body UserCamerasSchedulePutParams userCamerasSchedulePutParams
  );

  /**
   * A PATCH that returns a dedicated response model, unlike most writes here, which return
   * ResponseOk or nothing.
   */
  @PATCH("v1/user/cameras/{camera_uid}/serverside_detector.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasServersideDetectorPatchResponse> userCamerasServersideDetectorPatch(@Path("camera_uid") String cameraUid, @Body UserCamerasServersideDetectorPatchParams userCamerasServersideDetectorPatchParams
  );

  @GET("v1/user/cameras/{camera_uid}/settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasSettingsGetResponse> userCamerasSettingsGet(@Path("camera_uid") String cameraUid
  );

  /**
   * The read returns UserCamerasSettingsGetResponse while this write takes CameraSettings, so the
   * two are separate classes.
   */
  @PUT("v1/user/cameras/{camera_uid}/settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasSettingsSet(@Path("camera_uid") String cameraUid, @Body CameraSettings cameraSettings
  );

  @DELETE("v1/user/cameras/{camera_uid}/share.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasSharesDelete(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/streamer_token.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasStreamerTokenGetResponse> userCamerasStreamerTokenGet(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/synchronization_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasSynchronizationSettingsShowResponse> userCamerasSynchronizationSettingsShow(@Path("camera_uid") String cameraUid
  );

  /**
   * Like the estore settings write, it is declared with Void as its element type, so no response
   * model is decoded.
   */
  @PUT("v1/user/cameras/{camera_uid}/synchronization_settings.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasSynchronizationSettingsUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasSynchronizationSettingsUpdateParams userCamerasSynchronizationSettingsUpdateParams
  );

  /**
   * A POST whose body is UserCamerasSynthesizeParams, declared with Void as its element type.
   */
  @POST("v1/user/cameras/{camera_uid}/synthesize.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Void> userCamerasSynthesize(@Path("camera_uid") String cameraUid, @Body UserCamerasSynthesizeParams userCamerasSynthesizeParams
  );

  @GET("v1/user/cameras/{camera_uid}/tariff_plan_uses.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasTariffPlanUsesIndexResponse> userCamerasTariffPlanUsesIndex(@Path("camera_uid") String cameraUid
  );

  /**
   * Reads time.json into the same params class that userCamerasEncodingTimeSettingsUpdate sends,
   * so a read-modify-write round trip needs no conversion.
   */
  @GET("v1/user/cameras/{camera_uid}/time.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasEncodingTimeSettingsParams> userCamerasTimeSettingsGet(@Path("camera_uid") String cameraUid
  );

  /**
   * Same shape as userCamerasRecordingModeGet: an optional stream query and the shared mode
   * response type.
   */
  @GET("v1/user/cameras/{camera_uid}/transmission_mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasModeGetResponse> userCamerasTransmissionModeGet(@Path("camera_uid") String cameraUid, @Query("stream") Integer stream
  );

  @PUT("v1/user/cameras/{camera_uid}/transmission_mode.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasTransmissionModePut(@Path("camera_uid") String cameraUid, @Body UserCamerasModePutParams userCamerasModePutParams
  );

  /**
   * Reuses the alarm-event days response type for the union_event_days path.
   */
  @GET("v1/user/cameras/{camera_uid}/union_event_days.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasAlarmEventDaysGetResponse> userCamerasUnionEventDaysGet(@Path("camera_uid") String cameraUid
  );

  /**
   * Same path as userCamerasDelete; only the verb and the UserCamerasUpdateBody body differ.
   */
  @PUT("v1/user/cameras/{camera_uid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasUpdateBody userCamerasUpdateBody
  );

  @HTTP(method = "DELETE", path = "v1/user/cameras/{camera_uid}/user_access.json", hasBody = true)
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasUserAccessDelete(@Path("camera_uid") String cameraUid, @Body UserCamerasUserAccessDeleteParams userCamerasUserAccessDeleteParams
  );

  @GET("v1/user/cameras/{camera_uid}/user_access.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasUserAccessGetResponse> userCamerasUserAccessGet(@Path("camera_uid") String cameraUid
  );

  /**
   * Grants access through a POST body, while the revocation above sends its own params class in a
   * DELETE body.
   */
  @POST("v1/user/cameras/{camera_uid}/user_access.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasUserAccessPost(@Path("camera_uid") String cameraUid, @Body UserCamerasUserAccessPostParams userCamerasUserAccessPostParams
  );

  /**
   * user_share_id is an Integer written into the path as decimal text; the shares listed below are
   * addressed this way.
   */
  @DELETE("v1/user/cameras/{camera_uid}/user_shares/{user_share_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasUserSharesDelete(@Path("camera_uid") String cameraUid, @Path("user_share_id") Integer userShareId
  );

  @GET("v1/user/cameras/{camera_uid}/user_shares.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasUserSharesGetResponse> userCamerasUserSharesGet(@Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/watermark_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasWatermarkSchemaPresetGetResponse> userCamerasWatermarkSchemaPresetGet(@Path("camera_uid") String cameraUid
  );

  /**
   * Preset write with its own update-params class, separate from the read's response type.
   */
  @PUT("v1/user/cameras/{camera_uid}/watermark_schema_preset.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasWatermarkSchemaPresetUpdate(@Path("camera_uid") String cameraUid, @Body UserCamerasWatermarkSchemaPresetUpdateParams userCamerasWatermarkSchemaPresetUpdateParams
  );

  /**
   * The create call and the PATCH below both take a ZoneRule body and return
   * UserCamerasZoneRulesCreateResponse.
   */
  @POST("v1/user/cameras/{camera_uid}/zone_rules.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasZoneRulesCreateResponse> userCamerasZoneRulesCreate(@Path("camera_uid") String cameraUid, @Body ZoneRule zoneRule
  );

  /**
   * Java argument order is (id, cameraUid), the reverse of their order in the path. Retrofit
   * matches them by name, but both are Strings, so swapping them at a call site compiles and
   * targets the wrong URL.
   */
  @DELETE("v1/user/cameras/{camera_uid}/zone_rules/{id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasZoneRulesDestroy(@Path("id") String id, @Path("camera_uid") String cameraUid
  );

  @GET("v1/user/cameras/{camera_uid}/zone_rules.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasZoneRulesIndexResponse> userCamerasZoneRulesIndex(@Path("camera_uid") String cameraUid
  );

  /**
   * Same (id, cameraUid) argument order as the destroy call, then the ZoneRule body.
   */
  @PATCH("v1/user/cameras/{camera_uid}/zone_rules/{id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasZoneRulesCreateResponse> userCamerasZoneRulesPatch(@Path("id") String id, @Path("camera_uid") String cameraUid, @Body ZoneRule zoneRule
  );

  /**
   * Also takes id before cameraUid, and sends UserCamerasZoneRulesTriggerPostParams as the body.
   */
  @POST("v1/user/cameras/{camera_uid}/zone_rules/{id}/trigger.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userCamerasZoneRulesTriggerPost(@Path("id") String id, @Path("camera_uid") String cameraUid, @Body UserCamerasZoneRulesTriggerPostParams userCamerasZoneRulesTriggerPostParams
  );

  /**
   * Creates a channel under the camera in the path and returns a dedicated response model.
   */
  @POST("v1/user/cameras/{camera_uid}/channels.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserChannelsCreateResponse> userChannelsCreate(@Path("camera_uid") String cameraUid, @Body UserChannelsCreatePostParams userChannelsCreatePostParams
  );

  /**
   * Only the two CSVParams filters are accepted; when both are null the request has no query
   * string.
   */
  @GET("v1/user/cameras/estore_events/counts.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserEstoreEventsCountsResponse> userEstoreEventsCounts(@Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
  );

  /**
   * Estore counterpart of userAlarmEventsZoom, adding a sources CSVParams filter; null arguments,
   * including ratio, are omitted.
   */
  @GET("v1/user/cameras/estore_events/zoom.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserEstoreEventsZoomResponse> userEstoreEventsZoom(@Query("since") Double since, @Query("till") Double till, @Query("ratio") Float ratio, @Query("camera_uids") CollectionFormats.CSVParams cameraUids, @Query("kinds") CollectionFormats.CSVParams kinds, @Query("sources") CollectionFormats.CSVParams sources, @Query("sort_order") String sortOrder
  );

}
