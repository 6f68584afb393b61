package io.swagger.server.rxapi;

import io.swagger.server.model.NopAdminUsersCreateParams;
import io.swagger.server.model.NopAdminUsersCreateResponse;
import io.swagger.server.model.NopAdminUsersGetResponse;
import io.swagger.server.model.NopAdminUsersUpdateParams;
import io.swagger.server.model.NopReportsUsageResponseV2;
import io.swagger.server.model.NopResellerCreateParams;
import io.swagger.server.model.NopResellerCreateResponse;
import io.swagger.server.model.NopResellerGetResponse;
import io.swagger.server.model.NopResellerUpdateParams;
import io.swagger.server.model.NopUserGroupUsersPatchParams;
import io.swagger.server.model.NopUserGroupsCreateParams;
import io.swagger.server.model.NopUserGroupsCreateResponse;
import io.swagger.server.model.NopUserGroupsGetResponse;
import io.swagger.server.model.NopUserGroupsUpdateParams;
import io.swagger.server.model.NopUserGroupsUpdateResponse;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.UserUserGroupUsersCreateParams;
import io.swagger.server.model.UserUserGroupUsersCreateResponse;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;

/**
 * Модуль работы с учетными записями администраторов, реселлеров и группами пользователей.
 */
public interface NopApi {
  /**
   * Добавление учетной записи администратора (с доступом в НОП)
   *
   * @param nopAdminUsersCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/nop/admin_users.json")
  Observable<NopAdminUsersCreateResponse> nopAdminUsersCreate(@Body NopAdminUsersCreateParams nopAdminUsersCreateParams);

  /**
   * Удаление учетной записи администратора
   *
   * @param adminUserId  (required)
   */
  @DELETE("v1/nop/admin_users/{admin_user_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> nopAdminUsersDestroy(@Path("admin_user_id") Integer adminUserId);

  /**
   * Получение информации об учетной записи администратора
   *
   * @param adminUserId  (required)
   */
  @GET("v1/nop/admin_users/{admin_user_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<NopAdminUsersGetResponse> nopAdminUsersGet(@Path("admin_user_id") Integer adminUserId);

  /**
   * Метод изменения учетной записи администратора (с доступом в НОП)
   *
   * @param adminUserId  (required)
   * @param nopAdminUsersUpdateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/nop/admin_users/{admin_user_id}.json")
  Observable<ResponseOk> nopAdminUsersUpdate(@Path("admin_user_id") Integer adminUserId, @Body NopAdminUsersUpdateParams nopAdminUsersUpdateParams);

  /**
   * Получение отчета использования с учетом отчетов по всем пользователям входящим в дочерние группы пользователей учетной записи администратора с ролью &#39;reseller&#39;
   *
   * @param resellerId Идентификатор учетной записи. (optional)
   * @param withChild Показывать время использования с учетом дочерних групп (optional)
   */
  @GET("v2/nop/reports/usage.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<NopReportsUsageResponseV2> nopReportsUsageV2(@Query("reseller_id") Integer resellerId, @Query("with_child") Boolean withChild);

  /**
   * Добавление учетной записи администратора (с доступом в НОП) с ролью &#39;reseller&#39;
   *
   * @param nopResellerCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/nop/resellers.json")
  Observable<NopResellerCreateResponse> nopResellerCreate(@Body NopResellerCreateParams nopResellerCreateParams);

  /**
   * Удаление учетной записи администратора с ролью &#39;reseller&#39;
   *
   * @param resellerId  (required)
   */
  @DELETE("v1/nop/resellers/{reseller_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> nopResellerDelete(@Path("reseller_id") Integer resellerId);

  /**
   * Получение информации об учетной записи администратора, имеющей роль &#39;reseller&#39;
   *
   * @param resellerId  (required)
   * @param withChild Показывать время использования с учетом дочерних групп (optional)
   */
  @GET("v1/nop/resellers/{reseller_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<NopResellerGetResponse> nopResellerGet(@Path("reseller_id") Integer resellerId, @Query("with_child") Boolean withChild);

  /**
   * Изменение параметров учетной записи администратора с ролью &#39;reseller&#39;
   *
   * @param resellerId  (required)
   * @param nopResellerUpdateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/nop/resellers/{reseller_id}.json")
  Observable<ResponseOk> nopResellerUpdate(@Path("reseller_id") Integer resellerId, @Body NopResellerUpdateParams nopResellerUpdateParams);

  /**
   * Добавление учетной записи пользователя в уже существующую группу
   *
   * @param userGroupId  (required)
   * @param userUserGroupUsersCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/nop/user_groups/{user_group_id}/users.json")
  Observable<UserUserGroupUsersCreateResponse> nopUserGroupUsersCreate(@Path("user_group_id") Integer userGroupId, @Body UserUserGroupUsersCreateParams userUserGroupUsersCreateParams);

  /**
   * Добавление группы пользователей
   *
   * @param nopUserGroupsCreateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @POST("v1/nop/user_groups.json")
  Observable<NopUserGroupsCreateResponse> nopUserGroupsCreate(@Body NopUserGroupsCreateParams nopUserGroupsCreateParams);

  /**
   * Удаление группы пользователей
   *
   * @param userGroupId  (required)
   */
  @DELETE("v1/nop/user_groups/{user_group_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<ResponseOk> nopUserGroupsDelete(@Path("user_group_id") Integer userGroupId);

  /**
   * Получение информации о группе пользователей
   *
   * @param userGroupId  (required)
   */
  @GET("v1/nop/user_groups/{user_group_id}.json")
  @Headers({
    "Content-Type:application/json"
  })
  Observable<NopUserGroupsGetResponse> nopUserGroupsGet(@Path("user_group_id") Integer userGroupId);

  /**
   * Изменение группы пользователей
   *
   * @param userGroupId  (required)
   * @param nopUserGroupsUpdateParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PUT("v1/nop/user_groups/{user_group_id}.json")
  Observable<NopUserGroupsUpdateResponse> nopUserGroupsUpdate(@Path("user_group_id") Integer userGroupId, @Body NopUserGroupsUpdateParams nopUserGroupsUpdateParams);

  /**
   * Изменение учетной записи пользователя в группе
   *
   * @param userGroupId  (required)
   * @param userId  (required)
   * @param nopUserGroupUsersPatchParams  (required)
   */
  @Headers({
    "Content-Type:application/json"
  })
  @PATCH("v1/nop/user_groups/{user_group_id}/users/{user_id}.json")
  Observable<ResponseOk> nopUserGroupsUserUpdate(@Path("user_group_id") Integer userGroupId, @Path("user_id") Integer userId, @Body NopUserGroupUsersPatchParams nopUserGroupUsersPatchParams);
}
