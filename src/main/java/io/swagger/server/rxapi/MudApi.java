package io.swagger.server.rxapi;

import io.swagger.server.model.MudUsersCreateParams;
import io.swagger.server.model.ResponseOk;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import io.reactivex.Observable;

/**
 * Методы для работы с учетными записями MUD.
 */
public interface MudApi {
  /**
   * Создание учетной записи пользователя.
   *
   * @param mudUsersCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/mud/users.json")
  Observable<ResponseOk> mudUsersCreate(@Body MudUsersCreateParams mudUsersCreateParams);
}
