/*
 * Declares the camera contract through which callers read and change per-camera settings,
 * recordings, bookmarks, PTZ, sharing, publication and zone rules, with most calls addressed by a
 * cameraUid string. Request data goes in as body types from the network.models.body package or the
 * io.swagger.server.model package. Results come back as RxJava 2 streams of network model types.
 * The interface holds no state and enforces no call order; any pairing, such as reading a setting
 * before writing it back, is left to callers.
 */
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

import io.reactivex.Single
import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Camera calls keyed by cameraUid. Most return Observable of a response type, but some return Completable and a
 * few return Single, so callers cannot treat every method the same way.
 */
interface UserCamerasApiRepository {

    /**
     * The result carries no camera data, only the ResponseOkType acknowledgement that most write
     * and delete calls in this interface share.
     */
    fun deleteCamera(cameraUid: String): Observable<ResponseOkType>

    /**
     * since and till are separate nullable Double bounds, so either edge of the range can be left
     * out; the fragment reads below take the same nullable pair, so one range can be reused for a
     * listing and for the matching delete.
     */
    fun deleteEstoreFragments(cameraUid: String, since: Double?, till: Double?): Observable<ResponseOkType>

    /**
     * Returns the same UserCamerasModeGetResponseType as userCamerasRecordingModeGet, which also
     * takes a stream argument.
     */
    fun getUserCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType>

    /**
     * stream is a nullable Int, so a caller may omit it; the microphone mode and recording mode
     * reads take the same optional stream argument.
     */
    fun getUserCamerasEncodingSchema(cameraUid: String, stream: Int?): Observable<GetUserCamerasEncodingSchemaResponseType>

    fun getUserCamerasEncodingSchemaPreset(cameraUid: String): Observable<UserCamerasEncodingSchemaPresetGetResponseType>

    /**
     * The read returns UserCamerasEncodingTimeSettingsParamsType, the same type the matching put
     * accepts, so a fetched value can be edited and written back without conversion.
     */
    fun getUserCamerasEncodingTimeSettings(cameraUid: String): Observable<UserCamerasEncodingTimeSettingsParamsType>

    /**
     * The focus read returns GetUserCamerasFocusSettingsResponseType, but the put takes
     * PutUserCamerasFocusSettingsBodyType, so a read-modify-write needs a conversion between two
     * types; image, line crossing, PIR and sound settings follow the same split.
     */
    fun getUserCamerasFocusSettings(cameraUid: String): Observable<GetUserCamerasFocusSettingsResponseType>

    fun getUserCamerasImageSettings(cameraUid: String): Observable<GetUserCamerasImageSettingsResponseType>

    fun getUserCamerasLineCrossingTriggerSettingsV2(cameraUid: String): Observable<GetUserCamerasLineCrossingTriggerResponseType>

    /**
     * Microphone mode uses UserCamerasMicrophoneModeParamsType both as the read result and as the
     * put body, although only the read takes a stream argument.
     */
    fun getUserCamerasMicrophoneModeSettings(cameraUid: String, stream: Int?): Observable<UserCamerasMicrophoneModeParamsType>

    fun getUserCamerasPirTriggerSettingsV2(cameraUid: String): Observable<GetUserCamerasPirTriggerResponseType>

    fun getUserCamerasSoundTriggerSettingsV2(cameraUid: String): Observable<GetUserCamerasSoundTriggerResponseType>

    /**
     * The watermark preset read and write use different types, a get response here and
     * UserCamerasWatermarkSchemaPresetUpdateParamsType for the put.
     */
    fun getWatermarkSchemaPreset(cameraUid: String): Observable<UserCamerasWatermarkSchemaPresetGetResponseType>

    /**
     * Takes no time range, unlike deleteEstoreFragments, which accepts optional since and till
     * bounds.
     */
    fun postDeleteAllEstoreEvents(cameraUid: String): Observable<ResponseOkType>

    /**
     * Unlike the other settings writes, this returns Completable rather than Observable<ResponseOkType>.
     */
    fun putUserCamerasEncodingSchema(cameraUid: String, body: PutUserCamerasEncodingSchemaRequest): Completable

    /**
     * The body is UserCamerasEncodingSchemaPresetUpdateParamsType, not the preset read's response
     * type.
     */
    fun putUserCamerasEncodingSchemaPreset(cameraUid: String, body: UserCamerasEncodingSchemaPresetUpdateParamsType): Observable<ResponseOkType>

    fun putUserCamerasEncodingTimeSettings(cameraUid: String, body: UserCamerasEncodingTimeSettingsParamsType): Observable<ResponseOkType>

    fun putUserCamerasFocusSettings(cameraUid: String, body: PutUserCamerasFocusSettingsBodyType): Observable<ResponseOkType>

    fun putUserCamerasImageSettings(cameraUid: String, body: PutUserCamerasImageSettingsBodyType): Observable<ResponseOkType>

    fun putUserCamerasLineCrossingTriggerSettingsV2(cameraUid: String, body: PutUserCamerasLineCrossingTriggerBodyType): Observable<ResponseOkType>

    fun putUserCamerasMicrophoneModeSettings(cameraUid: String, body: UserCamerasMicrophoneModeParamsType): Observable<ResponseOkType>

    fun putUserCamerasPirTriggerSettingsV2(cameraUid: String, body: PutUserCamerasPirTriggerBodyType): Observable<ResponseOkType>

    fun putUserCamerasSoundTriggerSettingsV2(cameraUid: String, body: PutUserCamerasSoundTriggerBodyType): Observable<ResponseOkType>

    fun putWatermarkSchemaPreset(cameraUid: String, body: UserCamerasWatermarkSchemaPresetUpdateParamsType): Observable<ResponseOkType>

    /**
     * seconds is a non-null Int with no range expressed in the signature, so zero or negative
     * values reach the implementation unchanged; the Completable reports only success or failure,
     * with no payload.
     */
    fun requestOnDemandLiveOnlyCameraEnableLive(cameraUid: String, seconds: Int): Completable

    /**
     * Creating from a camera takes cameraUid plus a body, while userBookmarksCreateFrom takes only
     * a body; both emit UserBookmarksCreateResponseType.
     */
    fun userBookmarksCreate(cameraUid: String, body: UserBookmarksCreateParams): Observable<UserBookmarksCreateResponseType>

    fun userBookmarksCreateFrom(body: UserBookmarksCreateFromParams): Observable<UserBookmarksCreateResponseType>

    /**
     * bookmarkId is nullable here and in userBookmarksUpdate. Update returns Single rather than Observable.
     */
    fun userBookmarksDelete(bookmarkId: String?): Observable<ResponseOkType>

    /**
     * Every argument is non-null, including both CSV lists, paging and sortOrder, so callers must
     * supply each one, unlike userCamerasEstoreEventsGet where every filter is nullable.
     */
    fun userBookmarksIndex(since: Double, till: Double, cameraUids: CollectionFormats.CSVParams, cameraGroups: CollectionFormats.CSVParams, page: Int, perPage: Int, sortOrder: String): Observable<UserBookmarksIndexResponseType>

    /**
     * A Single emits one value or an error, so combining this with the Observable-returning delete
     * needs a conversion such as toObservable.
     */
    fun userBookmarksUpdate(bookmarkId: String?, body: UserBookmarksUpdateParamsType): Single<ResponseOkType>

    /**
     * No cameraUid is passed; everything comes in the body, and the result is
     * UserCamerasAttachResponse from the server model package rather than a network model.
     */
    fun userCamerasAttach(body: UserCamerasAttachParamsType): Observable<UserCamerasAttachResponse>

    fun userCamerasBakedFilesCreate(cameraUid: String, body: UserCamerasBakedFilesCreateParamsType): Observable<ResponseOkType>

    fun userCamerasCdnTokenGet(cameraUid: String): Observable<UserCamerasCdnTokenGetResponseType>

    /**
     * remoteStorage is a nullable Boolean, so a caller has three choices: true, false or null to
     * leave it out.
     */
    fun userCamerasDvrFragmentsGet(cameraUid: String, since: Double?, till: Double?, remoteStorage: Boolean?): Observable<ResponseCamerasFragmentsGetType>

    fun userCamerasEmitKeyFramePost(cameraUid: String): Observable<ResponseOkType>

    /**
     * The only camera call that takes no arguments at all.
     */
    fun userCamerasEstoreEventKindsIndex(): Observable<UserCamerasEstoreEventKindsIndexResponseType>

    fun userCamerasEstoreEventSoftDeletePost(cameraUid: String, body: UserCamerasAlarmEventSoftDeletePostParams): Observable<ResponseOkType>

    /**
     * All nine parameters are nullable but have no defaults, so unused filters must be passed as
     * null explicitly, unlike userCamerasIndexV2.
     */
    fun userCamerasEstoreEventsGet(since: Double?, till: Double?, cameraUids: CollectionFormats.CSVParams?, cameraGroups: CollectionFormats.CSVParams?, kinds: CollectionFormats.CSVParams?, sources: CollectionFormats.CSVParams?, page: Int?, perPage: Int?, sortOrder: String?): Observable<UserCamerasEstoreEventsGetResponseType>

    fun userCamerasEstoreFragmentsGet(cameraUid: String, since: Double?, till: Double?): Observable<ResponseCamerasFragmentsGetType>

    /**
     * Returns a Single, so the last fragment arrives as exactly one value or an error.
     */
    fun userCamerasEstoreFragmentsLastGet(cameraUid: String): Single<UserCamerasFragmentsLastGetResponseType>

    /**
     * Every parameter defaults to null, so userCamerasIndexV2() with no arguments is valid; Kotlin
     * forbids overriding implementations from redeclaring these defaults, so they apply to every
     * implementation. names is a plain String, while the other list filters are CSVParams.
     */
    fun userCamerasIndexV2(mode: String? = null, cameraUids: CollectionFormats.CSVParams? = null, favorite: Boolean? = null, kind: String? = null, tags: CollectionFormats.CSVParams? = null, page: Int? = null, perPage: Int? = null, names: String? = null, cameraGroups: CollectionFormats.CSVParams? = null): Single<UserCamerasIndexResponseType>

    fun userCamerasInvitesCreate(cameraUid: String, body: UserCamerasInvitesCreateParamsType): Observable<UserCamerasInvitesCreateResponseType>

    /**
     * inviteId is a nullable Int, as userShareId is in userCamerasUserSharesDelete, whereas the
     * PTZ posId is non-null.
     */
    fun userCamerasInvitesDelete(cameraUid: String, inviteId: Int?): Observable<ResponseOkType>

    fun userCamerasInvitesIndex(cameraUid: String): Observable<UserCamerasInvitesIndexResponseType>

    /**
     * The keep-low-traffic delete emits ResponseOkType, while the matching post emits its own
     * typed response.
     */
    fun userCamerasKeepLowTrafficLiveDelete(cameraUid: String): Observable<ResponseOkType>

    fun userCamerasKeepLowTrafficLivePost(cameraUid: String): Observable<UserCamerasKeepLowTrafficLivePostResponseType>

    /**
     * A read of stored intervals that takes a request body, UserCamerasListStoredIntervalsParams,
     * rather than query arguments.
     */
    fun userCamerasListStoredIntervals(cameraUid: String, body: UserCamerasListStoredIntervalsParams): Observable<UserCamerasListStoredIntervalsResponse>

    fun userCamerasLowTrafficPut(cameraUid: String, body: UserCamerasLowTrafficPutParamsType): Observable<ResponseOkType>

    /**
     * Completable, so the caller learns only whether the format request completed or failed.
     */
    fun userCamerasMemoryCardFormatPost(cameraUid: String): Completable

    /**
     * Takes UserCamerasModePutParams from the server model package, while
     * userCamerasRecordingModePut takes the similarly named UserCamerasModePutParamsType from
     * network.models.body; the two are not interchangeable.
     */
    fun userCamerasModePut(cameraUid: String, body: UserCamerasModePutParams): Observable<ResponseOkType>

    /**
     * Motion triggers use UserCamerasMotionTriggersParamsType as both the read result and the put
     * body, so a fetched value can be sent back directly.
     */
    fun userCamerasMotionTriggersGet(cameraUid: String): Observable<UserCamerasMotionTriggersParamsType>

    fun userCamerasMotionTriggersPut(cameraUid: String, body: UserCamerasMotionTriggersParamsType): Observable<ResponseOkType>

    fun userCamerasOwnershipGet(cameraUid: String): Observable<UserCamerasOwnershipGetResponseType>

    /**
     * The write takes CameraOwnershipParams, not the UserCamerasOwnershipGetResponseType the read
     * returns.
     */
    fun userCamerasOwnershipSet(cameraUid: String, body: CameraOwnershipParams): Observable<ResponseOkType>

    /**
     * The PTZ focus, lock, position and simple writes, position create and delete, and publication
     * delete all return Completable rather than Observable.
     */
    fun userCamerasPtzFocusPut(cameraUid: String, body: UserCamerasPtzFocusPutParamsType): Completable

    fun userCamerasPtzLockPut(cameraUid: String, body: UserCamerasPtzLockPutParamsType): Completable

    /**
     * The lock status read emits a typed response, while the lock write only signals completion.
     */
    fun userCamerasPtzLockStatusGet(cameraUid: String): Observable<UserCamerasPtzLockStatusGetResponseType>

    /**
     * The argument is named params and comes from the server model package, unlike the body-typed
     * PTZ writes around it.
     */
    fun userCamerasPtzPositionPut(cameraUid: String, params: UserCamerasPtzPositionPutParams): Completable

    fun userCamerasPtzPositionsCreate(cameraUid: String, body: UserCamerasPtzPositionsCreateParamsType): Completable

    /**
     * posId is a non-null Int identifying the stored position to remove.
     */
    fun userCamerasPtzPositionsDelete(cameraUid: String, posId: Int): Completable

    /**
     * Emits UserCamerasPtzPositions rather than a ResponseType-suffixed model.
     */
    fun userCamerasPtzPositionsIndex(cameraUid: String): Observable<UserCamerasPtzPositions>

    fun userCamerasPtzSimplePut(cameraUid: String, body: UserCamerasPtzSimplePutParamsType): Completable

    fun userCamerasPublicationDelete(cameraUid: String): Completable

    fun userCamerasPublicationGet(cameraUid: String): Observable<UserCamerasPublicationGetResponseType>

    /**
     * Emits the same type as userCamerasPublicationGet, so one handler can process both results.
     */
    fun userCamerasPublicationPost(cameraUid: String, body: UserCamerasPublicationPostParamsType): Observable<UserCamerasPublicationGetResponseType>

    /**
     * The body comes from the server model package, while the result is a network model.
     */
    fun userCamerasPushToTalkPost(cameraUid: String, body: UserCamerasPushToTalkPostParams): Observable<UserCamerasPushToTalkPostType>

    fun userCamerasRecordingModeGet(cameraUid: String, stream: Int?): Observable<UserCamerasModeGetResponseType>

    fun userCamerasRecordingModePut(cameraUid: String, body: UserCamerasModePutParamsType): Observable<ResponseOkType>

    fun userCamerasStreamerTokenGet(cameraUid: String): Observable<UserCamerasStreamerTokenGetResponseType>

    /**
     * The body is UserCamerasUpdateBody from the server model package, not a network.models.body
     * type.
     */
    fun userCamerasUpdate(cameraUid: String, body: UserCamerasUpdateBody): Observable<ResponseOkType>

    fun userCamerasUserSharesDelete(cameraUid: String, userShareId: Int?): Observable<ResponseOkType>

    fun userCamerasUserSharesGet(cameraUid: String): Observable<UserCamerasUserSharesGetResponseType>

    fun userCamerasZoneRulesCreate(cameraUid: String, body: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType>

    /**
     * id comes before cameraUid and both are Strings, so swapped arguments still compile; named
     * arguments avoid that for the destroy, patch and trigger calls.
     */
    fun userCamerasZoneRulesDestroy(id: String, cameraUid: String): Observable<ResponseOkType>

    fun userCamerasZoneRulesIndex(cameraUid: String): Observable<UserCamerasZoneRulesIndexResponseType>

    /**
     * The patch emits the same UserCamerasZoneRulesCreateResponseType as create, so both can share
     * result handling.
     */
    fun userCamerasZoneRulesPatch(id: String, cameraUid: String, body: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType>

    fun userCamerasZoneRulesTriggerPost(id: String, cameraUid: String, body: UserCamerasZoneRulesTriggerPostParamsType): Observable<ResponseOkType>

}
