/*
 * Retrofit interface for a user's cloud storages: create, list, update, delete, read logs and run
 * a test. Every call except create and list is addressed by an Integer cloud_storage_id. Each
 * method returns an RxJava Observable, so calls are lazy and each subscription sends its own
 * request.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserCloudStorageCreateParams;
import io.swagger.server.model.UserCloudStorageCreateResponse;
import io.swagger.server.model.UserCloudStorageIndexResponse;
import io.swagger.server.model.UserCloudStorageLogsResponse;
import io.swagger.server.model.UserCloudStorageUpdateParams;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;

import io.reactivex.Observable;

public interface UsercloudStoragesApi {
  // Create a user cloud storage
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/cloud_storages.json")
  Observable<UserCloudStorageCreateResponse> userCloudStorageCreate(@Body UserCloudStorageCreateParams body);


  // Delete the cloud storage
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/cloud_storages/{cloud_storage_id}.json")
  Observable<ResponseOk> userCloudStorageDelete(@Path("cloud_storage_id") Integer cloudStorageId);


  // Get the list of user cloud storages
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/cloud_storages.json")
  Observable<UserCloudStorageIndexResponse> userCloudStorageIndex();


  // Get cloud storage logs
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/cloud_storages/{cloud_storage_id}/logs.json")
  Observable<UserCloudStorageLogsResponse> userCloudStorageLogs(@Path("cloud_storage_id") Integer cloudStorageId);


  // Test the cloud storage
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/cloud_storages/{cloud_storage_id}/test.json")
  Observable<ResponseOk> userCloudStorageTest(@Path("cloud_storage_id") Integer cloudStorageId);


  // Update cloud storage settings
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/cloud_storages/{cloud_storage_id}.json")
  Observable<ResponseOk> userCloudStorageUpdate(@Path("cloud_storage_id") Integer cloudStorageId, @Body UserCloudStorageUpdateParams body);

}
