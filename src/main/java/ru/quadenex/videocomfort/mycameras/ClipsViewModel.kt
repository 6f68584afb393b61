/*
 * Drives the clips screen: it loads the clip list and creation limits from the two repositories,
 * merges them into a ContentState, and publishes that state or ClipsAction events to the view. The
 * field content caches the last published ContentState. Every list change, whether a load, a
 * delete or a failed retry, copies content and passes the copy through updateState, which stores
 * and publishes it together. Loading flags are published as LoadingState without touching content,
 * so the next content update still starts from the last list.
 */
package ru.quadenex.videocomfort.mycameras

import com.google.gson.Gson
import io.swagger.server.network.models.BakedFileType
import io.swagger.server.network.models.CameraType
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel
import ru.quadenex.videocomfort.data.network.response.error.ErrorResponse
import io.reactivex.android.schedulers.AndroidSchedulers
import unnamed.CameraRepository
import unnamed.ClipsViewState
import unnamed.ClipsViewState.ContentState
import unnamed.ClipsViewState.LoadingState
import unnamed.FileDownloadRepository
import io.reactivex.schedulers.Schedulers
import io.reactivex.Single
import unnamed.SingleZipper
import unnamed.subscribeIoObserveMainCompletable
import unnamed.subscribeIoObserveMainSingle

class ClipsViewModel @Inject constructor(
        private val clipInteractor: FileDownloadRepository,
        private val cameraInteractor: CameraRepository,
        private val gson: Gson
) : BaseMviViewModel<ClipsViewState, ClipsViewModel.ClipsAction>() {

    /**
     * Cached copy of the last ContentState passed to updateState; it starts empty and is also the
     * initial state, so every later copy builds on it.
     */
    private var content: ContentState = ContentState()

    override fun createInitialState(): ClipsViewState {
        return content
    }

    override fun onInit() {
        super.onInit()

        createContentState()
                .subscribeIoObserveMainSingle()
                .subscribe(this::updateState, Throwable::printStackTrace)
                .addDisposable()
    }

    /**
     * Zips the can-create flag with the remaining-clips list and folds them into a copy of the
     * current content. When clips is null, the list already held in the chosen base state is kept,
     * so onInit refreshes only the flags and counter while onClipsReceived supplies a new list.
     */
    private fun createContentState(clips: List<ClipItem>? = null): Single<ContentState> {
        return SingleZipper.instance.zip(
                observeCanCreateClips(),
                cameraInteractor.observeRemainingClips()
        ).map { (isLoadingOrCreated, clipsRemaining) ->
            val availableToCreate = isLoadingOrCreated
            val remainingClips = clipsRemaining

            // When isStateEmpty() is true, a fresh ContentState is the base instead of the cached
            // one, which drops any earlier list unless clips is passed.
            val dataState = if (isStateEmpty()) ContentState() else content
            val clipsList = clips ?: dataState.clips
            // The counter is set only when exactly one entry comes back: a one-item list gives
            // that item, while an empty list or one with two or more items gives null.
            val remainingClipsCountHolder = if (remainingClips.size != 1) null else remainingClips.first()

            dataState.copy(
                    clips = clipsList,
                    canCreateClips = availableToCreate,
                    hasCreateVideosPermission = clipInteractor.isAvailable,
                    counter = remainingClipsCountHolder
            )
        }
    }

    /**
     * True only when observeLoading emits true and clipInteractor.isAvailable also holds.
     */
    private fun observeCanCreateClips(): Single<Boolean> {
        return cameraInteractor.observeLoading().map { isLoading ->
            isCreateAvailable(isLoading)
        }
    }

    private fun isCreateAvailable(hasPermission: Boolean): Boolean {
        return hasPermission && clipInteractor.isAvailable
    }

    /**
     * Combines the can-create flag with the active cameras and navigates only when creation is
     * allowed; errors are only printed.
     */
    fun checkCanCreateClip() {
        SingleZipper.instance.zip(
                observeCanCreateClips(),
                cameraInteractor.observeActiveCameras()
        ).subscribeIoObserveMainSingle().subscribe(this::onCanCreateResult, Throwable::printStackTrace)
                .addDisposable()
    }

    /**
     * More than one camera opens the camera picker; exactly one opens creation directly, with its
     * uid under the cameraUid key; no cameras, or a single camera without a uid, does nothing.
     */
    private fun openCreateClip(cameras: List<CameraType>) {
        if (cameras.size > 1) {
            openPage(R.id.action_to_select_camera_for_create_clip)
        } else if (cameras.size == 1) {
            val uid = cameras.first().uid ?: return
            openPage(R.id.action_to_create_clip, android.os.Bundle().apply { putString("cameraUid", uid) })
        }
    }

    private fun onCanCreateResult(value: Pair<Boolean, List<CameraType>>) {
        val (isAvailable, cameras) = value

        if (isAvailable) {
            openCreateClip(cameras)
        }
    }

    /**
     * The list is filtered only after the server delete completes, and every item with that id is
     * removed; on failure the list is left as is and the error message is posted.
     */
    fun deleteClip(clipId: Int) {
        doRequestCompletable(
                clipInteractor.deleteBakedFile(clipId).subscribeIoObserveMainCompletable(),
                onComplete = {
                    val newData = content.clips.filter { item -> item.clip.id != clipId }
                    updateState(content.copy(clips = newData))
                },
                onError = { throwable -> postAction(ClipsAction.MessageAction(throwable.message)) }
        )
    }

    /**
     * Posts a download event only when the repository finds info for the file; a null result is
     * silently ignored.
     */
    fun downloadClip(file: BakedFileType) {
        val fileInfo = clipInteractor.findDownloadInfo(file)

        if (fileInfo != null) {
            postAction(ClipsAction.DownloadAction(fileInfo.uri, fileInfo.title, fileInfo.token))
        }
    }

    /**
     * Deletes the old baked file, asks the repository to create it again for the same camera, then
     * reloads all baked files and rebuilds the list. Each network step is moved to Schedulers.io
     * and each callback back to the main thread. Any error ends the chain in onError, which
     * removes the clip from the list locally and posts ErrorAction; each doOnError step posts a
     * MessageAction as the error passes through. A file without cameraUid is not retried at all.
     */
    fun retryCreateClip(file: BakedFileType) {
        val cameraId = file.cameraUid ?: return
        doRequestSingle(clipInteractor.deleteBakedFile(file.id)
                .subscribeIoObserveMainCompletable()
                .doOnError(this::onDeleteError)
                .observeOn(Schedulers.io())
                .andThen(clipInteractor.createDownload(cameraId, file))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(this::onNetworkError)
                .observeOn(Schedulers.io())
                .andThen(clipInteractor.bakedFiles)
                .observeOn(AndroidSchedulers.mainThread()),
                        onLoaded = this::onClipsReceived,
                        onError = {
                            removeClip(file)

                            postAction(ClipsAction.ErrorAction(it))
                        })
    }

    private fun onDeleteError(e: Throwable) {
        postAction(ClipsAction.MessageAction(e.message))
    }

    /**
     * Local cleanup after a failed retry: the camera is passed to forgetCamera when the file has a
     * uid, and all items with the file's id are dropped from the list.
     */
    private fun removeClip(file: BakedFileType) {
        val cameraId = file.cameraUid
        if (cameraId != null) {
            cameraInteractor.forgetCamera(cameraId)
        }

        val newClips = content.clips.filter { item -> item.clip.id != file.id }
        updateState(content.copy(clips = newClips))
    }

    fun updateClips() {
        doRequestSingle(clipInteractor.bakedFiles
                .subscribeIoObserveMainSingle(),
                        onLoaded = this::onClipsReceived,
                        onError = { throwable -> postAction(ClipsAction.ErrorAction(throwable)) }
                )
    }

    /**
     * Pairs each file with the camera looked up by its uid, or with null when the file has none,
     * then rebuilds state with this list so the flags and counter are refreshed in the same
     * update.
     */
    private fun onClipsReceived(files: List<BakedFileType>) {
        val clips = files
                .map { file ->
                    val cameraId = file.cameraUid

                    ClipItem(file, if (cameraId != null) cameraInteractor.getCamera(cameraId) else null)
                }

        createContentState(clips)
                .subscribeIoObserveMainSingle()
                .subscribe(
                        { updateState(it) }
                ) { it.printStackTrace() }
                .addDisposable()
    }

    /**
     * Picks the message from the parsed error body in this order: the till entry, then the base
     * entry, skipping blank values, then the first message of the first entry. For example, a
     * blank till and a base of "Limit" gives "Limit"; when none is found the action carries null.
     */
    private fun onNetworkError(e: Throwable) {
        val errorMessage = ErrorResponse.getInstance(gson, e).run {
            getMessage("till")?.takeIf { it.isNotBlank() }
                    ?: getMessage("base")?.takeIf { it.isNotBlank() }
                    ?: messages?.values?.firstOrNull()?.firstOrNull()
        }

        postAction(ClipsAction.MessageAction(errorMessage))
    }

    /**
     * Value equality over clip and camera, so two items built from equal files and cameras compare
     * equal; a null camera counts as 0 in the hash.
     */
    class ClipItem(val clip: BakedFileType, val camera: CameraType?) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ClipItem) return false

            if (clip != other.clip) return false
            if (camera != other.camera) return false

            return true
        }

        override fun hashCode(): Int {
            var result = clip.hashCode()
            result = 31 * result + (camera?.hashCode() ?: 0)

            return result
        }

        override fun toString(): String {
            return "ClipItem(clip=$clip, camera=$camera)"
        }
    }

    /**
     * Stores before publishing so content always matches the last ContentState the view got;
     * setState alone would leave later copies building on stale data.
     */
    private fun updateState(newState: ContentState) {
        content = newState
        setState(newState)
    }

    /**
     * Publishes LoadingState without changing content, so the cached list survives the loading
     * phase.
     */
    override fun onLoadingChanged(isLoading: Boolean) {
        setState(LoadingState(isLoading))
    }

    /**
     * Events sent to the view through postAction rather than kept in content.
     */
    sealed class ClipsAction {
        class ErrorAction(val throwable: Throwable) : ClipsAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ErrorAction) return false

                if (throwable != other.throwable) return false

                return true
            }

            override fun hashCode(): Int {
                return throwable.hashCode()
            }

            override fun toString(): String {
                return "ClipsLoadingFailed(throwable=$throwable)"
            }
        }

        class MessageAction(val errorMessage: String?) : ClipsAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is MessageAction) return false

                if (errorMessage != other.errorMessage) return false

                return true
            }

            override fun hashCode(): Int {
                return errorMessage?.hashCode() ?: 0
            }

            override fun toString(): String {
                return "NetworkError(errorMessage=$errorMessage)"
            }
        }


        /**
         * Carries the uri, title and token from the repository's download info; token may be null
         * and then hashes as 0.
         */
        class DownloadAction(val uri: String, val title: String, val token: String?) : ClipsAction() {
            override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is DownloadAction) return false

                if (uri != other.uri) return false
                if (title != other.title) return false
                if (token != other.token) return false

                return true
            }

            override fun hashCode(): Int {
                var result = uri.hashCode()
                result = 31 * result + title.hashCode()
                result = 31 * result + (token?.hashCode() ?: 0)

                return result
            }

            override fun toString(): String {
                return "DownloadClip(uri=$uri, title=$title, token=$token)"
            }
        }
    }
}
