/*
 * Implements CameraPtzApi on top of CamerasService. Direction and button input is mapped to
 * PtzControlData, each emitted as a one-item stream, while network calls lock, move, focus and
 * store positions on a camera given by its uid. Before some writes, checkPtzAvailable reads the
 * lock status, fails with LockException if another user holds control and takes the lock when it
 * is free; putPtzSettings and moveWithSpeed chain their request after it. A null camera uid
 * becomes an error stream rather than a thrown exception, and error texts come from
 * ResourceProvider2. setPlaybackState gates controls on permission, camera type and playback
 * state.
 */
package unnamed

import io.reactivex.BackpressureStrategy
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import io.swagger.server.model.UserCamerasPtzPositionPutParams
import io.swagger.server.network.models.CameraType
import io.swagger.server.network.models.FocusSettingsStructType
import io.swagger.server.network.models.ImageSettingsStructType
import io.swagger.server.network.models.ImageSettingsStructType.FlipStyleEnumType
import io.swagger.server.network.models.UserCamerasPtzPositions
import io.swagger.server.network.models.body.UserCamerasPtzFocusPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzLockPutParamsType.LockActionEnum
import io.swagger.server.network.models.body.UserCamerasPtzPositionsCreateParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType
import io.swagger.server.network.models.body.UserCamerasPtzSimplePutParamsType.PtzActionEnum

import retrofit2.HttpException
import ru.quadenex.vckit.utils.orFalse

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.data.exception.local.ptz.CameraNoPtzException
import ru.quadenex.videocomfort.data.exception.local.ptz.EmptyCameraPositionNameException
import ru.quadenex.videocomfort.data.exception.local.ptz.LockException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzNoLiveException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzNoPlayException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzPermissionException
import ru.quadenex.videocomfort.data.exception.local.ptz.PtzWaitException
import ru.quadenex.videocomfort.screens.video.ptz.DirectionalView.OnDirectionListener.PtzDirection
import ru.quadenex.videocomfort.screens.video.ptz.PtzControlPanel.PtzListener.PtzUpdown

/**
 * enabledPtz is read only by setPlaybackState, where false fails before any camera check.
 */
class PtzInteractor(
    private val ptzRepository: CamerasService,
    private val resourcesProvider: ResourceProvider2,
    private val enabledPtz: Boolean,
) : CameraPtzApi {
    /**
     * Makes no request: it emits one PtzControlData and completes. Left buttons carry the new tilt
     * value with no move action, and right buttons become a zoom action sent as a click; for
     * example, RIGHT_PLUS gives move ZOOMIN, isPtzClick true and tiltValue null.
     */
    override fun moveTilt(newValue: Int, from: PtzUpdown): Flowable<PtzControlData> {
        return Flowable.create({ emitter ->
            when (from) {
                // Both left buttons build the same data, so only newValue tells them apart and the
                // sign of the step is not passed on.
                PtzUpdown.LEFT_MINUS, PtzUpdown.LEFT_PLUS ->
                    PtzControlData(move = null, isPtzClick = null, tiltValue = newValue)

                PtzUpdown.RIGHT_MINUS ->
                    PtzControlData(move = PtzActionEnum.ZOOMOUT, isPtzClick = true, tiltValue = null)

                PtzUpdown.RIGHT_PLUS ->
                    PtzControlData(move = PtzActionEnum.ZOOMIN, isPtzClick = true, tiltValue = null)
            }.also(emitter::onNext)
            // Completing right after the single onNext keeps the Flowable finite, so the BUFFER
            // strategy never holds more than one item.
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Any string other than the two known ones falls back to zoomValue 1, so an unrecognised value
     * behaves like focus_in.
     */
    override fun zoom(ptzZoom: String): Flowable<PtzControlData> {
        return Flowable.create({ emitter ->
            when (ptzZoom) {
                "focus_in" -> PtzControlData(isPtzClick = true, zoomValue = 1)
                "focus_out" -> PtzControlData(isPtzClick = true, zoomValue = -1)
                else -> PtzControlData(isPtzClick = true, zoomValue = 1)
            }.also(emitter::onNext)
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * A null uid returns the missing-uid error without a request; a response without imageSettings
     * throws inside map, so subscribers receive it through onError.
     */
    override fun getUserCamerasImageSettings(cameraUid: String?): Observable<ImageSettingsStructType> {
        return cameraUid
            ?.let { uid ->
                ptzRepository.getUserCamerasImageSettings(uid)
                    .map {
                        it.imageSettings
                            ?: throw IllegalStateException(
                                resourcesProvider.getString(
                                    R.string.ptz_image_settings_mock_exception
                                )
                            )
                    }
            }
            ?: missingCameraUidSingle()
    }

    /**
     * The emitted Boolean is the result of checkPtzAvailable, true when this call took the lock;
     * it is not a result of the move itself, which only has to complete.
     */
    override fun putPtzSettings(
        cameraUid: String?,
        body: UserCamerasPtzSimplePutParamsType,
    ): Observable<Boolean> {
        return cameraUid
            ?.let { uid ->
                checkPtzAvailable(cameraUid = uid).flatMapSingle { isAvailable ->
                    ptzRepository
                        .userCamerasPtzSimplePut(uid, body)
                        .onErrorResumeNext { throwable ->
                            // HTTP 422 means the PTZ control is held by someone else
                            Completable.error(
                                if (throwable is HttpException && throwable.code() == 422) {
                                    // Only a 422 becomes LockException with the localized message;
                                    // every other error, including other HTTP codes, passes on
                                    // unchanged.
                                    LockException(
                                        resourcesProvider.getString(
                                            R.string.ptz_lock_exception_message
                                        )
                                    )
                                } else {
                                    throwable
                                }
                            )
                        }
                        .toSingleDefault(isAvailable)
                }
            }
            ?: missingCameraUidSingle()
    }

    /**
     * Changes no focus: it reads the camera's focus settings and emits true only when the mode is
     * MANUAL and the caller says manual focus is available; any other or missing mode yields
     * false.
     */
    override fun setManualFocus(
        cameraUid: String?,
        isManualFocusAvailable: Boolean,
    ): Observable<Boolean> {
        return cameraUid
            ?.let { uid ->
                ptzRepository.getUserCamerasFocusSettings(cameraUid = uid).map {
                    val isManualFocus = it.focusSettings != null &&
                        it.focusSettings?.mode == FocusSettingsStructType.ModeEnum.MANUAL

                    isManualFocus && isManualFocusAvailable
                }
            }
            ?: missingCameraUidSingle()
    }

    /**
     * Sends UNLOCK straight away; unlike stopMovement, it does not read the lock status first.
     */
    override fun resetPtz(cameraUid: String?): Completable {
        return cameraUid
            ?.let {
                val body = UserCamerasPtzLockPutParamsType().apply {
                    lockAction = LockActionEnum.UNLOCK
                }
                ptzRepository.userCamerasPtzLockPut(it, body)
            }
            ?: missingCameraUidError()
    }

    /**
     * Emits no data. It completes only when every condition allows control, and otherwise fails
     * with the first failing reason in this order: permission, PTZ capability, live, playing,
     * waiting.
     */
    override fun setPlaybackState(
        cameraType: CameraType,
        live: Boolean,
        play: Boolean,
        wait: Boolean,
    ): Completable {
        return Completable.create { emitter ->
            val ptz = cameraType.isPtz

            // Exceptions thrown in the create block reach subscribers as onError, so when no
            // branch matches, control falls through to onComplete.
            when {
                !enabledPtz -> throw PtzPermissionException()
                // A camera with an rtspUrl counts as having no PTZ even when isPtz is true, which
                // gives CameraNoPtzException.
                !ptz || cameraType.rtspUrl != null -> throw CameraNoPtzException()
                !live -> throw PtzNoLiveException()
                !play -> throw PtzNoPlayException()
                wait -> throw PtzWaitException()
            }

            emitter.onComplete()
        }
    }

    /**
     * Makes no request: the direction is first mirrored by flipStyle and then mapped to a click
     * action, with CENTER sent as REWIND.
     */
    override fun move(
        directionParam: PtzDirection,
        flipStyle: FlipStyleEnumType?,
    ): Flowable<PtzControlData> {
        return Flowable.create({ emitter ->
            val direction = flipDirection(directionParam, flipStyle)
            when (direction) {
                PtzDirection.UP -> PtzControlData(move = PtzActionEnum.UP, isPtzClick = true)
                PtzDirection.DOWN -> PtzControlData(move = PtzActionEnum.DOWN, isPtzClick = true)
                PtzDirection.LEFT -> PtzControlData(move = PtzActionEnum.LEFT, isPtzClick = true)
                PtzDirection.RIGHT -> PtzControlData(move = PtzActionEnum.RIGHT, isPtzClick = true)
                PtzDirection.CENTER -> PtzControlData(move = PtzActionEnum.REWIND, isPtzClick = true)
            }.also(emitter::onNext)
            emitter.onComplete()
        }, BackpressureStrategy.BUFFER)
    }

    /**
     * Sends no stop request: it only reads the lock status and fails with LockException when
     * another user holds control, completing when the camera is free or held by us.
     */
    override fun stopMovement(cameraUid: String?): Completable {
        return cameraUid?.let { uid ->
            ptzRepository
                .userCamerasPtzLockStatusGet(uid)
                .flatMapCompletable { status ->
                    if (status.lockedBy?.me == false) {
                        // Throwing inside flatMapCompletable ends the returned Completable with
                        // this error.
                        throw LockException(
                            resourcesProvider.getString(
                                R.string.ptz_lock_exception_message
                            )
                        )
                    }
                    Completable.complete()
                }
        } ?: missingCameraUidError()
    }

    /**
     * Sends direction, duration and step, nulls included, to the focus endpoint once
     * checkPtzAvailable succeeds, then emits that check's result.
     */
    override fun moveWithSpeed(
        cameraUid: String?,
        direction: Int?,
        duration: Int?,
        step: Int?,
    ): Observable<Boolean> {
        val body = UserCamerasPtzFocusPutParamsType(direction, duration, step)
        return cameraUid?.let { uid ->
            checkPtzAvailable(cameraUid = uid).flatMapSingle { ptzAvailable ->
                ptzRepository.userCamerasPtzFocusPut(cameraUid = uid, body)
                    .toSingleDefault(ptzAvailable)
            }
        } ?: missingCameraUidSingle()
    }

    /**
     * Takes a non-null uid and does not call checkPtzAvailable, so the lock is neither checked nor
     * taken here.
     */
    override fun goToPosition(cameraUid: String, idPosition: Int): Completable {
        val body = UserCamerasPtzPositionPutParams()
            .apply {
                positionId = idPosition
            }

        return ptzRepository.userCamerasPtzPositionPut(cameraUid, body)
    }

    /**
     * A null uid is reported before an empty name; either case fails as an error Completable
     * before any request, so a null uid with an empty name gives the missing-uid error.
     */
    override fun savePosition(cameraUid: String?, positionName: CharSequence?): Completable {
        return when {
            cameraUid == null -> missingCameraUidError()
            positionName.isNullOrEmpty() -> Completable.error(
                EmptyCameraPositionNameException(
                    resourcesProvider.getString(R.string.ptz_position_name_empty)
                )
            )
            else ->
                ptzRepository.userCamerasPtzPositionsCreate(
                    cameraUid,
                    UserCamerasPtzPositionsCreateParamsType()
                        .apply {
                            // positionName is non-null here because isNullOrEmpty returned false,
                            // so toString gives the entered text.
                            name = positionName.toString()
                        }
                )
        }
    }

    /**
     * Fails if the PTZ is locked by another user, otherwise locks it when free.
     * Emits true if the lock was taken by this call, false if it was already held by us.
     */
    override fun checkPtzAvailable(cameraUid: String?): Observable<Boolean> {
        // Three outcomes follow from lockedBy. If me is false, it fails. If lockedBy is present
        // with me true or null, it emits false with no request. If lockedBy is absent, it sends
        // LOCK and emits true once that request completes.
        return cameraUid?.let { uid ->
            ptzRepository
                .userCamerasPtzLockStatusGet(uid)
                .flatMapSingle { status ->
                    if (status.lockedBy?.me == false) {
                        throw LockException(
                            resourcesProvider.getString(R.string.ptz_lock_exception_message)
                        )
                    }
                    // Reaching this point means lockedBy is absent or not marked as another
                    // user's, so a LOCK request is sent only when nobody holds it.
                    status
                        .lockedBy
                        ?.let { Single.just(false) }
                        ?: UserCamerasPtzLockPutParamsType()
                            .apply { lockAction = LockActionEnum.LOCK }
                            .let { body ->
                                ptzRepository
                                    .userCamerasPtzLockPut(
                                        cameraUid = uid,
                                        body = body
                                    )
                                    .toSingleDefault(true)
                            }
                }
        } ?: missingCameraUidSingle()
    }

    /**
     * Passes straight to the repository with no lock check and no null handling of its own.
     */
    override fun userCamerasPtzPositionsDelete(
        cameraUid: String,
        posId: Int,
    ): Completable {
        return ptzRepository.userCamerasPtzPositionsDelete(cameraUid, posId)
    }

    override fun userCamerasPtzPositionsIndex(cameraUid: String): Observable<UserCamerasPtzPositions> {
        return ptzRepository.userCamerasPtzPositionsIndex(cameraUid)
    }

    // Mirrors the requested direction according to the camera image flip style
    private fun flipDirection(
        direction: PtzDirection,
        flipStyle: FlipStyleEnumType?,
    ): PtzDirection {
        // The comparison is by value string, ignoring case; a null flipStyle makes both flags
        // false, so the direction passes unchanged.
        val isCenter =
            flipStyle?.value.equals(FlipStyleEnumType.CENTER.value, ignoreCase = true).orFalse()
        val isNone =
            flipStyle?.value.equals(FlipStyleEnumType.NONE.value, ignoreCase = true).orFalse()

        return when {
            // NONE swaps up and down, and CENTER swaps left and right; for example, flipStyle NONE
            // with UP yields DOWN, while LEFT stays LEFT.
            isNone -> when (direction) {
                PtzDirection.UP -> PtzDirection.DOWN
                PtzDirection.DOWN -> PtzDirection.UP
                else -> direction
            }

            isCenter -> when (direction) {
                PtzDirection.LEFT -> PtzDirection.RIGHT
                PtzDirection.RIGHT -> PtzDirection.LEFT
                else -> direction
            }

            else -> direction
        }
    }

    /**
     * Builds the missing-argument message with the name cameraUid, for methods that return a
     * Completable.
     */
    private fun missingCameraUidError(): Completable {
        return Completable.error(
            IllegalStateException(
                resourcesProvider.getFormattedString(
                    R.string.ptz_argument_missing,
                    "cameraUid"
                )
            )
        )
    }

    /**
     * Generic so that one helper can stand in for any Observable item type, such as Boolean or
     * ImageSettingsStructType.
     */
    private fun <T> missingCameraUidSingle(): Observable<T> {
        return Observable.error(
            IllegalStateException(
                resourcesProvider.getFormattedString(
                    R.string.ptz_argument_missing,
                    "cameraUid"
                )
            )
        )
    }
}
