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

import unnamed.kp1
import unnamed.z21

/**
 * User-scoped calls. Two result wrappers appear here: userBakedFilesDelete, userBakedFilesIndex
 * and getUserTariffs return kp1, and every other method returns z21. Moving a method between them
 * changes what every caller must handle.
 */
interface UserApiRepository {
    fun currentTimeGet(): z21<CurrentTimeGetResponseType>
    /**
     * This has the same parameters and result type as userEstoreCalendarGet. The camera filters
     * are nullable, and null leaves that filter unset.
     */
    fun userDvrCalendarGet(utcOffset: Int?, cameraUids: CollectionFormats.CSVParams?, cameraGroups: CollectionFormats.CSVParams?): z21<UserEstoreCalendarGetResponseType>
    fun getEncodingSchemaPresetList(): z21<EncodingSchemaPresetsIndexResponseType>
    fun userBakedFilesDelete(bakedFileId: Int?): kp1<ResponseOkType>
    /**
     * offset and limit are nullable and are passed on as given, with no default paging.
     */
    fun userBakedFilesIndex(cameraUids: CollectionFormats.CSVParams?, offset: Int?, limit: Int?): kp1<UserBakedFilesIndexResponseType>
    fun motionTriggerSettingsPresetsIndex(): z21<MotionTriggerSettingsPresetsIndexResponseType>
    fun getRtspCheckLast(url: String): z21<RtspCheckType>
    fun postRtspCheck(body: UserRtspChecksPostParamsType): z21<ResponseOkType>
    fun getUserTariffs(): kp1<UserTariffPlansIndexResponse>
    fun postUserPushRegisterToken(body: PushTokenRegistrationParamsType): z21<PushTokenRegistrationResponseType>
    fun userProfileConfirmEmail(): z21<ResponseOkType>
    fun userProfileGet(): z21<UserProfileGetResponseType>
    fun settingsIndex(): z21<SettingsIndexResponseType>
    fun watermarkSchemaPresetsIndex(): z21<WatermarkSchemaPresetsIndexResponseType>
    fun timeOffsetIndex(): z21<TimeOffsetIndexResponseType>
    fun userChecksIndex(): z21<UserChecksIndexResponseType>
    fun userEstoreCalendarGet(utcOffset: Int?, cameraUids: CollectionFormats.CSVParams?, cameraGroups: CollectionFormats.CSVParams?): z21<UserEstoreCalendarGetResponseType>
    fun userProfileUpdate(body: UserProfileUpdateParamsType): z21<UserProfileUpdateResponseType>
    fun userRegHashGet(): z21<UserRegHashGetResponseType>
    fun websockeTokensCreate(): z21<WebsockeTokensCreateResponseType>
    /**
     * Every filter defaults to null, so callers name only the ones they need, e.g.
     * userDashboard(favorite = true, limit = 20); the rest stay null.
     */
    fun userDashboard(cameraGroupId: Int? = null, dvrId: Int? = null, favorite: Boolean? = null, shared: Boolean? = null, names: String? = null, tags: CollectionFormats.CSVParams? = null, sortOrder: String? = null, offset: Int? = null, limit: Int? = null) : z21<UserDashboardResponseType>
    fun userFeedbacksPost(body: UserFeedbacksPostParamsType): z21<ResponseOkType>
    fun userFeedbacksPostV2(body: UserFeedbacksPostV2ParamsType): z21<ResponseOkType>
    fun userRolesPermissionsGet(): z21<UserRolesPermissionsGetResponseType>
    /**
     * This is the only method here that yields a raw String rather than a response model.
     */
    fun postRoseCameras(body: UserRoseCamerasPostParamsType): z21<String>
    fun userSessionsDelete(sessionId: Int?): z21<ResponseOkType>

}
