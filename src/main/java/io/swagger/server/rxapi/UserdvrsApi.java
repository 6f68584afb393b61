/*
 * Retrofit interface for a user's DVRs: attaching, listing, updating and detaching them, reading
 * their password and time settings, and granting, listing and revoking other users' access. Every
 * method except attach and the index takes an Integer dvr_id path segment, and each returns an
 * RxJava Observable that sends its request on subscription. Granting and revoking access reuse the
 * camera user-access parameter types, and the password read reuses the camera password response
 * type.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCamerasPasswordGetResponse;
import io.swagger.server.model.UserCamerasUserAccessDeleteParams;
import io.swagger.server.model.UserCamerasUserAccessPostParams;
import io.swagger.server.model.UserDvrsAttachParams;
import io.swagger.server.model.UserDvrsAttachResponse;
import io.swagger.server.model.UserDvrsIndexResponse;
import io.swagger.server.model.UserDvrsTimeSettingsShowResponse;
import io.swagger.server.model.UserDvrsTimeSettingsUpdateParams;
import io.swagger.server.model.UserDvrsUpdateParams;
import io.swagger.server.model.UserDvrsUserAccessShowResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.HTTP;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface UserdvrsApi {
  // Attach a DVR
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/dvrs/attach.json")
  Observable<UserDvrsAttachResponse> userDvrsAttach(@Body UserDvrsAttachParams body);


  // Detach the DVR
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/dvrs/{dvr_id}.json")
  Observable<ResponseOk> userDvrsDestroy(@Path("dvr_id") Integer dvrId);


  // Get the list of user's DVRs
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/dvrs.json")
  Observable<UserDvrsIndexResponse> userDvrsIndex();


  // Get the DVR password
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/dvrs/{dvr_id}/password.json")
  Observable<UserCamerasPasswordGetResponse> userDvrsPasswordGet(@Path("dvr_id") Integer dvrId);


  // Get current DVR time settings
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/dvrs/{dvr_id}/time_settings.json")
  Observable<UserDvrsTimeSettingsShowResponse> userDvrsTimeSettingsShow(@Path("dvr_id") Integer dvrId);


  // Update DVR time settings
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/dvrs/{dvr_id}/time_settings.json")
  Observable<ResponseOk> userDvrsTimeSettingsUpdate(@Path("dvr_id") Integer dvrId, @Body UserDvrsTimeSettingsUpdateParams body);


  // Update the DVR
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/dvrs/{dvr_id}.json")
  Observable<ResponseOk> userDvrsUpdate(@Path("dvr_id") Integer dvrId, @Body UserDvrsUpdateParams body);


  // Grant a user access to the DVR
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/dvrs/{dvr_id}/user_access.json")
  Observable<ResponseOk> userDvrsUserAccessCreate(@Path("dvr_id") Integer dvrId, @Body UserCamerasUserAccessPostParams userAccess);


  // Revoke a user's access to the DVR; DELETE with a body needs @HTTP in Retrofit
  @Headers({
      "Content-Type:application/json"
  })
  @HTTP(method = "DELETE", path = "v1/user/dvrs/{dvr_id}/user_access.json", hasBody = true)
  Observable<ResponseOk> userDvrsUserAccessDestroy(@Path("dvr_id") Integer dvrId, @Body UserCamerasUserAccessDeleteParams body);


  // Get user access for the DVR
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/dvrs/{dvr_id}/user_access.json")
  Observable<UserDvrsUserAccessShowResponse> userDvrsUserAccessShow(@Path("dvr_id") Integer dvrId);

}
