/*
 * Describes the ud endpoints as Retrofit calls that each return an RxJava Observable of the
 * decoded response. Sessions, event subscriptions, users and tariffs are created, listed, patched,
 * deleted or set through JSON request bodies and path variables. Every method carries the same
 * Content-Type header and a path relative to the client's base URL. These paths are under v1,
 * except the second wizard call, which uses v2. The methods share no state, so they can be called
 * in any order the server accepts.
 */
package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.ResponseSession;
import io.swagger.server.model.UdEventSubscriptionCreateParams;
import io.swagger.server.model.UdEventSubscriptionIndex;
import io.swagger.server.model.UdSessionsCreateParams;
import io.swagger.server.model.UdTariffsGetResponse;
import io.swagger.server.model.UdTariffsSetPostBody;
import io.swagger.server.model.UdUsersCreateParams;
import io.swagger.server.model.UdUsersPatchBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.Path;

import io.reactivex.Observable;

/**
 * The id and externalId arguments fill the {id} and {externalId} path segments, so an Integer id
 * of 7 yields v1/ud/event_subscriptions/7.json, and Retrofit rejects a null path value. Both
 * wizard calls declare Observable<Object>, so their bodies are not bound to a model type and
 * callers must inspect whatever structure the configured converter produces. The index, tariffs
 * and wizard calls send no body even though they declare a JSON content type.
 */
public interface UdApi {
  
  /**
   * Session Create
   * 
   * @param drmUserCassignmentCcreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/ud/sessions.json")
  Observable<ResponseSession> udSessionsCreate(
    @Body UdSessionsCreateParams drmUserCassignmentCcreateParams
  );

  /**
   * Event subscriptions Create
   * 
   * @param eventsSubCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/ud/event_subscriptions.json")
  Observable<ResponseOk> udEventSubscriptionCreate(
    @Body UdEventSubscriptionCreateParams eventsSubCreateParams
  );
  
  /**
   * Event subscriptions Delete
   * 
   * @param id  (required)
   */
  @DELETE("v1/ud/event_subscriptions/{id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> udEventSubscriptionDelete(
    @Path("id") Integer id
  );

  /**
   * Event subscriptions Index
   */
  @GET("v1/ud/event_subscriptions.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UdEventSubscriptionIndex> udEventSubscriptionIndex();
  
  /**
   * Users Patch
   * 
   * @param externalId  (required)
   * @param drmUsersPatchBody  (required)
   */
  @PATCH("v1/ud/users/{externalId}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> udUsersPatch(
    @Path("externalId") String externalId, @Body UdUsersPatchBody drmUsersPatchBody
  );

  /**
   * Users Create
   * 
   * @param drmUsersCreateParams  (required)
   */
  @POST("v1/ud/users.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> udUsersCreate(
    @Body UdUsersCreateParams drmUsersCreateParams
  );

  /**
   * Tariffs 
   */
  @GET("v1/ud/tariffs.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UdTariffsGetResponse> udTariffsGet();

  /**
   * Tariffs Set
   *
   * @param userTariffsBinding  (required)
   */
  @POST("v1/ud/tariffs/set.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> udTariffsSetPost(
    @Body UdTariffsSetPostBody userTariffsBinding
  );


  /**
   * Wizzard
   */
  @GET("v1/ud/wizard.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Object> udv1WizzardGet();

  /**
   * Wizzard
   */
  @GET("v2/ud/wizard.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Object> udv2WizzardGet();

}
