/*
 * Retrofit interface for managing a user group. It reads and updates the group's details and its
 * allowed IP list, and it creates, updates, deletes and restores the group's users. It also
 * creates and deletes user sessions and downloads playback statistics. Calls return RxJava
 * Observables that send the request when subscribed. Most responses are JSON models or ResponseOk,
 * but the playback statistics come back as the raw text of a CSV file.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserUserGroupGetResponse;
import io.swagger.server.model.UserUserGroupPutParams;
import io.swagger.server.model.UserUserGroupSessionsParams;
import io.swagger.server.model.UserUserGroupUserGroupIpsPutParams;
import io.swagger.server.model.UserUserGroupUserSessionsResponse;
import io.swagger.server.model.UserUserGroupUsersCreateParams;
import io.swagger.server.model.UserUserGroupUsersCreateResponse;
import io.swagger.server.model.UserUserGroupUsersPatchParams;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

public interface UseruserGroupApi {
  // Get the user group informations.
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/user_group.json")
  Observable<UserUserGroupGetResponse> userUserGroupGet();


  // Update the user group informations.
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/user_group.json")
  Observable<ResponseOk> userUserGroupPut(@Body UserUserGroupPutParams body);


  // Delete a user session.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/user_group/sessions/{session_id}.json")
  Observable<ResponseOk> userUserGroupSessionDelete(@Path("session_id") Integer sessionId);


  // Create a user session.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/user_group/users/{user_id}/sessions.json")
  Observable<ResponseOk> userUserGroupSessionsPost(@Path("user_id") Integer userId, @Body UserUserGroupSessionsParams body);


  // Update the user group IPs list.
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/user_group/user_group_ips.json")
  Observable<ResponseOk> userUserGroupUserGroupIpsPut(@Body UserUserGroupUserGroupIpsPutParams body);


  // Get user group playback stats.
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/user_group/playback_stats.csv")
  Observable<String> userUserGroupUserGroupPlaybackStats(@Query("since") Double since, @Query("till") Double till);


  // Get user sessions.
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/user_group/users/{user_id}.json")
  Observable<UserUserGroupUserSessionsResponse> userUserGroupUserSessionsGet(@Path("user_id") Integer userId);


  // Create a user.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/user_group/users.json")
  Observable<UserUserGroupUsersCreateResponse> userUserGroupUsersCreate(@Body UserUserGroupUsersCreateParams body);


  // Delete a user.
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/user_group/users/{user_id}.json")
  Observable<ResponseOk> userUserGroupUsersDelete(@Path("user_id") Integer userId);


  // Update a user.
  @Headers({
      "Content-Type:application/json"
  })
  @PATCH("v1/user/user_group/users/{user_id}.json")
  Observable<ResponseOk> userUserGroupUsersPatch(@Path("user_id") Integer userId, @Body UserUserGroupUsersPatchParams body);


  // Restore a deleted user.
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/user_group/users/{user_id}/undestroy.json")
  Observable<ResponseOk> userUserGroupUsersUndestoyPost(@Path("user_id") Integer userId);

}
