/*
 * Clips screen state. It is either a loading flag or content whose defaults mean no clips, no
 * creation rights and no counter.
 */
package unnamed

import ru.quadenex.videocomfort.mycameras.ClipsViewModel.ClipItem

sealed class ClipsViewState {

    data class LoadingState(val loading: Boolean = false) : ClipsViewState()
    data class ContentState(
        val clips: List<ClipItem> = emptyList(),
        val canCreateClips: Boolean = false,
        val hasCreateVideosPermission: Boolean = false,
        val counter: CameraRepository.RemainingClipsInfo? = null,
    ) : ClipsViewState()
}
