/*
 * Declares a single Retrofit GET, without arguments, that fetches the user group record as
 * UserUserGroupGetResponse.
 */
package io.swagger.server.api;

import io.swagger.server.model.UserUserGroupGetResponse;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import retrofit2.Call;

public interface UseruserGroupApi {

    @Headers("Content-Type:application/json")
    @GET("v1/user/user_group.json")
    Call<UserUserGroupGetResponse> userUserGroupGet();

}
