package io.swagger.server.rxapi;

import io.swagger.server.model.ResellerSkinInfo;

import retrofit2.http.GET;
import retrofit2.http.Headers;

import unnamed.z21;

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
  z21<ResellerSkinInfo> resellerInfo();
}
