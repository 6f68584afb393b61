/*
 * Declares the user-scoped operations: profile and settings, presets, calendars, baked files, RTSP
 * checks, tariffs, feedback, push and websocket tokens, roles, sessions and the dashboard. List
 * arguments such as camera uids travel as CollectionFormats.CSVParams. Nullable parameters let
 * callers leave out an id or a filter. Request bodies use the ...ParamsType classes from
 * models.body.
 */
package io.swagger.server.network.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.model.UserTariffPlansIndexResponse
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.CurrentTimeGetResponseType
import io.swagger.server.network.models.EncodingSchemaPresetsIndexResponseType
import io.swagger.server.network.models.MotionTriggerSettingsPresetsIndexResponseType
import io.swagger.server.network.models.PushTokenRegistrationResponseType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.SettingsIndexResponseType
import io.swagger.server.network.models.TimeOffsetIndexResponseType
import io.swagger.server.network.models.UserBakedFilesIndexResponseType
import io.swagger.server.network.models.UserChecksIndexResponseType
import io.swagger.server.network.models.UserDashboardResponseType
import io.swagger.server.network.models.UserEstoreCalendarGetResponseType
import io.swagger.server.network.models.UserProfileGetResponseType
import io.swagger.server.network.models.UserProfileUpdateResponseType
import io.swagger.server.network.models.UserRegHashGetResponseType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType
import io.swagger.server.network.models.WatermarkSchemaPresetsIndexResponseType
import io.swagger.server.network.models.WebsockeTokensCreateResponseType
import io.swagger.server.network.models.body.PushTokenRegistrationParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import io.swagger.server.network.models.body.UserProfileUpdateParamsType

import io.reactivex.Single
import io.reactivex.Observable

/**
 * User-scoped calls. Two result wrappers appear here: userBakedFilesDelete, userBakedFilesIndex
 * and getUserTariffs return Single, and every other method returns Observable. Moving a method between them
 * changes what every caller must handle.
 */
interface UserApiRepository {
    fun currentTimeGet(): Observable<CurrentTimeGetResponseType>
    /**
     * This method takes the same parameters and returns the same response type as
     * userEstoreCalendarGet, so the two cannot be told apart by signature. Callers must choose by
     * name the one their endpoint needs.
     */
    fun userDvrCalendarGet(utcOffset: Int?, cameraUids: CollectionFormats.CSVParams?, cameraGroups: CollectionFormats.CSVParams?): Observable<UserEstoreCalendarGetResponseType>
    fun getEncodingSchemaPresetList(): Observable<EncodingSchemaPresetsIndexResponseType>
    fun userBakedFilesDelete(bakedFileId: Int?): Single<ResponseOkType>
    /**
     * offset and limit page the result in the usual offset/limit sense. For example, offset 20
     * with limit 10 skips two pages of ten and asks for the third. All three parameters may be
     * null.
     */
    fun userBakedFilesIndex(cameraUids: CollectionFormats.CSVParams?, offset: Int?, limit: Int?): Single<UserBakedFilesIndexResponseType>
    fun motionTriggerSettingsPresetsIndex(): Observable<MotionTriggerSettingsPresetsIndexResponseType>
    fun getRtspCheckLast(url: String): Observable<RtspCheckType>
    fun postRtspCheck(body: UserRtspChecksPostParamsType): Observable<ResponseOkType>
    /**
     * This is the only return type here taken from io.swagger.server.model rather than from a
     * network package.
     */
    fun getUserTariffs(): Single<UserTariffPlansIndexResponse>
    fun postUserPushRegisterToken(body: PushTokenRegistrationParamsType): Observable<PushTokenRegistrationResponseType>
    fun userProfileConfirmEmail(): Observable<ResponseOkType>
    fun userProfileGet(): Observable<UserProfileGetResponseType>
    fun settingsIndex(): Observable<SettingsIndexResponseType>
    fun watermarkSchemaPresetsIndex(): Observable<WatermarkSchemaPresetsIndexResponseType>
    fun timeOffsetIndex(): Observable<TimeOffsetIndexResponseType>
    fun userChecksIndex(): Observable<UserChecksIndexResponseType>
    fun userEstoreCalendarGet(utcOffset: Int?, cameraUids: CollectionFormats.CSVParams?, cameraGroups: CollectionFormats.CSVParams?): Observable<UserEstoreCalendarGetResponseType>
    fun userProfileUpdate(body: UserProfileUpdateParamsType): Observable<UserProfileUpdateResponseType>
    fun userRegHashGet(): Observable<UserRegHashGetResponseType>
    fun websockeTokensCreate(): Observable<WebsockeTokensCreateResponseType>
    /**
     * Every parameter defaults to null, so userDashboard(favorite = true, limit = 20) sets just
     * those two filters. Positional arguments must follow the declared order. names is a plain
     * String, while tags is CSVParams. Implementing classes inherit these defaults and cannot
     * redeclare them.
     */
    fun userDashboard(cameraGroupId: Int? = null, dvrId: Int? = null, favorite: Boolean? = null, shared: Boolean? = null, names: String? = null, tags: CollectionFormats.CSVParams? = null, sortOrder: String? = null, offset: Int? = null, limit: Int? = null) : Observable<UserDashboardResponseType>
    fun userFeedbacksPost(body: UserFeedbacksPostParamsType): Observable<ResponseOkType>
    /**
     * This is a second feedback call with its own body type. Like userFeedbacksPost, it reports
     * only a ResponseOkType.
     */
    fun userFeedbacksPostV2(body: UserFeedbacksPostV2ParamsType): Observable<ResponseOkType>
    /**
     * The response type comes from io.swagger.server.network itself, not from its models
     * subpackage.
     */
    fun userRolesPermissionsGet(): Observable<UserRolesPermissionsGetResponseType>
    /**
     * This method emits a raw String instead of a model type, so any parsing falls to the caller.
     */
    fun postRoseCameras(body: UserRoseCamerasPostParamsType): Observable<String>
    /**
     * sessionId is nullable in the signature, so the compiler does not stop a call with null.
     */
    fun userSessionsDelete(sessionId: Int?): Observable<ResponseOkType>

}
