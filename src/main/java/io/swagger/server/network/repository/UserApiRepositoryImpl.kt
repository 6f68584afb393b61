/*
 * Adapts the generated RxJava client for user endpoints into the repository interface the rest of
 * the app depends on. Each override forwards its arguments to the matching UserApi call and maps
 * every emitted reply through an extension converter into a repository-level type. Request bodies
 * go the other way, converted from repository param types into API param types before the call. No
 * state is kept besides the injected client, so calls are independent and may be made in any
 * order. Errors from the client pass through map untouched to the subscriber.
 */
package io.swagger.server.network.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.network.UserRolesPermissionsGetResponseType
import io.swagger.server.network.models.RtspCheckType
import io.swagger.server.network.models.UserRoseCamerasPostParamsType
import io.swagger.server.network.models.UserRtspChecksPostParamsType
import io.swagger.server.network.models.body.PushTokenRegistrationParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostParamsType
import io.swagger.server.network.models.body.UserFeedbacksPostV2ParamsType
import io.swagger.server.network.models.body.UserProfileUpdateParamsType
import io.swagger.server.network.models.body.toPushTokenRegistrationParams
import io.swagger.server.network.models.body.toUserFeedbacksPostParams
import io.swagger.server.network.models.body.toUserFeedbacksPostV2Params
import io.swagger.server.network.models.body.toUserProfileUpdateParams
import io.swagger.server.network.models.mapTo
import io.swagger.server.network.models.toCurrentTimeGetResponseType
import io.swagger.server.network.models.toMotionTriggerSettingsPresetsIndexResponseType
import io.swagger.server.network.models.toPushTokenRegistrationResponseType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toSettingsIndexResponseType
import io.swagger.server.network.models.toTimeOffsetIndexResponseType
import io.swagger.server.network.models.toUserBakedFilesIndexResponseType
import io.swagger.server.network.models.toUserChecksIndexResponseType
import io.swagger.server.network.models.toUserDashboardResponseType
import io.swagger.server.network.models.toUserEstoreCalendarGetResponseType
import io.swagger.server.network.models.toUserProfileGetResponseType
import io.swagger.server.network.models.toUserProfileUpdateResponseType
import io.swagger.server.network.models.toUserRegHashGetResponseType
import io.swagger.server.network.models.toWatermarkSchemaPresetsIndexResponseType
import io.swagger.server.network.models.toWebsockeTokensCreateResponseType
import io.swagger.server.network.toUserPermissionsType
import io.swagger.server.rxapi.UserApi
import javax.inject.Inject
import io.reactivex.Observable

/**
 * Built by the injection framework with a single UserApi, which is the only collaborator and is
 * exposed as a public val.
 */
class UserApiRepositoryImpl @Inject constructor(val userApi: UserApi) : UserApiRepository {

    /**
     * The overloaded mapTo extension is resolved by the compile-time type of the reply, so the
     * return type of this override follows whichever mapTo matches that reply.
     */
    override fun getEncodingSchemaPresetList() = userApi.encodingSchemaPresetsIndex().map { it.mapTo() }

    /**
     * A reply without a check fails the stream with NoSuchElementException (Rx allows no null
     * item), so callers see an absent check as an error.
     */
    override fun getRtspCheckLast(url: String): Observable<RtspCheckType> = userApi.userRtspChecksLastGet(url).map {
        it.check?.mapTo() ?: throw NoSuchElementException("no RTSP check in the reply")
    }

    /**
     * Same delegate-and-map shape as the other index calls. An exception thrown by the converter
     * fails the stream through onError rather than reaching the caller directly.
     */
    override fun motionTriggerSettingsPresetsIndex() =
        userApi.motionTriggerSettingsPresetsIndex().map { it.toMotionTriggerSettingsPresetsIndexResponseType() }

    /**
     * Only cameraUid is kept from the response (empty when absent), and every other field is dropped here.
     */
    override fun postRoseCameras(body: UserRoseCamerasPostParamsType) =
        userApi.userRoseCamerasPost(body.mapTo()).map { it.cameraUid.orEmpty() }

    /**
     * The body is converted with the param-side mapTo before the request. The reply is reduced to
     * the shared ok type also used by the feedback, delete and confirm-email calls.
     */
    override fun postRtspCheck(body: UserRtspChecksPostParamsType) =
        userApi.userRtspChecksPost(body.mapTo()).map { it.toResponseOkType() }

    override fun postUserPushRegisterToken(body: PushTokenRegistrationParamsType) =
        userApi.postUserPushRegisterToken(body.toPushTokenRegistrationParams()).map { it.toPushTokenRegistrationResponseType() }

    /**
     * The nullable filter and paging values are forwarded as given, and null handling is left to
     * UserApi. For example, offset 20 and limit 10 are passed unchanged, and no default is applied
     * here.
     */
    override fun userBakedFilesIndex(cameraUids: CollectionFormats.CSVParams?, offset: Int?, limit: Int?) =
        userApi.userBakedFilesIndex(cameraUids, offset, limit).map { it.toUserBakedFilesIndexResponseType() }

    /**
     * Arguments are passed positionally in the declared order. Because several neighbours share a
     * type (offset and limit are both Int?, names and sortOrder both String?), swapping two here
     * would still compile and would send values to the wrong query fields.
     */
    override fun userDashboard(
        cameraGroupId: Int?,
        dvrId: Int?,
        favorite: Boolean?,
        shared: Boolean?,
        names: String?,
        tags: CollectionFormats.CSVParams?,
        sortOrder: String?,
        offset: Int?,
        limit: Int?
    ) = userApi.userDashboard(
        cameraGroupId, dvrId, favorite, shared, names, tags, sortOrder, offset, limit
    ).map { it.toUserDashboardResponseType() }

    /**
     * The reply uses the same converter as userEstoreCalendarGet, so both calendar calls yield one
     * result type.
     */
    override fun userDvrCalendarGet(
        utcOffset: Int?,
        cameraUids: CollectionFormats.CSVParams?,
        cameraGroups: CollectionFormats.CSVParams?
    ) = userApi.userDvrCalendarGet(utcOffset, cameraUids, cameraGroups).map { it.toUserEstoreCalendarGetResponseType() }

    override fun userEstoreCalendarGet(
        utcOffset: Int?,
        cameraUids: CollectionFormats.CSVParams?,
        cameraGroups: CollectionFormats.CSVParams?
    ) = userApi.userEstoreCalendarGet(utcOffset, cameraUids, cameraGroups).map { it.toUserEstoreCalendarGetResponseType() }

    override fun userFeedbacksPostV2(body: UserFeedbacksPostV2ParamsType) =
        userApi.userFeedbacksPostV2(body.toUserFeedbacksPostV2Params()).map { it.toResponseOkType() }

    override fun userProfileUpdate(body: UserProfileUpdateParamsType) =
        userApi.userProfileUpdate(body.toUserProfileUpdateParams()).map { it.toUserProfileUpdateResponseType() }

    override fun watermarkSchemaPresetsIndex() =
        userApi.watermarkSchemaPresetsIndex().map { it.toWatermarkSchemaPresetsIndexResponseType() }

    override fun currentTimeGet() = userApi.currentTimeGet().map { it.toCurrentTimeGetResponseType() }

    /**
     * This is the only override that returns the client's reply without a map step. Callers
     * therefore receive the network model type directly.
     */
    override fun getUserTariffs() = userApi.userTariffPlansIndex()

    override fun settingsIndex() = userApi.settingsIndex().map { it.toSettingsIndexResponseType() }

    override fun timeOffsetIndex() = userApi.timeOffsetIndex().map { it.toTimeOffsetIndexResponseType() }

    /**
     * A null id is forwarded to UserApi without any check here.
     */
    override fun userBakedFilesDelete(bakedFileId: Int?) =
        userApi.userBakedFilesDelete(bakedFileId).map { it.toResponseOkType() }

    override fun userChecksIndex() = userApi.userChecksIndex().map { it.toUserChecksIndexResponseType() }

    override fun userFeedbacksPost(body: UserFeedbacksPostParamsType) =
        userApi.userFeedbacksPost(body.toUserFeedbacksPostParams()).map { it.toResponseOkType() }

    override fun userProfileConfirmEmail() = userApi.userProfileConfirmEmail().map { it.toResponseOkType() }

    override fun userProfileGet() = userApi.userProfileGet().map { it.toUserProfileGetResponseType() }

    override fun userRegHashGet() = userApi.userRegHashGet().map { it.toUserRegHashGetResponseType() }

    /**
     * The return type is spelled out, and the converter comes from the network package rather than
     * the models package used by the other mappers.
     */
    override fun userRolesPermissionsGet(): Observable<UserRolesPermissionsGetResponseType> =
        userApi.userRolesPermissionsGet().map { it.toUserPermissionsType() }

    /**
     * As with baked file deletion, the nullable session id is passed straight through and the
     * reply is collapsed to the ok type.
     */
    override fun userSessionsDelete(sessionId: Int?) =
        userApi.userSessionsDelete(sessionId).map { it.toResponseOkType() }

    /**
     * The method and mapper names are kept exactly as spelled so they line up with the UserApi
     * call.
     */
    override fun websockeTokensCreate() =
        userApi.websockeTokensCreate().map { it.toWebsockeTokensCreateResponseType() }

}
