/*
 * Declares one Retrofit call that POSTs a playback hit and delivers the parsed ResponseOk through
 * an RxJava Observable.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;

import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * The sess argument is sent as the token query parameter rather than in a body, and Retrofit
 * leaves out any query parameter whose value is null.
 */
public interface ServicesApi {
  
  /**
   * mstore hit
   * 
   * @param sess  (required)
   * @param offset  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("mstore/v1/playback/hit")
  Observable<ResponseOk> apiMstoreV1PlaybackHit(
    @Query("token") String sess, @Query("offset") Integer offset
  );



}
