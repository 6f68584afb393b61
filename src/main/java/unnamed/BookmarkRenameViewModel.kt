/*
 * Renames a bookmark by writing the new name into the item's description, asking the injected
 * updater to persist it, and publishing the outcome as a LiveData state. Each update subscription
 * is kept in one composite container, so clearing the view model also stops the callbacks of
 * renames still in flight.
 */
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import javax.inject.Inject
import ru.quadenex.videocomfort.model.BookmarkItem

class BookmarkRenameViewModel @Inject constructor(
        private val interactor: BookmarkUpdater
) : ViewModel() {

    private val disposables = CompositeDisposable()
    private val mutableState = MutableLiveData<RenameState>()
    val state: LiveData<RenameState> = mutableState

    fun renameBookmark(bookmark: BookmarkItem, newName: String) {
        // The item is changed in place before the update starts, so the caller's object keeps the
        // new name even if the update fails.
        bookmark.descriptionText = newName

        interactor.updateBookmark(bookmark)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(::onRenameSucceeded, ::onRenameFailed)
                .let { disposables.add(it) }
    }

    override fun onCleared() {
        super.onCleared()
        // Every update that was started is disposed here, and nothing is disposed if no rename was
        // started.
        disposables.dispose()
    }

    private fun onRenameSucceeded(bookmark: BookmarkItem) {
        mutableState.value = RenameState.BookmarkUpdated(bookmark)
    }

    private fun onRenameFailed(throwable: Throwable) {
        mutableState.value = RenameState.UpdateFailed(throwable)
    }

    /**
     * Observers get either the updated item or the error, never both for one rename.
     */
    sealed class RenameState {
        data class BookmarkUpdated(val bookmark: BookmarkItem) : RenameState()
        data class UpdateFailed(val throwable: Throwable) : RenameState()
    }
}
