package io.swagger.server.rxapi;

import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserBankCardGetResponse;
import io.swagger.server.model.UserCamerasPaymentsYandexFormGetResponse;

import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;

import io.reactivex.Observable;

/**
 * Модуль работы с банковской картой пользователя
 */
public interface BankCardApi {
  /**
   * Удаляет у пользователя информацию о привязанной банковской карте
   */
  @DELETE("v1/user/bank_card.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> userBankCardDelete();

  /**
   * Получение информации о привязке
   */
  @GET("v1/user/bank_card.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserBankCardGetResponse> userBankCardGet();

  /**
   * Получение информации для привязки новой банковской карты
   */
  @GET("v1/user/bank_card/new.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserCamerasPaymentsYandexFormGetResponse> userBankCardNewGet();
}
