package unnamed

import ru.quadenex.videocomfort.base.mvi.BaseMviViewModel

/** The store page offer has no state of its own (AppStoreViewModel). */
class RatingPositiveState

/** The thanks screen has no state of its own. */
class RatingFinishViewState

/** The thanks screen: either button closes it. */
class RatingFinishViewModel @javax.inject.Inject constructor() :
    BaseMviViewModel<RatingFinishViewState, RatingFinishViewModel.RatingFinishAction>() {

    override fun createInitialState() = RatingFinishViewState()

    fun onDismiss() {
        navigateBack()
    }

    sealed class RatingFinishAction
}
