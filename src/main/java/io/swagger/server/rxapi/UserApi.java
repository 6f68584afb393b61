package io.swagger.server.rxapi;

import io.swagger.server.CollectionFormats;
import io.swagger.server.model.Camboard;
import io.swagger.server.model.CookieTokenResponse;
import io.swagger.server.model.CurrentTimeGetResponse;
import io.swagger.server.model.EncodingSchemaPresetsIndexResponse;
import io.swagger.server.model.GetHelpSourcesResponse;
import io.swagger.server.model.IntrusionTriggerSettingsPresetsIndexResponse;
import io.swagger.server.model.LineCrossingTriggerSettingsPresetsIndexResponse;
import io.swagger.server.model.MotionTriggerSettingsPresetsIndexResponse;
import io.swagger.server.model.PushSchedule;
import io.swagger.server.model.PushTokenRegistrationParams;
import io.swagger.server.model.PushTokenRegistrationResponse;
import io.swagger.server.model.ResponseOk;
import io.swagger.server.model.SettingsIndexResponse;
import io.swagger.server.model.SmsGate;
import io.swagger.server.model.TimeOffsetIndexResponse;
import io.swagger.server.model.Total;
import io.swagger.server.model.UserBakedFilesIndexResponse;
import io.swagger.server.model.UserCalendarGetResponse;
import io.swagger.server.model.UserCamboardCreateResponse;
import io.swagger.server.model.UserCamboardGetResponse;
import io.swagger.server.model.UserCamboardIndexResponse;
import io.swagger.server.model.UserCameraTagsCamerasAddRemoveCamerasParams;
import io.swagger.server.model.UserCameraTagsIndexResponse;
import io.swagger.server.model.UserCameraTagsParams;
import io.swagger.server.model.UserCamerasLayoutCreateParams;
import io.swagger.server.model.UserCamerasLayoutCreateResponse;
import io.swagger.server.model.UserCamerasLayoutIndexResponseParams;
import io.swagger.server.model.UserCamerasLayoutMoveParams;
import io.swagger.server.model.UserCamerasLayoutPresetIndexResponseParams;
import io.swagger.server.model.UserCamerasLayoutPresetShowResponseParams;
import io.swagger.server.model.UserCamerasLayoutShowResponse;
import io.swagger.server.model.UserCamerasLayoutUpdateParams;
import io.swagger.server.model.UserCamerasPaymentsCalculationsGeneralParams;
import io.swagger.server.model.UserCamerasPaymentsCalculationsGeneralResponse;
import io.swagger.server.model.UserCamerasPaymentsCreateResponse;
import io.swagger.server.model.UserCamerasPaymentsIndexResponse;
import io.swagger.server.model.UserCamerasPaymentsShowResponse;
import io.swagger.server.model.UserCamerasPaymentsTotalsGeneralParams;
import io.swagger.server.model.UserCamerasPaymentsTotalsGeneralResponse;
import io.swagger.server.model.UserCamerasPaymentsTotalsRenewResponse;
import io.swagger.server.model.UserCamerasPaymentsYandexFormGetResponse;
import io.swagger.server.model.UserChecksIndexResponse;
import io.swagger.server.model.UserDashboardResponse;
import io.swagger.server.model.UserEstoreCalendarGetResponse;
import io.swagger.server.model.UserExtraTariffsIndexResponse;
import io.swagger.server.model.UserFeedbackTopicsGetResponse;
import io.swagger.server.model.UserFeedbacksPostParams;
import io.swagger.server.model.UserFeedbacksPostV2Params;
import io.swagger.server.model.UserInvitedUsersIndexResponse;
import io.swagger.server.model.UserInvitesAcceptParams;
import io.swagger.server.model.UserInvitesAcceptResponse;
import io.swagger.server.model.UserLocksGetResponse;
import io.swagger.server.model.UserLocksPutParams;
import io.swagger.server.model.UserMobileAppInfoGetResponse;
import io.swagger.server.model.UserNotificationsIndexResponse;
import io.swagger.server.model.UserPasswordPutParams;
import io.swagger.server.model.UserProfileChangeEmailParams;
import io.swagger.server.model.UserProfileConfirmPhoneParams;
import io.swagger.server.model.UserProfileConfirmPhoneResponse;
import io.swagger.server.model.UserProfileGetResponse;
import io.swagger.server.model.UserProfileUpdateParams;
import io.swagger.server.model.UserProfileUpdateResponse;
import io.swagger.server.model.UserProfileVerifyPhoneParams;
import io.swagger.server.model.UserPushSchedulesIndexResponse;
import io.swagger.server.model.UserRegHashGetResponse;
import io.swagger.server.model.UserRolesPermissionsGetResponse;
import io.swagger.server.model.UserRoseCamerasPostParams;
import io.swagger.server.model.UserRoseCamerasPostResponse;
import io.swagger.server.model.UserRtspChecksLastGetResponse;
import io.swagger.server.model.UserRtspChecksPostParams;
import io.swagger.server.model.UserSessionsIndexResponse;
import io.swagger.server.model.UserSessionsUpdateParams;
import io.swagger.server.model.UserSmsCountersCreateParams;
import io.swagger.server.model.UserSmsCountersIndexResponse;
import io.swagger.server.model.UserSmsGateCheckGetResponse;
import io.swagger.server.model.UserSmsGateGetResponse;
import io.swagger.server.model.UserSmsGateTestPostParams;
import io.swagger.server.model.UserSmsGateTestPostResponse;
import io.swagger.server.model.UserSmsPackagesIndexResponse;
import io.swagger.server.model.UserSmsUsersUpdateParams;
import io.swagger.server.model.UserTariffPlansIndexResponse;
import io.swagger.server.model.UserVoiceReceiverTokenGetResponse;
import io.swagger.server.model.WatermarkSchemaPresetsIndexResponse;
import io.swagger.server.model.WebsockeTokensCreateResponse;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Multipart;
import retrofit2.http.PATCH;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;

import io.reactivex.Observable;
import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserApi {

    /**
     * Создание запроса на выдачу новой cookie-based сессии
     * 
     * @return Observable&lt;CookieTokenResponse&gt;
     */
  @POST("v1/user/cookie_tokens.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<CookieTokenResponse> cookieTokensCreate();

    /**
     * Получение текущего времени на сервере в различных представлениях
     * 
     * @return Observable&lt;CurrentTimeGetResponse&gt;
     */
  @GET("v1/current_time.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<CurrentTimeGetResponse> currentTimeGet();

    /**
     * Список пресетов кодирования
     * 
     * @return Observable&lt;EncodingSchemaPresetsIndexResponse&gt;
     */
  @GET("v1/encoding_schema_presets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<EncodingSchemaPresetsIndexResponse> encodingSchemaPresetsIndex();

    /**
     * Список помощи для пользователя
     * 
     * @return Observable&lt;GetHelpSourcesResponse&gt;
     */
  @GET("v1/user/help.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<GetHelpSourcesResponse> getUserHelp();

    /**
     * Список пресетов настроек тревоги по вторжению
     * 
     * @return Observable&lt;IntrusionTriggerSettingsPresetsIndexResponse&gt;
     */
  @GET("v1/intrusion_trigger_settings_presets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<IntrusionTriggerSettingsPresetsIndexResponse> intrusionTriggerSettingsPresetsIndex();

    /**
     * Список пресетов настроек тревоги по линии пересечения
     * 
     * @return Observable&lt;LineCrossingTriggerSettingsPresetsIndexResponse&gt;
     */
  @GET("v1/line_crossing_trigger_settings_presets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<LineCrossingTriggerSettingsPresetsIndexResponse> lineCrossingTriggerSettingsPresetsIndex();

    /**
     * Список пресетов настроек тревоги по детектору движения в кадре
     * 
     * @return Observable&lt;MotionTriggerSettingsPresetsIndexResponse&gt;
     */
  @GET("v1/motion_trigger_settings_presets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<MotionTriggerSettingsPresetsIndexResponse> motionTriggerSettingsPresetsIndex();

    /**
     * Регистрация token устройства для отправки push уведомлений
     * 
     * @param pushTokenRegistrationParams  (required)
     * @return Observable&lt;PushTokenRegistrationResponse&gt;
     */
  @POST("v1/session/register_push_token.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<PushTokenRegistrationResponse> postUserPushRegisterToken(
    @Body PushTokenRegistrationParams pushTokenRegistrationParams
    );

    /**
     * Получение данных для settings
     * 
     * @return Observable&lt;SettingsIndexResponse&gt;
     */
  @GET("v1/settings.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<SettingsIndexResponse> settingsIndex();

    /**
     * Получение данных по Offsets для различных таймзон
     * 
     * @return Observable&lt;TimeOffsetIndexResponse&gt;
     */
  @GET("v1/time_offsets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<TimeOffsetIndexResponse> timeOffsetIndex();

    /**
     * Удаление забэйканного файла по идентификатору
     * 
     * @param bakedFileId ID запекания (required)
     * @return Single&lt;ResponseOk&gt;
     */
  @DELETE("v1/user/baked_files/{baked_file_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Single<ResponseOk> userBakedFilesDelete(
    @Path("baked_file_id") Integer bakedFileId
    );

    /**
     * Список забэйканных файлов
     * 
     * @param cameraUids Список ID камер (optional)
     * @param offset offset для пагинации (optional)
     * @param limit limit для пагинации (optional)
     * @return Single&lt;UserBakedFilesIndexResponse&gt;
     */
  @GET("v1/user/baked_files.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Single<UserBakedFilesIndexResponse> userBakedFilesIndex(
    @Query("camera_uids") CollectionFormats.CSVParams cameraUids,
    @Query("offset") Integer offset,
    @Query("limit") Integer limit
    );

    /**
     * Перечень событий и дней в календаре доступных для камер пользователя
     * 
     * @param utcOffset Смещение в минутах в запрашиваемому часовому поясу (optional)
     * @param cameraUids Список uid камер (optional)
     * @param cameraGroups Список ID групп камер или строка разделенная запятыми (optional)
     * @return Observable&lt;UserCalendarGetResponse&gt;
     */
  @GET("v1/user/calendar.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCalendarGetResponse> userCalendarGet(
    @Query("utc_offset") Integer utcOffset,
    @Query("camera_uids") CollectionFormats.CSVParams cameraUids,
    @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

    /**
     * Создание доски камер
     * 
     * @param camboard Набор полей для создания/обновления доски камер (required)
     * @return Observable&lt;UserCamboardCreateResponse&gt;
     */
  @POST("v1/user/camboards.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamboardCreateResponse> userCamboardCreate(
    @Body Camboard camboard
    );

    /**
     * Удаление доски камер
     * 
     * @param camboardId ID доски камер (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @DELETE("v1/user/camboards/{camboard_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCamboardDelete(
    @Path("camboard_id") Integer camboardId
    );

    /**
     * Получение доски камер
     * 
     * @param camboardId ID доски камер (required)
     * @return Observable&lt;UserCamboardGetResponse&gt;
     */
  @GET("v1/user/camboards/{camboard_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamboardGetResponse> userCamboardGet(
    @Path("camboard_id") Integer camboardId
    );

    /**
     * Список досок камер
     * 
     * @return Observable&lt;UserCamboardIndexResponse&gt;
     */
  @GET("v1/user/camboards.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamboardIndexResponse> userCamboardIndex();

    /**
     * Обновление доски камер
     * 
     * @param camboardId ID доски камер (required)
     * @param camboard Набор полей для создания/обновления доски камер (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @PUT("v1/user/camboards/{camboard_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCamboardUpdate(
    @Path("camboard_id") Integer camboardId,
    @Body Camboard camboard
    );

    /**
     * Добавление камер в тег
     * 
     * @param cameraTagId Ид тега камер (required)
     * @param userCameraTagsCamerasAddRemoveCamerasParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/camera_tags/{camera_tag_id}/add_cameras.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCameraTagsAddCameras(
    @Path("camera_tag_id") Integer cameraTagId, 
    @Body UserCameraTagsCamerasAddRemoveCamerasParams userCameraTagsCamerasAddRemoveCamerasParams
    );

    /**
     * Удаление тега для камер
     * 
     * @param cameraTagId Ид тега (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @DELETE("v1/user/camera_tags/{camera_tag_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCameraTagsDelete(
    @Path("camera_tag_id") Integer cameraTagId
    );

    /**
     * Список тегов для камер
     * 
     * @return Observable&lt;UserCameraTagsIndexResponse&gt;
     */
  @GET("v1/user/camera_tags.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCameraTagsIndexResponse> userCameraTagsIndex();

    /**
     * Создание тега для камер
     * 
     * @param userCameraTagsParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/camera_tags.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCameraTagsPost(
    @Body UserCameraTagsParams userCameraTagsParams
    );

    /**
     * Обновление тега для камер
     * 
     * @param cameraTagId Ид тега (required)
     * @param userCameraTagsParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @PUT("v1/user/camera_tags/{camera_tag_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCameraTagsPut(
    @Path("camera_tag_id") Integer cameraTagId, 
    @Body UserCameraTagsParams userCameraTagsParams
    );

    /**
     * Удаление камер из тега
     * 
     * @param cameraTagId Ид тега камер (required)
     * @param userCameraTagsCamerasAddRemoveCamerasParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/camera_tags/{camera_tag_id}/remove_cameras.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCameraTagsRemoveCameras(
    @Path("camera_tag_id") Integer cameraTagId, 
    @Body UserCameraTagsCamerasAddRemoveCamerasParams userCameraTagsCamerasAddRemoveCamerasParams
    );

    /**
     * создание раскладки для камер
     * 
     * @param userCamerasLayoutCreateParams  (required)
     * @return Observable&lt;UserCamerasLayoutCreateResponse&gt;
     */
  @POST("v2/user/cameras/layouts.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasLayoutCreateResponse> userCamerasLayoutCreate(
    @Body UserCamerasLayoutCreateParams userCamerasLayoutCreateParams
    );

    /**
     * удаление шаблона раскладки для камер
     * 
     * @param layoutId Ид шаблона (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @DELETE("v2/user/cameras/layouts/{layout_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCamerasLayoutDelete(
    @Path("layout_id") Integer layoutId
    );

    /**
     * список действующих шаблонов раскладки для камер
     * 
     * @return Observable&lt;UserCamerasLayoutIndexResponseParams&gt;
     */
  @GET("v2/user/cameras/layouts.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasLayoutIndexResponseParams> userCamerasLayoutIndex();

    /**
     * перенос камеры из одного шаблона раскладки в другой
     * 
     * @param userCamerasLayoutMoveParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/cameras/layout/move.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userCamerasLayoutMove(
    @Body UserCamerasLayoutMoveParams userCamerasLayoutMoveParams
    );

    /**
     * список вложенных пресетов для раскладки камер
     * 
     * @return Observable&lt;UserCamerasLayoutPresetIndexResponseParams&gt;
     */
  @GET("v2/user/cameras/layout_presets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasLayoutPresetIndexResponseParams> userCamerasLayoutPresetsIndex();

    /**
     * вложенный пресет для раскладки камер
     * 
     * @param id Ид запрашиваемой подсхемы (required)
     * @return Observable&lt;UserCamerasLayoutPresetShowResponseParams&gt;
     */
  @GET("v2/user/cameras/layout_presets/{id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasLayoutPresetShowResponseParams> userCamerasLayoutPresetsShow(
    @Path("id") Integer id
    );

    /**
     * отображение действующего шаблона раскладки для камер
     * 
     * @param layoutId Ид запрашиваемого шаблона (required)
     * @return Observable&lt;UserCamerasLayoutShowResponse&gt;
     */
  @GET("v2/user/cameras/layouts/{layout_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasLayoutShowResponse> userCamerasLayoutShow(
    @Path("layout_id") Integer layoutId
    );

    /**
     * обновление шаблона раскладки для камер
     * 
     * @param layoutId Ид текущего шаблона (required)
     * @param userCamerasLayoutUpdateParams  (required)
     * @return Observable&lt;UserCamerasLayoutShowResponse&gt;
     */
  @PATCH("v2/user/cameras/layouts/{layout_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasLayoutShowResponse> userCamerasLayoutUpdate(
    @Path("layout_id") Integer layoutId, 
    @Body UserCamerasLayoutUpdateParams userCamerasLayoutUpdateParams
    );

    /**
     * создание запроса на общий расчет платежа камер
     * 
     * @param userCamerasPaymentsCalculationsGeneralParams Данные о запрашиваемом расчете (required)
     * @return Observable&lt;UserCamerasPaymentsCalculationsGeneralResponse&gt;
     */
  @POST("v1/user/cameras_payments/calculations/general.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsCalculationsGeneralResponse> userCamerasPaymentsCalculationsGeneral(
    @Body UserCamerasPaymentsCalculationsGeneralParams userCamerasPaymentsCalculationsGeneralParams
    );

    /**
     * начало платежа для списка камер по сумме и месяцам
     * 
     * @param total Данные о запрашиваемой сумме и месяцах (required)
     * @return Observable&lt;UserCamerasPaymentsCreateResponse&gt;
     */
  @POST("v1/user/cameras_payments.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsCreateResponse> userCamerasPaymentsCreate(
    @Body Total total
    );

    /**
     * список совершенных платежей по данным камер
     * 
     * @return Observable&lt;UserCamerasPaymentsIndexResponse&gt;
     */
  @GET("v1/user/cameras_payments.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsIndexResponse> userCamerasPaymentsIndex();

    /**
     * данные о платеже по камерам с данным id
     * 
     * @param id id объекта платежа (required)
     * @return Observable&lt;UserCamerasPaymentsShowResponse&gt;
     */
  @GET("v1/user/cameras_payments/{id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsShowResponse> userCamerasPaymentsShow(
    @Path("id") String id
    );

    /**
     * общий расчет итоговой суммы платежа камер
     * 
     * @param userCamerasPaymentsTotalsGeneralParams Данные о запрашиваемой сумме и месяцах (required)
     * @return Observable&lt;UserCamerasPaymentsTotalsGeneralResponse&gt;
     */
  @POST("v1/user/cameras_payments/totals/general.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsTotalsGeneralResponse> userCamerasPaymentsTotalsGeneral(
    @Body UserCamerasPaymentsTotalsGeneralParams userCamerasPaymentsTotalsGeneralParams
    );

    /**
     * создание и генерирование платежа по повторным данным
     * 
     * @return Observable&lt;UserCamerasPaymentsTotalsRenewResponse&gt;
     */
  @POST("v1/user/cameras_payments/totals/renew.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsTotalsRenewResponse> userCamerasPaymentsTotalsRenew();

    /**
     * Сгенерированная форма для оплаты платежа
     * 
     * @return Observable&lt;UserCamerasPaymentsYandexFormGetResponse&gt;
     */
  @GET("v1/user/cameras_payments/yandex_form.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserCamerasPaymentsYandexFormGetResponse> userCamerasPaymentsYandexFormGet();

    /**
     * Список совершенных платежей пользователя
     * 
     * @return Observable&lt;UserChecksIndexResponse&gt;
     */
  @GET("v1/user/checks.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserChecksIndexResponse> userChecksIndex();

    /**
     * Получение деталей для рабочего стола пользователя
     * 
     * @param cameraGroupId ID группы камер, если нужно (optional)
     * @param dvrId ID регистратора, если нужно (optional)
     * @param favorite если нужно вернуть только избранные камеры (optional)
     * @param shared если нужно вернуть только расшаренные (optional)
     * @param names если нужно вернуть камеры с определенными именами (optional)
     * @param tags если нужно вернуть камеры с определенными тегами (optional)
     * @param sortOrder порядок сортировки (optional)
     * @param offset offset для пагинации (optional)
     * @param limit limit для пагинации (optional)
     * @return Observable&lt;UserDashboardResponse&gt;
     */
  @GET("v1/user/dashboard.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserDashboardResponse> userDashboard(
    @Query("camera_group_id") Integer cameraGroupId,
    @Query("dvr_id") Integer dvrId,
    @Query("favorite") Boolean favorite,
    @Query("shared") Boolean shared,
    @Query("names") String names,
    @Query("tags") CollectionFormats.CSVParams tags,
    @Query("sort_order") String sortOrder,
    @Query("offset") Integer offset,
    @Query("limit") Integer limit
    );

    /**
     * Перечень событий и дней в календаре доступных для камер пользователя
     * 
     * @param utcOffset Смещение в минутах в запрашиваемому часовому поясу (optional)
     * @param cameraUids Список uid камер (optional)
     * @param cameraGroups Список ID групп камер или строка разделенная запятыми (optional)
     * @return Observable&lt;UserEstoreCalendarGetResponse&gt;
     */
  @GET("v1/user/dvr_calendar.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserEstoreCalendarGetResponse> userDvrCalendarGet(
    @Query("utc_offset") Integer utcOffset,
    @Query("camera_uids") CollectionFormats.CSVParams cameraUids,
    @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

    /**
     * Перечень событий и дней в календаре доступных для камер пользователя
     * 
     * @param utcOffset Смещение в минутах в запрашиваемому часовому поясу (optional)
     * @param cameraUids Список uid камер (optional)
     * @param cameraGroups Список ID групп камер или строка разделенная запятыми (optional)
     * @return Observable&lt;UserEstoreCalendarGetResponse&gt;
     */
  @GET("v1/user/estore_calendar.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserEstoreCalendarGetResponse> userEstoreCalendarGet(
    @Query("utc_offset") Integer utcOffset,
    @Query("camera_uids") CollectionFormats.CSVParams cameraUids,
    @Query("camera_groups") CollectionFormats.CSVParams cameraGroups
    );

    /**
     * Список дополнительных тарифов
     * 
     * @return Observable&lt;UserExtraTariffsIndexResponse&gt;
     */
  @GET("v1/user/extra_tariffs.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserExtraTariffsIndexResponse> userExtraTariffsIndex();

    /**
     * Добавление изображения для фидбека
     * 
     * @param file  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/feedback_files.json")
  @Multipart
  public Observable<ResponseOk> userFeedbackFilesPost(
    @Part MultipartBody.Part file
    );

    /**
     * Список категорий для формы обратной связи (feedback)
     * 
     * @param source Источник запроса - web или mobile (optional)
     * @return Observable&lt;UserFeedbackTopicsGetResponse&gt;
     */
  @GET("v2/user/feedback_topics.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserFeedbackTopicsGetResponse> userFeedbackTopicsGet(
    @Query("source") String source
    );

    /**
     * Отправка сообщения в поддержку
     * 
     * @param userFeedbacksPostParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/feedbacks.json")
  @Headers({
            "Content-Type:application/json"
  })
  @Deprecated
  public Observable<ResponseOk> userFeedbacksPost(
    @Body UserFeedbacksPostParams userFeedbacksPostParams
    );

    /**
     * Отправка сообщения в поддержку. v2
     * 
     * @param userFeedbacksPostV2Params  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v2/user/feedbacks.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userFeedbacksPostV2(
    @Body UserFeedbacksPostV2Params userFeedbacksPostV2Params
    );

    /**
     * Список приглашенных пользователей
     * 
     * @return Observable&lt;UserInvitedUsersIndexResponse&gt;
     */
  @GET("v1/user/invited_users.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserInvitedUsersIndexResponse> userInvitedUsersIndex();

    /**
     * Принятие приглашения
     * 
     * @param userInvitesAcceptParams  (required)
     * @return Observable&lt;UserInvitesAcceptResponse&gt;
     */
  @POST("v1/user/invites/accept.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserInvitesAcceptResponse> userInvitesAccept(
    @Body UserInvitesAcceptParams userInvitesAcceptParams
    );

    /**
     * получить управление замками
     * 
     * @return Observable&lt;UserLocksGetResponse&gt;
     */
  @GET("v1/user/locks.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserLocksGetResponse> userLocksGet();

    /**
     * Редактирование ограниченного количества свойств у замков
     * 
     * @param userLocksPutParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @PUT("v1/user/locks.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userLocksPut(
    @Body UserLocksPutParams userLocksPutParams
    );

    /**
     * Рекомендуемые параметры для приложения.
     * 
     * @return Observable&lt;UserMobileAppInfoGetResponse&gt;
     */
  @GET("v1/user/mobile_app_info.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserMobileAppInfoGetResponse> userMobileAppInfo();

    /**
     * Список непрочитанных уведомлений.
     * 
     * @return Observable&lt;UserNotificationsIndexResponse&gt;
     */
  @GET("v1/user/notifications.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserNotificationsIndexResponse> userNotificationsIndex();

    /**
     * Удаление привязки учетной записи
     * 
     * @param provider  (required)
     * @param uid  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @DELETE("v1/user/oauths/{provider}/{uid}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userOauthDelete(
    @Path("provider") String provider, 
    @Path("uid") String uid
    );

    /**
     * Редактирование пароля пользователя
     * 
     * @param userPasswordPutParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @PUT("v1/user/password.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userPasswordPut(
    @Body UserPasswordPutParams userPasswordPutParams
    );

    /**
     * Смена email-адреса пользователя
     * 
     * @param userProfileChangeEmailParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/profile/change_email.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userProfileChangeEmail(
    @Body UserProfileChangeEmailParams userProfileChangeEmailParams
    );

    /**
     * Подтверждение email-адреса пользователя
     * 
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/profile/confirm_email.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userProfileConfirmEmail();

    /**
     * Подтверждение телефона
     * 
     * @param userProfileConfirmPhoneParams  (required)
     * @return Observable&lt;UserProfileConfirmPhoneResponse&gt;
     */
  @POST("v1/user/profile/confirm_phone.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserProfileConfirmPhoneResponse> userProfileConfirmPhone(
    @Body UserProfileConfirmPhoneParams userProfileConfirmPhoneParams
    );

    /**
     * Получение профиля пользователя
     * 
     * @return Observable&lt;UserProfileGetResponse&gt;
     */
  @GET("v1/user/profile.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserProfileGetResponse> userProfileGet();

    /**
     * Редактирование профиля пользователя
     * 
     * @param userProfileUpdateParams  (required)
     * @return Observable&lt;UserProfileUpdateResponse&gt;
     */
  @PUT("v1/user/profile.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserProfileUpdateResponse> userProfileUpdate(
    @Body UserProfileUpdateParams userProfileUpdateParams
    );

    /**
     * Подтверждение телефона пользователя
     * 
     * @param userProfileVerifyPhoneParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/profile/verify_phone.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userProfileVerifyPhone(
    @Body UserProfileVerifyPhoneParams userProfileVerifyPhoneParams
    );

    /**
     * Создание графика отправки push уведомлений.
     * 
     * @param pushSchedule Настройки графика отправки push уведомлений
     * @return Completable
     */
  @POST("v1/user/push_schedules.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Completable userPushSchedulesCreate(
    @Body PushSchedule pushSchedule
    );

    /**
     * Удаление графика отправки push уведомлений.
     * 
     * @param pushScheduleId Идентификатор графика отправки push уведомлений (required)
     * @return Completable
     */
  @DELETE("v1/user/push_schedules/{push_schedule_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Completable userPushSchedulesDelete(
    @Path("push_schedule_id") Integer pushScheduleId
    );

    /**
     * Список графиков по которым отправлять push уведомления.
     * 
     * @return Observable&lt;UserPushSchedulesIndexResponse&gt;
     */
  @GET("v1/user/push_schedules.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserPushSchedulesIndexResponse> userPushSchedulesIndex();

    /**
     * Редактирование существующего графика отправки push уведомлений
     * 
     * @param pushScheduleId Идентификатор графика отправки push уведомлений (required)
     * @param pushSchedule Настройки графика отправки push уведомлений
     * @return Completable
     */
  @PATCH("v1/user/push_schedules/{push_schedule_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Completable userPushSchedulesUpdate(
    @Path("push_schedule_id") Integer pushScheduleId, 
    @Body PushSchedule pushSchedule
    );

    /**
     * Получение идентификационных данных пользователя
     * 
     * @return Observable&lt;UserRegHashGetResponse&gt;
     */
  @GET("v1/user/reg_hash.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserRegHashGetResponse> userRegHashGet();

    /**
     * Получение разрешённых для текущего пользователя действий
     * 
     * @return Observable&lt;UserRolesPermissionsGetResponse&gt;
     */
  @GET("v1/user/roles/permissions.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserRolesPermissionsGetResponse> userRolesPermissionsGet();

    /**
     * Сохранение выделенных из RTSP стрима идентификаторов камер к учетной записи пользователя
     * 
     * @param userRoseCamerasPostParams  (required)
     * @return Observable&lt;UserRoseCamerasPostResponse&gt;
     */
  @POST("v1/user/rose_cameras.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserRoseCamerasPostResponse> userRoseCamerasPost(
    @Body UserRoseCamerasPostParams userRoseCamerasPostParams
    );

    /**
     * Получение данных последней проверки потока с удаленной камеры через RTSP
     * 
     * @param url URL проверяемого потока (optional)
     * @return Observable&lt;UserRtspChecksLastGetResponse&gt;
     */
  @GET("v1/user/rtsp_checks/last.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserRtspChecksLastGetResponse> userRtspChecksLastGet(
    @Query("url") String url
    );

    /**
     * Проверка потока с удаленной камеры через RTSP
     * 
     * @param userRtspChecksPostParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/rtsp_checks.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userRtspChecksPost(
    @Body UserRtspChecksPostParams userRtspChecksPostParams
    );

    /**
     * Закрытие сессии
     * 
     * @param sessionId ID сессии (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @DELETE("v1/user/sessions/{session_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userSessionsDelete(
    @Path("session_id") Integer sessionId
    );

    /**
     * Перечень действующих сессий пользователя
     * 
     * @return Observable&lt;UserSessionsIndexResponse&gt;
     */
  @GET("v1/user/sessions.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserSessionsIndexResponse> userSessionsIndex();

    /**
     * Установка параметров сессии
     * 
     * @param sessionId ID сессии (required)
     * @param userSessionsUpdateParams  (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @PUT("v1/user/sessions/{session_id}.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userSessionsUpdate(
    @Body UserSessionsUpdateParams userSessionsUpdateParams, 
    @Path("session_id") Integer sessionId
    );

    /**
     * Установить позиции счётчиков
     * 
     * @param userSmsCountersCreateParams Данные установки позиций для счетчиков (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/sms_counters.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userSmsCountersCreate(
    @Body UserSmsCountersCreateParams userSmsCountersCreateParams
    );

    /**
     * Получить позиции счётчиков
     * 
     * @return Observable&lt;UserSmsCountersIndexResponse&gt;
     */
  @GET("v1/user/sms_counters.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserSmsCountersIndexResponse> userSmsCountersIndex();

    /**
     * Проверка на доступность шлюза
     * 
     * @param label Адрес шлюза (optional)
     * @return Observable&lt;UserSmsGateCheckGetResponse&gt;
     */
  @GET("v1/user/sms_gate/check.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserSmsGateCheckGetResponse> userSmsGateCheckGet(
    @Query("label") String label
    );

    /**
     * Создание нового Шлюза
     * 
     * @param smsGate Данные нового шлюза (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @POST("v1/user/sms_gate.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userSmsGateCreate(
    @Body SmsGate smsGate
    );

    /**
     * Шлюз выбранный по умолчанию
     * 
     * @return Observable&lt;UserSmsGateGetResponse&gt;
     */
  @GET("v1/user/sms_gate.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserSmsGateGetResponse> userSmsGateGet();

    /**
     * Тестирование Шлюза
     * 
     * @param userSmsGateTestPostParams Параметры для test смс (required)
     * @return Observable&lt;UserSmsGateTestPostResponse&gt;
     */
  @POST("v1/user/sms_gate/test.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserSmsGateTestPostResponse> userSmsGateTestPost(
    @Body UserSmsGateTestPostParams userSmsGateTestPostParams
    );

    /**
     * Список типов пакетов смс сообщений
     * 
     * @return Observable&lt;UserSmsPackagesIndexResponse&gt;
     */
  @GET("v1/user/sms_packages.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserSmsPackagesIndexResponse> userSmsPackagesIndex();

    /**
     * Обновить наборы в тарифный план
     * 
     * @param userSmsUsersUpdateParams Данные для обновления сообщений (required)
     * @return Observable&lt;ResponseOk&gt;
     */
  @PUT("v1/user/sms_users.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<ResponseOk> userSmsUsersUpdate(
    @Body UserSmsUsersUpdateParams userSmsUsersUpdateParams
    );

    /**
     * Список тарифных планов
     * 
     * @return Single&lt;UserTariffPlansIndexResponse&gt;
     */
  @GET("v1/user/tariff_plans.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Single<UserTariffPlansIndexResponse> userTariffPlansIndex();

    /**
     * Токен голосового приёмника
     * 
     * @return Observable&lt;UserVoiceReceiverTokenGetResponse&gt;
     */
  @GET("v1/user/voice_receiver_token.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<UserVoiceReceiverTokenGetResponse> userVoiceReceiverTokenGet();

    /**
     * Список пресетов водяных знаков
     * 
     * @return Observable&lt;WatermarkSchemaPresetsIndexResponse&gt;
     */
  @GET("v1/watermark_schema_presets.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<WatermarkSchemaPresetsIndexResponse> watermarkSchemaPresetsIndex();

    /**
     * Создание токена сокета
     * 
     * @return Observable&lt;WebsockeTokensCreateResponse&gt;
     */
  @POST("v1/websocket_tokens.json")
  @Headers({
            "Content-Type:application/json"
  })
  public Observable<WebsockeTokensCreateResponse> websockeTokensCreate();

}
