/*
 * Adapts a generated reactive camera API client to the app's repository interface, so callers work
 * only with app model types. Each method forwards its arguments to one call on the injected api.
 * On the way in, app-side body types are converted to wire types with the imported mappers. On the
 * way out, each emitted response goes through a map step into an app model type. The only state
 * held is the api reference, so calls can be made in any order, and an error from a request
 * reaches the subscriber unchanged.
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
import io.swagger.server.network.models.toGetUserCamerasEncodingSchemaResponseType
import io.swagger.server.network.models.toGetUserCamerasFocusSettingsResponseType
import io.swagger.server.network.models.toGetUserCamerasImageSettingsResponseType
import io.swagger.server.network.models.toGetUserCamerasLineCrossingTriggerResponseType
import io.swagger.server.network.models.toGetUserCamerasPirTriggerResponseType
import io.swagger.server.network.models.toGetUserCamerasSoundTriggerResponseType
import io.swagger.server.network.models.toResponseCamerasFragmentsGetType
import io.swagger.server.network.models.toResponseOkType
import io.swagger.server.network.models.toUserBookmarksCreateResponseType
import io.swagger.server.network.models.toUserBookmarksIndexResponseType
import io.swagger.server.network.models.toUserCamerasCdnTokenGetResponseType
import io.swagger.server.network.models.toUserCamerasEstoreEventKindsIndexResponseType
import io.swagger.server.network.models.toUserCamerasEstoreEventsGetResponseType
import io.swagger.server.network.models.toUserCamerasFragmentsLastGetResponseType
import io.swagger.server.network.models.toUserCamerasIndexResponseType
import io.swagger.server.network.models.toUserCamerasInvitesCreateResponseType
import io.swagger.server.network.models.toUserCamerasInvitesIndexResponseType
import io.swagger.server.network.models.toUserCamerasKeepLowTrafficLivePostResponseType
import io.swagger.server.network.models.toUserCamerasModeGetResponseType
import io.swagger.server.network.models.toUserCamerasOwnershipGetResponseType
import io.swagger.server.network.models.toUserCamerasPtzLockStatusGetResponseType
import io.swagger.server.network.models.toUserCamerasPtzPosition
import io.swagger.server.network.models.toUserCamerasPublicationGetResponseType
import io.swagger.server.network.models.toUserCamerasPushToTalkPostType
import io.swagger.server.network.models.toUserCamerasStreamerTokenGetResponseType
import io.swagger.server.network.models.toUserCamerasUserSharesGetResponseType
import io.swagger.server.network.models.toUserCamerasZoneRulesCreateResponseType
import io.swagger.server.network.models.toUserCamerasZoneRulesIndexResponseType
import io.swagger.server.network.models.mapTo
import io.swagger.server.network.models.body.mapTo
import io.swagger.server.network.models.body.toCameraOwnership
import io.swagger.server.network.models.body.toPutUserCamerasFocusSettingsBody
import io.swagger.server.network.models.body.toPutUserCamerasLineCrossingTriggerBody
import io.swagger.server.network.models.body.toPutUserCamerasPirTriggerBody
import io.swagger.server.network.models.body.toPutUserCamerasSoundTriggerBody
import io.swagger.server.network.models.body.toUserBookmarksUpdateParams
import io.swagger.server.network.models.body.toUserCamerasBakedFilesCreateParams
import io.swagger.server.network.models.body.toUserCamerasInvitesCreateParams
import io.swagger.server.network.models.body.toUserCamerasLowTrafficPutParams
import io.swagger.server.network.models.body.toUserCamerasModePutParams
import io.swagger.server.network.models.body.toUserCamerasMotionTriggersPut
import io.swagger.server.network.models.body.toUserCamerasMotionTriggersPutType
import io.swagger.server.network.models.body.toUserCamerasPtzFocusPutParams
import io.swagger.server.network.models.body.toUserCamerasPtzLockPutParams
import io.swagger.server.network.models.body.toUserCamerasPtzPositionsCreateParams
import io.swagger.server.network.models.body.toUserCamerasPtzSimplePutParams
import io.swagger.server.network.models.body.toUserCamerasPublicationPostParams
import io.swagger.server.network.models.body.toUserCamerasZoneRulesTriggerPostParams
import io.swagger.server.network.models.body.toZoneRule
import io.swagger.server.rxapi.UsercamerasApi

import javax.inject.Inject

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

/**
 * Repository that calls the user cameras API and maps its responses to the app's model types.
 */
class UserCamerasApiRepositoryImpl @Inject constructor(
        val api: UsercamerasApi
) : UserCamerasApiRepository {

    /**
     * The map step runs once for each value the api stream emits. If the request fails, map is
     * skipped and the error goes straight to the subscriber. A mapper that throws also turns into
     * onError, because RxJava's map catches it.
     */
    override fun deleteCamera(cameraUid: String): Observable<ResponseOkType> {
        return api.userCamerasDelete(cameraUid).map { it.toResponseOkType() }
    }

    /**
     * since and till are nullable and forwarded as they are, so a caller can leave either bound
     * open by passing null. Nothing here checks that since comes before till.
     */
    override fun deleteEstoreFragments(
            cameraUid: String,
            since: Double?,
            till: Double?
    ): Observable<ResponseOkType> {
        return api.userCamerasEstoreFragmentsDelete(cameraUid, since, till).map { it.toResponseOkType() }
    }

    /**
     * Uses the same toUserCamerasModeGetResponseType mapper as userCamerasRecordingModeGet, so
     * both return the same model type; this variant takes no stream argument.
     */
    override fun getUserCameraMode(cameraUid: String): Observable<UserCamerasModeGetResponseType> {
        return api.userCamerasModeGet(cameraUid).map { it.toUserCamerasModeGetResponseType() }
    }

    /**
     * stream is optional. A null is forwarded to the api call as is, and the repository does not
     * pick a default.
     */
    override fun getUserCamerasEncodingSchema(
            cameraUid: String,
            stream: Int?
    ): Observable<GetUserCamerasEncodingSchemaResponseType> {
        return api.getUserCamerasEncodingSchema(cameraUid, stream)
                .map { it.toGetUserCamerasEncodingSchemaResponseType() }
    }

    /**
     * mapTo is imported from both the models and the body packages. Kotlin picks the extension
     * whose receiver matches the api's response type, and its result must match the declared
     * return type.
     */
    override fun getUserCamerasEncodingSchemaPreset(cameraUid: String): Observable<UserCamerasEncodingSchemaPresetGetResponseType> {
        return api.userCamerasEncodingSchemaPresetGet(cameraUid).map { it.mapTo() }
    }

    /**
     * Returns the same UserCamerasEncodingTimeSettingsParamsType that
     * putUserCamerasEncodingTimeSettings accepts, so a caller can read, edit and send the object
     * back. Reads go through api.userCamerasTimeSettingsGet, while writes go through
     * userCamerasEncodingTimeSettingsUpdate.
     */
    override fun getUserCamerasEncodingTimeSettings(
            cameraUid: String
    ): Observable<UserCamerasEncodingTimeSettingsParamsType> {
        return api.userCamerasTimeSettingsGet(cameraUid).map {
            it.mapTo()
        }
    }

    /**
     * Pairs with putUserCamerasFocusSettings, which takes the separate
     * PutUserCamerasFocusSettingsBodyType, so this response cannot be passed back to it directly.
     */
    override fun getUserCamerasFocusSettings(
            cameraUid: String
    ): Observable<GetUserCamerasFocusSettingsResponseType> {
        return api.getUserCamerasFocusSettings(cameraUid).map { it.toGetUserCamerasFocusSettingsResponseType() }
    }

    /**
     * Pairs with putUserCamerasImageSettings, whose body is converted by the generic mapTo rather
     * than a named converter.
     */
    override fun getUserCamerasImageSettings(
            cameraUid: String
    ): Observable<GetUserCamerasImageSettingsResponseType> {
        return api.getUserCamerasImageSettings(cameraUid).map { it.toGetUserCamerasImageSettingsResponseType() }
    }

    /**
     * Read half of the V2 line-crossing trigger pair. Writes go through
     * putUserCamerasLineCrossingTriggerSettingsV2 with its own body type.
     */
    override fun getUserCamerasLineCrossingTriggerSettingsV2(
            cameraUid: String
    ): Observable<GetUserCamerasLineCrossingTriggerResponseType> {
        return api.getUserCamerasLineCrossingTriggerSettingsV2(cameraUid)
                .map { it.toGetUserCamerasLineCrossingTriggerResponseType() }
    }

    /**
     * Returns the type that putUserCamerasMicrophoneModeSettings accepts, so a read value can be
     * sent back. The optional stream is forwarded only on this read; the put call has no stream
     * argument.
     */
    override fun getUserCamerasMicrophoneModeSettings(
            cameraUid: String,
            stream: Int?
    ): Observable<UserCamerasMicrophoneModeParamsType> {
        return api.userCamerasMicrophoneModeGet(cameraUid, stream).map { it.mapTo() }
    }

    /**
     * Read half of the V2 PIR trigger pair, mapped by its own named converter rather than mapTo.
     */
    override fun getUserCamerasPirTriggerSettingsV2(
            cameraUid: String
    ): Observable<GetUserCamerasPirTriggerResponseType> {
        return api.getUserCamerasPirTriggerSettingsV2(cameraUid)
                .map { it.toGetUserCamerasPirTriggerResponseType() }
    }

    /**
     * Read half of the V2 sound trigger pair. Writes go through
     * putUserCamerasSoundTriggerSettingsV2 with PutUserCamerasSoundTriggerBodyType.
     */
    override fun getUserCamerasSoundTriggerSettingsV2(
            cameraUid: String
    ): Observable<GetUserCamerasSoundTriggerResponseType> {
        return api.getUserCamerasSoundTriggerSettingsV2(cameraUid)
                .map { it.toGetUserCamerasSoundTriggerResponseType() }
    }

    /**
     * Reads the watermark preset through mapTo. The write counterpart, putWatermarkSchemaPreset,
     * takes a separate update-params type.
     */
    override fun getWatermarkSchemaPreset(
            cameraUid: String
    ): Observable<UserCamerasWatermarkSchemaPresetGetResponseType> {
        return api.userCamerasWatermarkSchemaPresetGet(cameraUid)
                .map { it.mapTo() }
    }

    /**
     * Takes only cameraUid and no event selection. Contrast userCamerasEstoreEventSoftDeletePost,
     * which sends a UserCamerasAlarmEventSoftDeletePostParams body.
     */
    override fun postDeleteAllEstoreEvents(cameraUid: String): Observable<ResponseOkType> {
        return api.userCamerasEstoreEventDeleteAllPost(cameraUid).map { it.toResponseOkType() }
    }

    /**
     * body.mapTo() is evaluated as an argument while this method runs, before any stream exists. A
     * conversion failure is therefore thrown to the caller directly instead of arriving as
     * onError; the same holds for every body converter below.
     */
    override fun putUserCamerasEncodingSchemaPreset(
            cameraUid: String,
            body: UserCamerasEncodingSchemaPresetUpdateParamsType
    ): Observable<ResponseOkType> {
        return api.userCamerasEncodingSchemaPresetUpdate(cameraUid, body.mapTo())
                .map { it.toResponseOkType() }
    }

    /**
     * Accepts the same object type that getUserCamerasEncodingTimeSettings returns, and converts
     * it with mapTo before the call.
     */
    override fun putUserCamerasEncodingTimeSettings(
            cameraUid: String,
            body: UserCamerasEncodingTimeSettingsParamsType
    ): Observable<ResponseOkType> {
        return api.userCamerasEncodingTimeSettingsUpdate(cameraUid, body.mapTo())
                .map { it.toResponseOkType() }
    }

    /**
     * The body is converted eagerly by toPutUserCamerasFocusSettingsBody, and only the ok reply is
     * mapped. No settings are returned, so callers wanting the new values must read them again.
     */
    override fun putUserCamerasFocusSettings(
            cameraUid: String,
            body: PutUserCamerasFocusSettingsBodyType
    ): Observable<ResponseOkType> {
        return api.putUserCamerasFocusSettings(cameraUid, body.toPutUserCamerasFocusSettingsBody())
                .map { it.toResponseOkType() }
    }

    /**
     * The image settings body goes through mapTo, resolved by its receiver type
     * PutUserCamerasImageSettingsBodyType.
     */
    override fun putUserCamerasImageSettings(
            cameraUid: String,
            body: PutUserCamerasImageSettingsBodyType
    ): Observable<ResponseOkType> {
        return api.putUserCamerasImageSettings(cameraUid, body.mapTo())
                .map { it.toResponseOkType() }
    }

    /**
     * Write half of the V2 line-crossing pair. It has a dedicated body converter and returns only
     * ResponseOkType.
     */
    override fun putUserCamerasLineCrossingTriggerSettingsV2(
            cameraUid: String,
            body: PutUserCamerasLineCrossingTriggerBodyType
    ): Observable<ResponseOkType> {
        return api.putUserCamerasLineCrossingTriggerSettingsV2(
                cameraUid,
                body.toPutUserCamerasLineCrossingTriggerBody()
        )
                .map { it.toResponseOkType() }
    }

    /**
     * Sends the same params type that getUserCamerasMicrophoneModeSettings returns, without a
     * stream argument.
     */
    override fun putUserCamerasMicrophoneModeSettings(
            cameraUid: String,
            body: UserCamerasMicrophoneModeParamsType
    ): Observable<ResponseOkType> {
        return api.userCamerasMicrophoneModePut(cameraUid, body.mapTo()).map { it.toResponseOkType() }
    }

    /**
     * Converts the PIR body with toPutUserCamerasPirTriggerBody before calling the V2 endpoint.
     */
    override fun putUserCamerasPirTriggerSettingsV2(
            cameraUid: String,
            body: PutUserCamerasPirTriggerBodyType
    ): Observable<ResponseOkType> {
        return api.putUserCamerasPirTriggerSettingsV2(cameraUid, body.toPutUserCamerasPirTriggerBody())
                .map { it.toResponseOkType() }
    }

    /**
     * Converts the sound trigger body with toPutUserCamerasSoundTriggerBody before calling the V2
     * endpoint.
     */
    override fun putUserCamerasSoundTriggerSettingsV2(
            cameraUid: String,
            body: PutUserCamerasSoundTriggerBodyType
    ): Observable<ResponseOkType> {
        return api.putUserCamerasSoundTriggerSettingsV2(cameraUid, body.toPutUserCamerasSoundTriggerBody())
                .map { it.toResponseOkType() }
    }

    /**
     * Converts the watermark update params with mapTo. The reply is reduced to ResponseOkType.
     */
    override fun putWatermarkSchemaPreset(
            cameraUid: String,
            body: UserCamerasWatermarkSchemaPresetUpdateParamsType
    ): Observable<ResponseOkType> {
        return api.userCamerasWatermarkSchemaPresetUpdate(cameraUid, body.mapTo())
                .map { it.toResponseOkType() }
    }

    /**
     * Unlike userCamerasEstoreEventsGet, every filter here is non-null, so callers must supply
     * since, till, both CSV lists, paging and sortOrder on each call. The arguments keep the api's
     * order.
     */
    override fun userBookmarksIndex(
            since: Double,
            till: Double,
            cameraUids: CollectionFormats.CSVParams,
            cameraGroups: CollectionFormats.CSVParams,
            page: Int,
            perPage: Int,
            sortOrder: String
    ): Observable<UserBookmarksIndexResponseType>
            = api.userBookmarksIndex(since, till, cameraUids, cameraGroups, page, perPage, sortOrder).map { it.toUserBookmarksIndexResponseType() }

    /**
     * Converts the baked-files params eagerly and returns only an ok reply.
     */
    override fun userCamerasBakedFilesCreate(
            cameraUid: String,
            body: UserCamerasBakedFilesCreateParamsType
    ): Observable<ResponseOkType> {
        return api.userCamerasBakedFilesCreate(cameraUid, body.toUserCamerasBakedFilesCreateParams())
                .map { it.toResponseOkType() }
    }

    /**
     * Fetches a CDN token for one camera and maps it into the app's token response type.
     */
    override fun userCamerasCdnTokenGet(
            cameraUid: String
    ): Observable<UserCamerasCdnTokenGetResponseType>
            = api.userCamerasCdnTokenGet(cameraUid).map { it.toUserCamerasCdnTokenGetResponseType() }

    /**
     * remoteStorage is nullable and forwarded unchanged. It uses the same
     * toResponseCamerasFragmentsGetType mapper as userCamerasEstoreFragmentsGet, so both return
     * ResponseCamerasFragmentsGetType.
     */
    override fun userCamerasDvrFragmentsGet(
            cameraUid: String,
            since: Double?,
            till: Double?,
            remoteStorage: Boolean?
    ): Observable<ResponseCamerasFragmentsGetType>
            = api.userCamerasDvrFragmentsGet(cameraUid, since, till, remoteStorage).map { it.toResponseCamerasFragmentsGetType() }

    /**
     * Takes no arguments and is not tied to a camera.
     */
    override fun userCamerasEstoreEventKindsIndex(

    ): Observable<UserCamerasEstoreEventKindsIndexResponseType>
            = api.userCamerasEstoreEventKindsIndex().map { it.toUserCamerasEstoreEventKindsIndexResponseType() }

    /**
     * All filters are nullable and passed through in the api's order. cameraUids, cameraGroups,
     * kinds and sources share the type CSVParams, so swapping two of them would still compile but
     * filter on the wrong field.
     */
    override fun userCamerasEstoreEventsGet(
            since: Double?,
            till: Double?,
            cameraUids: CollectionFormats.CSVParams?,
            cameraGroups: CollectionFormats.CSVParams?,
            kinds: CollectionFormats.CSVParams?,
            sources: CollectionFormats.CSVParams?,
            page: Int?,
            perPage: Int?,
            sortOrder: String?
    ): Observable<UserCamerasEstoreEventsGetResponseType>
            = api.userCamerasEstoreEventsGet(since, till, cameraUids, cameraGroups, kinds, sources, page, perPage, sortOrder).map { it.toUserCamerasEstoreEventsGetResponseType() }

    /**
     * Same result type and mapper as userCamerasDvrFragmentsGet, but it has no remoteStorage
     * argument.
     */
    override fun userCamerasEstoreFragmentsGet(
            cameraUid: String,
            since: Double?,
            till: Double?
    ): Observable<ResponseCamerasFragmentsGetType>
            = api.userCamerasEstoreFragmentsGet(cameraUid, since, till).map { it.toResponseCamerasFragmentsGetType() }

    /**
     * Returns a Single, so the subscriber gets exactly one mapped value or an error.
     */
    override fun userCamerasEstoreFragmentsLastGet(
            cameraUid: String
    ): Single<UserCamerasFragmentsLastGetResponseType>
            = api.userCamerasEstoreFragmentsLastGet(cameraUid).map { it.toUserCamerasFragmentsLastGetResponseType() }

    /**
     * Returns a Single. cameraUids, tags and cameraGroups are CSVParams while names is a plain
     * String, and the nine arguments must stay in this order to line up with the api call.
     */
    override fun userCamerasIndexV2(
            mode: String?,
            cameraUids: CollectionFormats.CSVParams?,
            favorite: Boolean?,
            kind: String?,
            tags: CollectionFormats.CSVParams?,
            page: Int?,
            perPage: Int?,
            names: String?,
            cameraGroups: CollectionFormats.CSVParams?
    ): Single<UserCamerasIndexResponseType>
            = api.userCamerasIndexV2(mode, cameraUids, favorite, kind, tags, page, perPage, names, cameraGroups).map { it.toUserCamerasIndexResponseType() }

    /**
     * Converts the invite params eagerly and maps the reply into
     * UserCamerasInvitesCreateResponseType rather than a plain ok.
     */
    override fun userCamerasInvitesCreate(
            cameraUid: String,
            body: UserCamerasInvitesCreateParamsType
    ): Observable<UserCamerasInvitesCreateResponseType>
            = api.userCamerasInvitesCreate(cameraUid, body.toUserCamerasInvitesCreateParams()).map { it.toUserCamerasInvitesCreateResponseType() }

    /**
     * Lists the invites for one camera. Entries are removed through userCamerasInvitesDelete.
     */
    override fun userCamerasInvitesIndex(cameraUid: String
    ): Observable<UserCamerasInvitesIndexResponseType>
            = api.userCamerasInvitesIndex(cameraUid).map { it.toUserCamerasInvitesIndexResponseType() }

    /**
     * Counterpart of userCamerasKeepLowTrafficLivePost. It returns only ResponseOkType, whereas
     * the post returns its own response type.
     */
    override fun userCamerasKeepLowTrafficLiveDelete(
        cameraUid: String
    ): Observable<ResponseOkType>
            = api.userCamerasKeepLowTrafficLiveDelete(cameraUid).map { it.toResponseOkType() }

    /**
     * The reply is mapped into UserCamerasKeepLowTrafficLivePostResponseType. The matching delete
     * is userCamerasKeepLowTrafficLiveDelete.
     */
    override fun userCamerasKeepLowTrafficLivePost(
            cameraUid: String
    ): Observable<UserCamerasKeepLowTrafficLivePostResponseType>
            = api.userCamerasKeepLowTrafficLivePost(cameraUid).map { it.toUserCamerasKeepLowTrafficLivePostResponseType() }

    /**
     * Converts the low-traffic params with toUserCamerasLowTrafficPutParams before the call.
     */
    override fun userCamerasLowTrafficPut(
            cameraUid: String,
            body: UserCamerasLowTrafficPutParamsType
    ): Observable<ResponseOkType>
            = api.userCamerasLowTrafficPut(cameraUid, body.toUserCamerasLowTrafficPutParams()).map { it.toResponseOkType() }

    /**
     * The mapper named toUserCamerasMotionTriggersPutType turns the read response into the params
     * type that userCamerasMotionTriggersPut takes. This allows a read, edit and write round trip.
     */
    override fun userCamerasMotionTriggersGet(
            cameraUid: String
    ): Observable<UserCamerasMotionTriggersParamsType>
            = api.userCamerasMotionTriggersGet(cameraUid).map { it.toUserCamerasMotionTriggersPutType() }

    /**
     * Sends the object that userCamerasMotionTriggersGet produces, converted back by
     * toUserCamerasMotionTriggersPut.
     */
    override fun userCamerasMotionTriggersPut(
            cameraUid: String,
            body: UserCamerasMotionTriggersParamsType
    ): Observable<ResponseOkType>
            = api.userCamerasMotionTriggersPut(cameraUid, body.toUserCamerasMotionTriggersPut()).map { it.toResponseOkType() }

    /**
     * Reads ownership for one camera. Changes go through userCamerasOwnershipSet with
     * CameraOwnershipParams.
     */
    override fun userCamerasOwnershipGet(
            cameraUid: String
    ): Observable<UserCamerasOwnershipGetResponseType>
            = api.userCamerasOwnershipGet(cameraUid).map { it.toUserCamerasOwnershipGetResponseType() }

    /**
     * Converts CameraOwnershipParams with toCameraOwnership eagerly and returns only an ok reply.
     */
    override fun userCamerasOwnershipSet(
            cameraUid: String,
            body: CameraOwnershipParams
    ): Observable<ResponseOkType>
            = api.userCamerasOwnershipSet(cameraUid, body.toCameraOwnership()).map { it.toResponseOkType() }

    /**
     * Reads PTZ lock status. The lock is changed through userCamerasPtzLockPut, which completes
     * without a value.
     */
    override fun userCamerasPtzLockStatusGet(
        cameraUid: String
    ): Observable<UserCamerasPtzLockStatusGetResponseType>
            = api.userCamerasPtzLockStatusGet(cameraUid).map { it.toUserCamerasPtzLockStatusGetResponseType() }

    /**
     * A single mapper, toUserCamerasPtzPosition, yields the whole UserCamerasPtzPositions value
     * for each emitted response.
     */
    override fun userCamerasPtzPositionsIndex(
            cameraUid: String
    ): Observable<UserCamerasPtzPositions>
            = api.userCamerasPtzPositionsIndex(cameraUid).map { it.toUserCamerasPtzPosition() }

    /**
     * Read half of the publication pair, mapped by toUserCamerasPublicationGetResponseType.
     */
    override fun userCamerasPublicationGet(
        cameraUid: String
    ): Observable<UserCamerasPublicationGetResponseType>
            = api.userCamerasPublicationGet(cameraUid).map { it.toUserCamerasPublicationGetResponseType() }

    /**
     * Maps its reply with the same converter as userCamerasPublicationGet. The caller therefore
     * gets a value of the same shape as a read, not a plain ok.
     */
    override fun userCamerasPublicationPost(
            cameraUid: String,
            body: UserCamerasPublicationPostParamsType
    ): Observable<UserCamerasPublicationGetResponseType>
            = api.userCamerasPublicationPost(cameraUid, body.toUserCamerasPublicationPostParams()).map { it.toUserCamerasPublicationGetResponseType() }

    /**
     * The body is already the api's model type, from io.swagger.server.model, so it is passed
     * without conversion. Only the reply is mapped.
     */
    override fun userCamerasPushToTalkPost(
            cameraUid: String,
            body: UserCamerasPushToTalkPostParams
    ): Observable<UserCamerasPushToTalkPostType>
            = api.userCamerasPushToTalkPost(cameraUid, body).map { it.toUserCamerasPushToTalkPostType() }

    /**
     * Unlike getUserCameraMode, this call forwards an optional stream. Both map into
     * UserCamerasModeGetResponseType.
     */
    override fun userCamerasRecordingModeGet(
            cameraUid: String,
            stream: Int?
    ): Observable<UserCamerasModeGetResponseType> = api.userCamerasRecordingModeGet(cameraUid, stream)
            .map { it.toUserCamerasModeGetResponseType() }

    /**
     * Converts the app-side mode params with toUserCamerasModePutParams. Compare
     * userCamerasModePut, which takes the api model type directly.
     */
    override fun userCamerasRecordingModePut(
            cameraUid: String,
            body: UserCamerasModePutParamsType
    ): Observable<ResponseOkType> = api.userCamerasRecordingModePut(cameraUid, body.toUserCamerasModePutParams())
            .map { it.toResponseOkType() }

    /**
     * Maps the streamer token reply into the app's token response type.
     */
    override fun userCamerasStreamerTokenGet(
            cameraUid: String
    ): Observable<UserCamerasStreamerTokenGetResponseType>
            = api.userCamerasStreamerTokenGet(cameraUid).map { it.toUserCamerasStreamerTokenGetResponseType() }

    /**
     * Lists user shares for one camera. Entries are removed through userCamerasUserSharesDelete.
     */
    override fun userCamerasUserSharesGet(
            cameraUid: String
    ): Observable<UserCamerasUserSharesGetResponseType>
            = api.userCamerasUserSharesGet(cameraUid).map { it.toUserCamerasUserSharesGetResponseType() }

    /**
     * Converts ZoneRuleType with toZoneRule eagerly. The reply type is shared with
     * userCamerasZoneRulesPatch.
     */
    override fun userCamerasZoneRulesCreate(cameraUid: String,
                                            body: ZoneRuleType): Observable<UserCamerasZoneRulesCreateResponseType> =
            api.userCamerasZoneRulesCreate(cameraUid, body.toZoneRule()).map { it.toUserCamerasZoneRulesCreateResponseType() }

    /**
     * Lists the zone rules for one camera, mapped into UserCamerasZoneRulesIndexResponseType.
     */
    override fun userCamerasZoneRulesIndex(cameraUid: String
    ): Observable<UserCamerasZoneRulesIndexResponseType>
            = api.userCamerasZoneRulesIndex(cameraUid).map { it.toUserCamerasZoneRulesIndexResponseType() }

    /**
     * id comes before cameraUid here and in userCamerasZoneRulesTriggerPost and
     * userCamerasZoneRulesDestroy. Since both are Strings, swapping them compiles silently.
     */
    override fun userCamerasZoneRulesPatch(
            id: String,
            cameraUid: String,
            body: ZoneRuleType
    ): Observable<UserCamerasZoneRulesCreateResponseType>
            = api.userCamerasZoneRulesPatch(id, cameraUid, body.toZoneRule()).map { it.toUserCamerasZoneRulesCreateResponseType() }

    /**
     * Takes the same id-then-cameraUid order and converts the trigger params eagerly.
     */
    override fun userCamerasZoneRulesTriggerPost(
            id: String,
            cameraUid: String,
            body: UserCamerasZoneRulesTriggerPostParamsType
    ): Observable<ResponseOkType>
            = api.userCamerasZoneRulesTriggerPost(id, cameraUid, body.toUserCamerasZoneRulesTriggerPostParams()).map { it.toResponseOkType() }

    /**
     * Returns the api's Completable unchanged. The body is already an api model type, so nothing
     * is mapped in either direction.
     */
    override fun putUserCamerasEncodingSchema(cameraUid: String, body: PutUserCamerasEncodingSchemaRequest): Completable = api.putUserCamerasEncodingSchema(cameraUid, body)

    /**
     * Builds a one-entry body keyed "duration". For example, seconds = 30 sends {"duration": 30}.
     * There is no range check, so zero or negative values are forwarded too.
     */
    override fun requestOnDemandLiveOnlyCameraEnableLive(cameraUid: String, seconds: Int): Completable = api.userCameraPushLive(cameraUid, mapOf("duration" to seconds))

    /**
     * The body is an api model type and is passed as is. The reply is mapped by
     * toUserBookmarksCreateResponseType.
     */
    override fun userBookmarksCreate(
            cameraUid: String,
            body: UserBookmarksCreateParams
    ): Observable<UserBookmarksCreateResponseType> = api.userBookmarksCreate(cameraUid, body).map{it.toUserBookmarksCreateResponseType()}

    /**
     * Takes no cameraUid, only the body, and shares its reply mapper with userBookmarksCreate.
     */
    override fun userBookmarksCreateFrom(
            body: UserBookmarksCreateFromParams
    ): Observable<UserBookmarksCreateResponseType> = api.userBookmarksCreateFrom(body).map { it.toUserBookmarksCreateResponseType() }

    /**
     * bookmarkId is nullable and forwarded unchanged. The repository does not reject null.
     */
    override fun userBookmarksDelete(bookmarkId: String?
    ): Observable<ResponseOkType> = api.userBookmarksDelete(bookmarkId).map { it.toResponseOkType() }

    /**
     * Returns a Single, so the subscriber gets one ok value or an error. bookmarkId may be null,
     * as in userBookmarksDelete.
     */
    override fun userBookmarksUpdate(
            bookmarkId: String?,
            body: UserBookmarksUpdateParamsType
    ): Single<ResponseOkType>
            = api.userBookmarksUpdate(bookmarkId, body.toUserBookmarksUpdateParams()).map { it.toResponseOkType() }

    /**
     * Only the body is converted, through mapTo. The api's UserCamerasAttachResponse is returned
     * without a map step.
     */
    override fun userCamerasAttach(
            body: UserCamerasAttachParamsType)
            : Observable<UserCamerasAttachResponse>
            = api.userCamerasAttach(body.mapTo())

    /**
     * Takes only cameraUid and maps the reply to ResponseOkType.
     */
    override fun userCamerasEmitKeyFramePost(cameraUid: String): Observable<ResponseOkType>
            = api.userCamerasEmitKeyFramePost(cameraUid).map { it.toResponseOkType() }

    /**
     * The soft-delete params are api model types and pass through unconverted.
     */
    override fun userCamerasEstoreEventSoftDeletePost(
            cameraUid: String,
            body: UserCamerasAlarmEventSoftDeletePostParams
    ): Observable<ResponseOkType>
            = api.userCamerasEstoreEventSoftDeletePost(cameraUid, body).map { it.toResponseOkType() }

    /**
     * inviteId is nullable and forwarded as is. The ids come from userCamerasInvitesIndex.
     */
    override fun userCamerasInvitesDelete(cameraUid: String,
                                          inviteId: Int?): Observable<ResponseOkType>
            = api.userCamerasInvitesDelete(cameraUid, inviteId).map { it.toResponseOkType() }

    /**
     * Both the body and the UserCamerasListStoredIntervalsResponse pass through with no mapping.
     */
    override fun userCamerasListStoredIntervals(
            cameraUid: String,
            body: UserCamerasListStoredIntervalsParams
    ): Observable<UserCamerasListStoredIntervalsResponse>
            = api.userCamerasListStoredIntervals(cameraUid, body)

    /**
     * Returns the api's Completable directly, so the subscriber sees only completion or an error.
     */
    override fun userCamerasMemoryCardFormatPost(cameraUid: String
    ): Completable
            = api.userCamerasMemoryCardFormatPost(cameraUid)

    /**
     * Takes the api model UserCamerasModePutParams unconverted, unlike
     * userCamerasRecordingModePut.
     */
    override fun userCamerasModePut(
            cameraUid: String,
            body: UserCamerasModePutParams
    ): Observable<ResponseOkType>
            = api.userCamerasModePut(cameraUid, body).map { it.toResponseOkType() }

    /**
     * The focus params are converted eagerly, and the api's Completable is returned as is.
     */
    override fun userCamerasPtzFocusPut(
            cameraUid: String,
            body: UserCamerasPtzFocusPutParamsType
    ): Completable
            = api.userCamerasPtzFocusPut(cameraUid, body.toUserCamerasPtzFocusPutParams())

    /**
     * Converts the lock params and returns the api's Completable. The current lock state is read
     * through userCamerasPtzLockStatusGet.
     */
    override fun userCamerasPtzLockPut(
        cameraUid: String,
        body: UserCamerasPtzLockPutParamsType
    ): Completable
            = api.userCamerasPtzLockPut(cameraUid, body.toUserCamerasPtzLockPutParams())

    /**
     * ignoreElements drops every value the api stream emits and keeps only its completion or
     * error, which yields the Completable.
     */
    override fun userCamerasPtzPositionPut(
            cameraUid: String,
            params: UserCamerasPtzPositionPutParams
    ): Completable
            = api.userCamerasPtzPositionPut(cameraUid, params).ignoreElements()

    /**
     * Converts the position params eagerly. The api call already returns a Completable.
     */
    override fun userCamerasPtzPositionsCreate(
            cameraUid: String,
            body: UserCamerasPtzPositionsCreateParamsType
    ): Completable
            = api.userCamerasPtzPositionsCreate(cameraUid, body.toUserCamerasPtzPositionsCreateParams())

    /**
     * ignoreElements discards the delete reply so callers see only completion or an error.
     */
    override fun userCamerasPtzPositionsDelete(
            cameraUid: String,
            posId: Int
    ): Completable
            = api.userCamerasPtzPositionsDelete(cameraUid, posId).ignoreElements()

    /**
     * Converts the simple PTZ params and passes the api's Completable through.
     */
    override fun userCamerasPtzSimplePut(
            cameraUid: String,
            body: UserCamerasPtzSimplePutParamsType
    ): Completable
            = api.userCamerasPtzSimplePut(cameraUid, body.toUserCamerasPtzSimplePutParams())

    /**
     * Returns the api's Completable directly. It is the removal counterpart of
     * userCamerasPublicationPost.
     */
    override fun userCamerasPublicationDelete(cameraUid: String
    ): Completable
            = api.userCamerasPublicationDelete(cameraUid)

    /**
     * The update body is an api model type and goes through unconverted. Only the reply is mapped.
     */
    override fun userCamerasUpdate(cameraUid: String,
                                   body: UserCamerasUpdateBody): Observable<ResponseOkType>
            = api.userCamerasUpdate(cameraUid, body).map { it.toResponseOkType() }

    /**
     * userShareId is nullable and forwarded unchanged. The ids come from userCamerasUserSharesGet.
     */
    override fun userCamerasUserSharesDelete(cameraUid: String,
                                             userShareId: Int?): Observable<ResponseOkType>
            = api.userCamerasUserSharesDelete(cameraUid, userShareId).map { it.toResponseOkType() }

    /**
     * Uses the same id-then-cameraUid order as userCamerasZoneRulesPatch and maps the reply to
     * ResponseOkType.
     */
    override fun userCamerasZoneRulesDestroy(
            id: String,
            cameraUid: String
    ): Observable<ResponseOkType>
            = api.userCamerasZoneRulesDestroy(id, cameraUid).map { it.toResponseOkType() }
}
