package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import javax.inject.Inject
import ru.quadenex.videocomfort.model.BookmarkItem

class BookmarkRenameViewModel @Inject constructor(
        private val interactor: ApiModule2
) : ViewModel() {

    private var disposable: o00? = null
    private val mutableState = MutableLiveData<RenameState>()
    val state: LiveData<RenameState> = mutableState

    fun renameBookmark(bookmark: BookmarkItem, newName: String) {
        // The caller's bookmark is renamed in place before the update is sent, so it keeps the new
        // name even if the update fails.
        bookmark.descriptionText = newName

        interactor.updateBookmark(bookmark)
                .y(d1.a())
                .C(::onRenameSucceeded, ::onRenameFailed)
                .let { disposable = it }
    }

    override fun onCleared() {
        super.onCleared()
        // Only the most recent update is disposed here, and nothing is disposed if no rename was
        // started.
        disposable?.dispose()
    }

    private fun onRenameSucceeded(bookmark: BookmarkItem) {
        mutableState.value = RenameState.BookmarkUpdated(bookmark)
    }

    private fun onRenameFailed(throwable: Throwable) {
        mutableState.value = RenameState.UpdateFailed(throwable)
    }

    sealed class RenameState {
        data class BookmarkUpdated(val bookmark: BookmarkItem) : RenameState()
        data class UpdateFailed(val throwable: Throwable) : RenameState()
    }
}
