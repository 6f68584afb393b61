/*
 * Declares the camera group endpoints of an HTTP API as a Retrofit interface, from which Retrofit
 * builds an implementation at runtime. Each method pairs an HTTP verb with a relative path under
 * v1 or v2/user/camera_groups. @Path arguments fill the braces, @Query arguments become query
 * parameters, and the @Body object is serialized by the Retrofit instance's converter. Results
 * come back as RxJava 2 Single or Observable, so the Retrofit instance must have an RxJava 2 call
 * adapter registered. No request is sent until the returned stream is subscribed, and the methods
 * share no state.
 */
package io.swagger.server.rxapi;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.CameraGroupCameraOwnership;
import io.swagger.server.model.GetUserCameraGroupsEncodingSchemaResponse;
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCameraGroupsCamerasPostParams;
import io.swagger.server.model.UserCameraGroupsDvrPostParams;
import io.swagger.server.model.UserCameraGroupsEstoreSettingsShowResponse;
import io.swagger.server.model.UserCameraGroupsIndexResponse;
import io.swagger.server.model.UserCameraGroupsIndexResponseV2;
import io.swagger.server.model.UserCameraGroupsLayoutMoveParams;
import io.swagger.server.model.UserCameraGroupsOwnershipGetResponse;
import io.swagger.server.model.UserCameraGroupsPostParams;
import io.swagger.server.model.UserCameraGroupsPostResponse;
import io.swagger.server.model.UserCameraGroupsPostResponseV2;
import io.swagger.server.model.UserCameraGroupsPutParams;
import io.swagger.server.model.UserCameraGroupsTariffPlanGetResponse;
import io.swagger.server.model.UserCameraGroupsTariffPlanSetBody;
import io.swagger.server.model.UserCameraGroupsTimeGetResponse;
import io.swagger.server.model.UserCameraGroupsTimeUpdateBody;
import io.swagger.server.model.UserCameraGroupsUsersPostParams;
import io.swagger.server.model.UserCameraGroupsWatermarkSchemaPresetGetResponse;
import io.swagger.server.model.UserCamerasEstoreSettingsUpdateParams;
import io.swagger.server.model.UserCamerasMicrophoneModeParams;
import io.swagger.server.model.UserCamerasModeGetResponse;
import io.swagger.server.model.UserCamerasModePutParams;
import io.swagger.server.model.UserCamerasScheduleGetResponse;
import io.swagger.server.model.UserCamerasSchedulePutParams;
import io.swagger.server.model.UserCamerasWatermarkSchemaPresetUpdateParams;

import java.math.BigDecimal;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;
import io.reactivex.Observable;

public interface UsercameraGroupsApi {
  // get encoding schema
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/encoding_schema.json")
  Observable<GetUserCameraGroupsEncodingSchemaResponse> getUserCameraGroupsEncodingSchema(@Path("camera_group_id") String cameraGroupId);


  // set encoding schema
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/encoding_schema.json")
  Observable<ResponseOk> putUserCameraGroupsEncodingSchema(@Path("camera_group_id") String cameraGroupId, @Body PutUserCamerasEncodingSchemaRequest encodingSchema);


  // Delete the camera from the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}/cameras/{uid}.json")
  Single<ResponseOk> userCameraGroupsCamerasDelete(@Path("camera_group_id") Integer cameraGroupId, @Path("uid") String uid);


  // Add the camera to the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/camera_groups/{camera_group_id}/cameras.json")
  Single<ResponseOk> userCameraGroupsCamerasPost(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsCamerasPostParams body);


  // Delete the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}.json")
  Single<ResponseOk> userCameraGroupsDelete(@Path("camera_group_id") Integer cameraGroupId);


  // Delete the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v2/user/camera_groups/{camera_group_id}.json")
  Observable<ResponseOk> userCameraGroupsDeleteV2(@Path("camera_group_id") Integer cameraGroupId);


  // Delete the DVR from the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}/dvrs/{id}.json")
  Observable<ResponseOk> userCameraGroupsDvrsDelete(@Path("camera_group_id") Integer cameraGroupId, @Path("id") BigDecimal id);


  // Add the DVR to the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/camera_groups/{camera_group_id}/dvrs.json")
  Observable<ResponseOk> userCameraGroupsDvrsPost(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsDvrPostParams body);


  // Remove the Estore fragments from the camera group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}/estore_fragments.json")
  Observable<ResponseOk> userCameraGroupsEstoreFragmentsDelete(@Path("camera_group_id") String cameraGroupId, @Query("since") Double since, @Query("till") Double till);


  // get current Estore settings for camera group
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/estore_settings.json")
  Observable<UserCameraGroupsEstoreSettingsShowResponse> userCameraGroupsEstoreSettingsShow(@Path("camera_group_id") String cameraGroupId);


  // update Estore settings for camera group
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/estore_settings.json")
  Observable<ResponseOk> userCameraGroupsEstoreSettingsUpdate(@Path("camera_group_id") String cameraGroupId, @Body UserCamerasEstoreSettingsUpdateParams estoreSettings);


  // Remove the video fragments from the camera group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}/fragments.json")
  Observable<ResponseOk> userCameraGroupsFragmentsDelete(@Path("camera_group_id") String cameraGroupId, @Query("since") Double since, @Query("till") Double till);


  // Get the list of all user camera_groups.
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups.json")
  Single<UserCameraGroupsIndexResponse> userCameraGroupsIndex(@Query("camera_groups") CollectionFormats.CSVParams camera_groups);


  // Get the list of all user camera_groups.
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v2/user/camera_groups.json")
  Single<UserCameraGroupsIndexResponseV2> userCameraGroupsIndexV2(@Query("camera_groups") CollectionFormats.CSVParams camera_groups);


  // Move the camera_group in the layout.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/camera_groups/layout/move.json")
  Observable<ResponseOk> userCameraGroupsLayoutMove(@Body UserCameraGroupsLayoutMoveParams body);


  // Get microphone mode settings for the camera_group
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/microphone.json")
  Observable<UserCamerasMicrophoneModeParams> userCameraGroupsMicrophoneModeGet(@Path("camera_group_id") String cameraGroupId);


  // Set microphone mode.
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/microphone.json")
  Observable<ResponseOk> userCameraGroupsMicrophoneModePut(@Path("camera_group_id") String cameraGroupId, @Body UserCamerasMicrophoneModeParams microphones);


  // get camera_group ownership
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/ownership.json")
  Observable<UserCameraGroupsOwnershipGetResponse> userCameraGroupsOwnershipGet(@Path("camera_group_id") String cameraGroupId);


  // set camera ownership
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/ownership.json")
  Observable<ResponseOk> userCameraGroupsOwnershipSet(@Path("camera_group_id") String cameraGroupId, @Body CameraGroupCameraOwnership ownership);


  // Create the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/camera_groups.json")
  Single<UserCameraGroupsPostResponse> userCameraGroupsPost(@Body UserCameraGroupsPostParams body);


  // Create the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v2/user/camera_groups.json")
  Observable<UserCameraGroupsPostResponseV2> userCameraGroupsPostV2(@Body UserCameraGroupsPostParams body);


  // Update the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}.json")
  Single<UserCameraGroupsPostResponse> userCameraGroupsPut(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsPutParams body);


  // Update the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v2/user/camera_groups/{camera_group_id}.json")
  Observable<UserCameraGroupsPostResponseV2> userCameraGroupsPutV2(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsPutParams body);



  // get schedule param
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/schedule.json")
  Observable<UserCamerasScheduleGetResponse> userCameraGroupsScheduleGet(@Path("camera_group_id") String cameraGroupId, @Query("stream") Integer stream);


  // set schedule param
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/schedule.json")
  Observable<ResponseOk> userCameraGroupsSchedulePut(@Path("camera_group_id") String cameraGroupId, @Body UserCamerasSchedulePutParams schedule);


  // Get the tariff plan of the camera_group
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/tariff_plan.json")
  Observable<UserCameraGroupsTariffPlanGetResponse> userCameraGroupsTariffPlanGet(@Path("camera_group_id") String cameraGroupId);


  // set tariff plan of the camera_group
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/tariff_plan.json")
  Observable<ResponseOk> userCameraGroupsTariffPlanSet(@Path("camera_group_id") String cameraGroupId, @Body UserCameraGroupsTariffPlanSetBody body);


  // Get time settings for the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/time.json")
  Observable<UserCameraGroupsTimeGetResponse> userCameraGroupsTimeGet(@Path("camera_group_id") String cameraGroupId);


  // Set time settings for the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/time.json")
  Observable<ResponseOk> userCameraGroupsTimeUpdate(@Path("camera_group_id") String cameraGroupId, @Body UserCameraGroupsTimeUpdateBody body);


  // get transmission mode settings for the camera_group
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/transmission_mode.json")
  Observable<UserCamerasModeGetResponse> userCameraGroupsTransmissionModeGet(@Path("camera_group_id") String cameraGroupId);


  // set transmission mode
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/transmission_mode.json")
  Observable<ResponseOk> userCameraGroupsTransmissionModePut(@Path("camera_group_id") String cameraGroupId, @Body UserCamerasModePutParams mode);


  // Delete the user from the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/camera_groups/{camera_group_id}/users/{id}.json")
  Observable<ResponseOk> userCameraGroupsUsersDelete(@Path("camera_group_id") Integer cameraGroupId, @Path("id") Integer id);


  // Add the user to the camera_group.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/camera_groups/{camera_group_id}/users.json")
  Observable<ResponseOk> userCameraGroupsUsersPost(@Path("camera_group_id") Integer cameraGroupId, @Body UserCameraGroupsUsersPostParams body);


  // get watermark schema param
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/camera_groups/{camera_group_id}/watermark_schema_preset.json")
  Observable<UserCameraGroupsWatermarkSchemaPresetGetResponse> userCameraGroupsWatermarkSchemaPresetGet(@Path("camera_group_id") String cameraGroupId);


  // set watermark schema preset
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/camera_groups/{camera_group_id}/watermark_schema_preset.json")
  Observable<ResponseOk> userCameraGroupsWatermarkSchemaPresetUpdate(@Path("camera_group_id") String cameraGroupId, @Body UserCamerasWatermarkSchemaPresetUpdateParams watermarkSchemaPreset);

}
