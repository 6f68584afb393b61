/*
 * Shows the closing screen of the rating flow. Both of its buttons call the view model's
 * onDismiss. It draws nothing from state and ignores every action, so the layout alone decides
 * what the user sees. Its view model is scoped to this fragment, unlike the main and negative
 * rating screens, which share theirs with the activity.
 */
package ru.quadenex.videocomfort.screens.rating.finish

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_rating_finish.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.LifecycleInstaller
import unnamed.RatingFinishViewModel
import unnamed.RatingFinishViewState

class RatingFinishFragment :
    BaseMviFragment<RatingFinishViewState, RatingFinishViewModel.RatingFinishAction, RatingFinishViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId: Int = R.layout.fragment_rating_finish

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        tv_rating_finish_primary.setOnClickListener(::onPrimaryClick)
        tv_rating_finish_secondary.setOnClickListener(::onSecondaryClick)
    }

    private fun onPrimaryClick(view: View) {
        viewModel.onDismiss()
    }

    private fun onSecondaryClick(view: View) {
        viewModel.onDismiss()
    }

    /**
     * Scoping to the fragment ties this view model to the fragment's own view model store, so it
     * does not outlive this screen the way the activity-scoped rating view models do.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): RatingFinishViewModel {
        return ViewModelProviders.of(this, viewModelFactory)
            .get(RatingFinishViewModel::class.java)
    }

    override fun handleAction(action: RatingFinishViewModel.RatingFinishAction) = Unit

    override fun renderState(state: RatingFinishViewState) = Unit
}
