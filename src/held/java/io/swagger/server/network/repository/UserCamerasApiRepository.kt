package io.swagger.server.network.repository

import io.swagger.server.CollectionFormats
import io.swagger.server.model.PutUserCamerasEncodingSchemaRequest
import io.swagger.server.model.UserBookmarksCreateFromParams
import io.swagger.server.model.UserBookmarksCreateParams
import io.swagger.server.model.UserCamerasAlarmEventSoftDeletePostParams
import io.swagger.server.model.UserCamerasAttachResponse
import io.swagger.server.model.UserCamerasListStoredIntervalsParams
import io.swagger.server.model.UserCamerasListStoredIntervalsResponse
import io.swagger.server.model.UserCamerasModePutParams
import io.swagger.server.model.UserCamerasPtzPositionPutParams
import io.swagger.server.model.UserCamerasPushToTalkPostParams
import io.swagger.server.model.UserCamerasUpdateBody
import io.swagger.server.network.models.GetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.GetUserCamerasFocusSettingsResponseType
import io.swagger.server.network.models.GetUserCamerasImageSettingsResponseType
import io.swagger.server.network.models.GetUserCamerasLineCrossingTriggerResponseType
import io.swagger.server.network.models.GetUserCamerasPirTriggerResponseType
import io.swagger.server.network.models.GetUserCamerasSoundTriggerResponseType
import io.swagger.server.network.models.ResponseCamerasFragmentsGetType
import io.swagger.server.network.models.ResponseOkType
import io.swagger.server.network.models.UserBookmarksCreateResponseType
import io.swagger.server.network.models.UserBookmarksIndexResponseType
import io.swagger.server.network.models.UserCamerasAttachParamsType
import io.swagger.server.network.models.UserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetGetResponseType
import io.swagger.server.network.models.UserCamerasEncodingSchemaPresetUpdateParamsType
import io.swagger.server.network.models.UserCamerasEncodingTimeSettingsParamsType
import io.swagger.server.network.models.UserCamerasEstoreEventKindsIndexResponseType
import io.swagger.server.network.models.UserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.models.UserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.models.UserCamerasIndexResponseType
import io.swagger.server.network.models.UserCamerasInvitesCreateResponseType
import io.swagger.server.network.models.UserCamerasInvitesIndexResponseType
import io.swagger.server.network.models.UserCamerasKeepLowTrafficLivePostResponseType
import io.swagger.server.network.models.UserCamerasMicrophoneModeParamsType
import io.swagger.server.network.models.UserCamerasModeGetResponseType
import io.swagger.server.network.models.UserCamerasOwnershipGetResponseType
import io.swagger.server.network.models.UserCamerasPtzLockStatusGetResponseType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.UserCamerasPublicationGetResponseType
import io.swagger.server.network.models.UserCamerasPushToTalkPostType
import io.swagger.server.network.models.UserCamerasStreamerTokenGetResponseType
import io.swagger.server.network.models.UserCamerasUserSharesGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetGetResponseType
import io.swagger.server.network.models.UserCamerasWatermarkSchemaPresetUpdateParamsType
import io.swagger.server.network.models.UserCamerasZoneRulesCreateResponseType
import io.swagger.server.network.models.UserCamerasZoneRulesIndexResponseType
import io.swagger.server.network.models.body.CameraOwnershipParams
import io.swagger.server.network.models.body.PutUserCamerasFocusSettingsBodyType
import io.swagger.server.network.models.body.PutUserCamerasImageSettingsBodyType
import io.swagger.server.network.models.body.PutUserCamerasLineCrossingTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasPirTriggerBodyType
import io.swagger.server.network.models.body.PutUserCamerasSoundTriggerBodyType
import io.swagger.server.network.models.body.UserBookmarksUpdateParamsType
import io.swagger.server.network.models.body.UserCamerasBakedFilesCreateParamsType
import io.swagger.server.network.models.body.UserCamerasInvitesCreateParamsType
import io.swagger.server.network.models.body.UserCamerasLowTrafficPutParamsType
import io.swagger.server.network.models.body.UserCamerasModePutParamsType
import io.swagger.server.network.models.body.UserCamerasMotionTriggersParamsType
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import io.swagger.server.network.models.body.UserCamerasPublicationPostParamsType
import io.swagger.server.network.models.body.UserCamerasZoneRulesTriggerPostParamsType
import io.swagger.server.network.models.body.ZoneRuleType

import unnamed.kp1
import unnamed.wk
import unnamed.z21

/**
 * Camera calls keyed by cameraUid. Most return z21 of a response type, but some return wk and a
 * few return kp1, so callers cannot treat every method the same way.
 */
interface UserCamerasApiRepository {

    fun deleteCamera(cameraUid: String): z21<ResponseOkType>

    /**
     * since and till are both nullable, so either bound may be left out.
     */
    fun deleteEstoreFragments(cameraUid: String, since: Double?, till: Double?): z21<ResponseOkType>

    fun getUserCameraMode(cameraUid: String): z21<UserCamerasModeGetResponseType>

    fun getUserCamerasEncodingSchema(cameraUid: String, stream: Int?): z21<GetUserCamerasEncodingSchemaResponseType>

    fun getUserCamerasEncodingSchemaPreset(cameraUid: String): z21<UserCamerasEncodingSchemaPresetGetResponseType>

    /**
     * The read returns the same type that putUserCamerasEncodingTimeSettings takes, so a fetched
     * value can be edited and sent straight back.
     */
    fun getUserCamerasEncodingTimeSettings(cameraUid: String): z21<UserCamerasEncodingTimeSettingsParamsType>

    fun getUserCamerasFocusSettings(cameraUid: String): z21<GetUserCamerasFocusSettingsResponseType>

    fun getUserCamerasImageSettings(cameraUid: String): z21<GetUserCamerasImageSettingsResponseType>

    fun getUserCamerasLineCrossingTriggerSettingsV2(cameraUid: String): z21<GetUserCamerasLineCrossingTriggerResponseType>

    /**
     * The read takes an optional stream, but putUserCamerasMicrophoneModeSettings has no stream
     * argument.
     */
    fun getUserCamerasMicrophoneModeSettings(cameraUid: String, stream: Int?): z21<UserCamerasMicrophoneModeParamsType>

    fun getUserCamerasPirTriggerSettingsV2(cameraUid: String): z21<GetUserCamerasPirTriggerResponseType>

    fun getUserCamerasSoundTriggerSettingsV2(cameraUid: String): z21<GetUserCamerasSoundTriggerResponseType>

    fun getWatermarkSchemaPreset(cameraUid: String): z21<UserCamerasWatermarkSchemaPresetGetResponseType>

    fun postDeleteAllEstoreEvents(cameraUid: String): z21<ResponseOkType>

    /**
     * Unlike the other settings writes, this returns wk rather than z21<ResponseOkType>.
     */
    fun putUserCamerasEncodingSchema(cameraUid: String, body: PutUserCamerasEncodingSchemaRequest): wk

    fun putUserCamerasEncodingSchemaPreset(cameraUid: String, body: UserCamerasEncodingSchemaPresetUpdateParamsType): z21<ResponseOkType>

    fun putUserCamerasEncodingTimeSettings(cameraUid: String, body: UserCamerasEncodingTimeSettingsParamsType): z21<ResponseOkType>

    fun putUserCamerasFocusSettings(cameraUid: String, body: PutUserCamerasFocusSettingsBodyType): z21<ResponseOkType>

    fun putUserCamerasImageSettings(cameraUid: String, body: PutUserCamerasImageSettingsBodyType): z21<ResponseOkType>

    fun putUserCamerasLineCrossingTriggerSettingsV2(cameraUid: String, body: PutUserCamerasLineCrossingTriggerBodyType): z21<ResponseOkType>

    fun putUserCamerasMicrophoneModeSettings(cameraUid: String, body: UserCamerasMicrophoneModeParamsType): z21<ResponseOkType>

    fun putUserCamerasPirTriggerSettingsV2(cameraUid: String, body: PutUserCamerasPirTriggerBodyType): z21<ResponseOkType>

    fun putUserCamerasSoundTriggerSettingsV2(cameraUid: String, body: PutUserCamerasSoundTriggerBodyType): z21<ResponseOkType>

    fun putWatermarkSchemaPreset(cameraUid: String, body: UserCamerasWatermarkSchemaPresetUpdateParamsType): z21<ResponseOkType>

    /**
     * seconds is a plain Int, and no range is checked at this level.
     */
    fun requestOnDemandLiveOnlyCameraEnableLive(cameraUid: String, seconds: Int): wk

    fun userBookmarksCreate(cameraUid: String, body: UserBookmarksCreateParams): z21<UserBookmarksCreateResponseType>

    /**
     * There is no cameraUid argument, unlike userBookmarksCreate.
     */
    fun userBookmarksCreateFrom(body: UserBookmarksCreateFromParams): z21<UserBookmarksCreateResponseType>

    /**
     * bookmarkId is nullable here and in userBookmarksUpdate. Update returns kp1 rather than z21.
     */
    fun userBookmarksDelete(bookmarkId: String?): z21<ResponseOkType>

    /**
     * Every argument is required, including both CSV lists and the paging values.
     * userCamerasEstoreEventsGet accepts null for each of these.
     */
    fun userBookmarksIndex(since: Double, till: Double, cameraUids: CollectionFormats.CSVParams, cameraGroups: CollectionFormats.CSVParams, page: Int, perPage: Int, sortOrder: String): z21<UserBookmarksIndexResponseType>

    fun userBookmarksUpdate(bookmarkId: String?, body: UserBookmarksUpdateParamsType): kp1<ResponseOkType>

    fun userCamerasAttach(body: UserCamerasAttachParamsType): z21<UserCamerasAttachResponse>

    fun userCamerasBakedFilesCreate(cameraUid: String, body: UserCamerasBakedFilesCreateParamsType): z21<ResponseOkType>

    fun userCamerasCdnTokenGet(cameraUid: String): z21<UserCamerasCdnTokenGetResponseType>

    fun userCamerasDvrFragmentsGet(cameraUid: String, since: Double?, till: Double?, remoteStorage: Boolean?): z21<ResponseCamerasFragmentsGetType>

    fun userCamerasEmitKeyFramePost(cameraUid: String): z21<ResponseOkType>

    fun userCamerasEstoreEventKindsIndex(): z21<UserCamerasEstoreEventKindsIndexResponseType>

    fun userCamerasEstoreEventSoftDeletePost(cameraUid: String, body: UserCamerasAlarmEventSoftDeletePostParams): z21<ResponseOkType>

    fun userCamerasEstoreEventsGet(since: Double?, till: Double?, cameraUids: CollectionFormats.CSVParams?, cameraGroups: CollectionFormats.CSVParams?, kinds: CollectionFormats.CSVParams?, sources: CollectionFormats.CSVParams?, page: Int?, perPage: Int?, sortOrder: String?): z21<UserCamerasEstoreEventsGetResponseType>

    fun userCamerasEstoreFragmentsGet(cameraUid: String, since: Double?, till: Double?): z21<ResponseCamerasFragmentsGetType>

    fun userCamerasEstoreFragmentsLastGet(cameraUid: String): kp1<UserCamerasFragmentsLastGetResponseType>

    /**
     * Every parameter defaults to null, so userCamerasIndexV2() with no arguments is a valid call.
     * names is a plain String while the other lists are CSVParams.
     */
    fun userCamerasIndexV2(mode: String? = null, cameraUids: CollectionFormats.CSVParams? = null, favorite: Boolean? = null, kind: String? = null, tags: CollectionFormats.CSVParams? = null, page: Int? = null, perPage: Int? = null, names: String? = null, cameraGroups: CollectionFormats.CSVParams? = null): kp1<UserCamerasIndexResponseType>

    fun userCamerasInvitesCreate(cameraUid: String, body: UserCamerasInvitesCreateParamsType): z21<UserCamerasInvitesCreateResponseType>

    /**
     * inviteId is nullable, as is userShareId in userCamerasUserSharesDelete.
     * userCamerasPtzPositionsDelete requires a non-null posId.
     */
    fun userCamerasInvitesDelete(cameraUid: String, inviteId: Int?): z21<ResponseOkType>

    fun userCamerasInvitesIndex(cameraUid: String): z21<UserCamerasInvitesIndexResponseType>

    fun userCamerasKeepLowTrafficLiveDelete(cameraUid: String): z21<ResponseOkType>

    fun userCamerasKeepLowTrafficLivePost(cameraUid: String): z21<UserCamerasKeepLowTrafficLivePostResponseType>

    /**
     * This listing takes a request body, so the query goes in UserCamerasListStoredIntervalsParams
     * rather than in separate arguments.
     */
    fun userCamerasListStoredIntervals(cameraUid: String, body: UserCamerasListStoredIntervalsParams): z21<UserCamerasListStoredIntervalsResponse>

    fun userCamerasLowTrafficPut(cameraUid: String, body: UserCamerasLowTrafficPutParamsType): z21<ResponseOkType>

    fun userCamerasMemoryCardFormatPost(cameraUid: String): wk

    /**
     * This takes UserCamerasModePutParams, while userCamerasRecordingModePut takes
     * UserCamerasModePutParamsType. They are distinct types and not interchangeable.
     */
    fun userCamerasModePut(cameraUid: String, body: UserCamerasModePutParams): z21<ResponseOkType>

    /**
     * The read returns the same type that userCamerasMotionTriggersPut accepts, allowing a read,
     * modify and write round trip.
     */
    fun userCamerasMotionTriggersGet(cameraUid: String): z21<UserCamerasMotionTriggersParamsType>

    fun userCamerasMotionTriggersPut(cameraUid: String, body: UserCamerasMotionTriggersParamsType): z21<ResponseOkType>

    fun userCamerasOwnershipGet(cameraUid: String): z21<UserCamerasOwnershipGetResponseType>

    fun userCamerasOwnershipSet(cameraUid: String, body: CameraOwnershipParams): z21<ResponseOkType>

    /**
     * The PTZ focus, lock, position and simple writes, position create and delete, and publication
     * delete all return wk rather than z21.
     */
    fun userCamerasPtzFocusPut(cameraUid: String, body: UserCamerasPtzFocusPutParamsType): wk

    fun userCamerasPtzLockPut(cameraUid: String, body: UserCamerasPtzLockPutParamsType): wk

    fun userCamerasPtzLockStatusGet(cameraUid: String): z21<UserCamerasPtzLockStatusGetResponseType>

    /**
     * The argument is named params rather than body, though it sits in the same position.
     */
    fun userCamerasPtzPositionPut(cameraUid: String, params: UserCamerasPtzPositionPutParams): wk

    fun userCamerasPtzPositionsCreate(cameraUid: String, body: UserCamerasPtzPositionsCreateParamsType): wk

    fun userCamerasPtzPositionsDelete(cameraUid: String, posId: Int): wk

    fun userCamerasPtzPositionsIndex(cameraUid: String): z21<UserCamerasPtzPositions>

    fun userCamerasPtzSimplePut(cameraUid: String, body: UserCamerasPtzSimplePutParamsType): wk

    fun userCamerasPublicationDelete(cameraUid: String): wk

    fun userCamerasPublicationGet(cameraUid: String): z21<UserCamerasPublicationGetResponseType>

    /**
     * The result type is the same one userCamerasPublicationGet returns.
     */
    fun userCamerasPublicationPost(cameraUid: String, body: UserCamerasPublicationPostParamsType): z21<UserCamerasPublicationGetResponseType>

    fun userCamerasPushToTalkPost(cameraUid: String, body: UserCamerasPushToTalkPostParams): z21<UserCamerasPushToTalkPostType>

    /**
     * The result type is shared with getUserCameraMode.
     */
    fun userCamerasRecordingModeGet(cameraUid: String, stream: Int?): z21<UserCamerasModeGetResponseType>

    fun userCamerasRecordingModePut(cameraUid: String, body: UserCamerasModePutParamsType): z21<ResponseOkType>

    fun userCamerasStreamerTokenGet(cameraUid: String): z21<UserCamerasStreamerTokenGetResponseType>

    fun userCamerasUpdate(cameraUid: String, body: UserCamerasUpdateBody): z21<ResponseOkType>

    fun userCamerasUserSharesDelete(cameraUid: String, userShareId: Int?): z21<ResponseOkType>

    fun userCamerasUserSharesGet(cameraUid: String): z21<UserCamerasUserSharesGetResponseType>

    fun userCamerasZoneRulesCreate(cameraUid: String, body: ZoneRuleType): z21<UserCamerasZoneRulesCreateResponseType>

    /**
     * id comes before cameraUid and both are String, so swapped arguments still compile. Patch and
     * TriggerPost use the same order.
     */
    fun userCamerasZoneRulesDestroy(id: String, cameraUid: String): z21<ResponseOkType>

    fun userCamerasZoneRulesIndex(cameraUid: String): z21<UserCamerasZoneRulesIndexResponseType>

    /**
     * This takes the same ZoneRuleType as create and returns the create response type.
     */
    fun userCamerasZoneRulesPatch(id: String, cameraUid: String, body: ZoneRuleType): z21<UserCamerasZoneRulesCreateResponseType>

    fun userCamerasZoneRulesTriggerPost(id: String, cameraUid: String, body: UserCamerasZoneRulesTriggerPostParamsType): z21<ResponseOkType>

}
