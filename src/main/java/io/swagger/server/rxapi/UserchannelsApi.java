/*
 * Retrofit interface that reads and replaces a channel's cloud storage settings at one path,
 * returning RxJava Observables that send the request on subscription.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserChannelsCloudStorageSettingsShowResponse;
import io.swagger.server.model.UserChannelsCloudStorageSettingsUpdateParams;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import io.reactivex.Observable;

/**
 * The GET and PUT share one path. channel_uid is URL-encoded into it, and a null channel_uid fails
 * the request. The PUT body is serialized by the Retrofit instance's converter.
 */
public interface UserchannelsApi {
  // get current cloud storage settings for channel
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/channels/{channel_uid}/cloud_storage_settings.json")
  Observable<UserChannelsCloudStorageSettingsShowResponse> userChannelsCloudStorageSettingsShow(@Path("channel_uid") String channelUid);


  // update cloud storage settings for a channel
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/channels/{channel_uid}/cloud_storage_settings.json")
  Observable<ResponseOk> userChannelsCloudStorageSettingsUpdate(@Path("channel_uid") String channelUid, @Body UserChannelsCloudStorageSettingsUpdateParams cloudStorageSettings);

}
