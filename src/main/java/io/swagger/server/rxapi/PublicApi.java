package io.swagger.server.rxapi;

import io.swagger.server.model.ControlSystemVersionsResponse;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.ResponseSession;
import io.swagger.server.model.ServiceHealth;
import io.swagger.server.model.UserTariffPlansIndexResponse;
import io.swagger.server.model.V1vcSessionsSsoCreateParams;
import io.swagger.server.model.V2vcSessionsSsoCreateParams;
import io.swagger.server.model.VcAuthCreateParams;
import io.swagger.server.model.VcAuthResendCodeParams;
import io.swagger.server.model.VcCamerasGetResponse;
import io.swagger.server.model.VcCamerasIndexResponse;
import io.swagger.server.model.VcCookiesCreateParams;
import io.swagger.server.model.VcFeedbackTopicsGetResponse;
import io.swagger.server.model.VcMobileVersionGetResponse;
import io.swagger.server.model.VcSessionsCreateParams;
import io.swagger.server.model.VcSessionsOauthCreateParams;
import io.swagger.server.model.VcUsersResetPasswordParams;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Single;
import io.reactivex.Observable;

/**
 * Модуль работы с общедоступными методами
 */
public interface PublicApi {
  /**
   * Метод проверки активности сервиса
   */
  @GET("v1/health.json")
  Observable<ServiceHealth> requestServiceHealth();

  /**
   * Предоставляет информацию о тарифных планах.
   *
   * @param kinds Виды тарифных планов (optional)
   * @param realm Код пользователя (optional)
   */
  @GET("v1/tariff_plans.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<UserTariffPlansIndexResponse> tariffPlansGet(@Query("kinds") String kinds, @Query("realm") String realm);

  /**
   * Метод для получения информации об актуальной версии мобильного приложения.
   *
   * @param realm Код пользователя (optional)
   * @param os Тип операционной системы клиентского приложения (optional)
   */
  @GET("v1/vc/mobile_version.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<VcMobileVersionGetResponse> v1VcMobileVersionGet(@Query("realm") String realm, @Query("os") String os);

  /**
   * Создание сессии через SSO
   *
   * @param v1vcSessionsSsoCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/vc/sso_sessions.json")
  Observable<ResponseSession> v1VcSessionsSsoCreate(@Body V1vcSessionsSsoCreateParams v1vcSessionsSsoCreateParams);

  /**
   * Fetches the mobile wizard data and takes no parameters. The result is declared as plain
   * Object, so callers get no typed model and must check the shape of the value themselves before
   * using it. The method name spells "Wizzard" while the path says "wizard"; callers use the
   * method name, so renaming it means updating them too.
   */
  @GET("v1/wizard/mobile_wizard_ud.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<Object> v1WizzardMobileWizardUdGet();

  /**
   * Метод для получения информации об актуальной версии мобильного приложения.
   *
   * @param app Имя приложения (optional)
   * @param realm Код пользователя (optional)
   * @param os Тип операционной системы клиентского приложения (optional)
   */
  @GET("v2/vc/mobile_version.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<VcMobileVersionGetResponse> v2VcMobileVersionGet(@Query("app") String app, @Query("realm") String realm, @Query("os") String os);

  /**
   * Создание сессии через SSO
   *
   * @param v2vcSessionsSsoCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v2/vc/sso_sessions.json")
  Single<ResponseSession> v2VcSessionsSsoCreate(@Body V2vcSessionsSsoCreateParams v2vcSessionsSsoCreateParams);

  /**
   * Авторизация пользователя
   *
   * @param realm Код пользователя (required)
   * @param vcAuthCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/{realm}/auth.json")
  Observable<ResponseSession> vcAuthCreate(@Path("realm") String realm, @Body VcAuthCreateParams vcAuthCreateParams);

  /**
   * Запрос повторной отправки кода.
   *
   * @param realm Код пользователя (required)
   * @param vcAuthResendCodeParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/{realm}/auth/resend_code.json")
  Observable<ResponseOk> vcAuthResendCode(@Path("realm") String realm, @Body VcAuthResendCodeParams vcAuthResendCodeParams);

  /**
   * Информация об одной камере.
   *
   * @param cameraUid Уникальный идентификатор камеры (required)
   */
  @GET("v1/vc/cameras/{camera_uid}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<VcCamerasGetResponse> vcCamerasGet(@Path("camera_uid") String cameraUid);

  /**
   * Список камер.
   */
  @GET("v1/vc/cameras.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<VcCamerasIndexResponse> vcCamerasIndex();

  /**
   * Метод возвращает информацию о версиях приложений для Android.
   *
   * @param appType Если в заголовке указан appType, то информация о версии приложений вернется только по этому appType (optional)
   */
  @GET("v1/vc/control_system_versions/android.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ControlSystemVersionsResponse> vcControlSystemVersionsAndroid(@Header("app-type") String appType);

  /**
   * Позволяет установить cookie.
   *
   * @param vcCookiesCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/vc/cookies.json")
  Observable<ResponseOk> vcCookiesCreate(@Body VcCookiesCreateParams vcCookiesCreateParams);

  /**
   * Удаляет cookie.
   */
  @DELETE("v1/vc/cookies.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> vcCookiesDelete();

  /**
   * Позволяет получить темы, по которым можно оставить пользовательский отзыв
   *
   * @param source Источник данных (optional)
   */
  @GET("v1/vc/feedback_topics.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<VcFeedbackTopicsGetResponse> vcFeedbackTopicsGet(@Query("source") String source);

  /**
   * Позволяет создать сессию
   *
   * @param vcSessionsCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/vc/sessions.json")
  Observable<ResponseSession> vcSessionsCreate(@Body VcSessionsCreateParams vcSessionsCreateParams);

  /**
   * Позволяет создать сессию через OAuth
   *
   * @param vcSessionsOauthCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/vc/sessions/oauth.json")
  Observable<ResponseSession> vcSessionsOauthCreate(@Body VcSessionsOauthCreateParams vcSessionsOauthCreateParams);

  /**
   * Запрос на восстановление пароля пользователя
   *
   * @param realm Код пользователя (required)
   * @param vcUsersResetPasswordParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/{realm}/users/reset_password.json")
  Observable<ResponseOk> vcUsersResetPassword(@Path("realm") String realm, @Body VcUsersResetPasswordParams vcUsersResetPasswordParams);
}
