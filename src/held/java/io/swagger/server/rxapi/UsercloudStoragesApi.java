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

import unnamed.z21;

public interface UsercloudStoragesApi {
  // Create a user cloud storage
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/cloud_storages.json")
  z21<UserCloudStorageCreateResponse> userCloudStorageCreate(@Body UserCloudStorageCreateParams body);


  // Delete the cloud storage
  @Headers({
      "Content-Type:application/json"
  })
  @DELETE("v1/user/cloud_storages/{cloud_storage_id}.json")
  z21<ResponseOk> userCloudStorageDelete(@Path("cloud_storage_id") Integer cloudStorageId);


  // Get the list of user cloud storages
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/cloud_storages.json")
  z21<UserCloudStorageIndexResponse> userCloudStorageIndex();


  // Get cloud storage logs
  @Headers({
      "Content-Type:application/json"
  })
  @GET("v1/user/cloud_storages/{cloud_storage_id}/logs.json")
  z21<UserCloudStorageLogsResponse> userCloudStorageLogs(@Path("cloud_storage_id") Integer cloudStorageId);


  // Test the cloud storage
  @Headers({
      "Content-Type:application/json"
  })
  @POST("v1/user/cloud_storages/{cloud_storage_id}/test.json")
  z21<ResponseOk> userCloudStorageTest(@Path("cloud_storage_id") Integer cloudStorageId);


  // Update cloud storage settings
  @Headers({
      "Content-Type:application/json"
  })
  @PUT("v1/user/cloud_storages/{cloud_storage_id}.json")
  z21<ResponseOk> userCloudStorageUpdate(@Path("cloud_storage_id") Integer cloudStorageId, @Body UserCloudStorageUpdateParams body);

}
