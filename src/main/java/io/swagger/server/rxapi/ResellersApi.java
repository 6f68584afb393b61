package io.swagger.server.rxapi;

import io.swagger.server.model.ResellerSkinInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import io.reactivex.Observable;

/**
 * Модуль работы с информацией о реселлерах.
 */
public interface ResellersApi {
  /**
   * Информация о параметрах стиля интерфейса реселлера.
   */
  @GET("v1/resellers/reseller_info.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResellerSkinInfo> resellerInfo();
}
