/*
 * Lets the user pick a star count and then either send it or close the screen. Changes on the bar
 * go to the view model's onRatingChanged. When that state is rendered, the send button is enabled
 * or disabled and the whole-star count is written back to the bar. Send passes the bar's current
 * value to submitRating, which chooses the next screen, and close calls onDismiss.
 */
package ru.quadenex.videocomfort.screens.rating.main

import android.os.Bundle
import android.view.View
import android.widget.RatingBar
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_rating_main.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.LifecycleInstaller
import unnamed.RatingMainViewState

class RatingMainFragment :
    BaseMviFragment<RatingMainViewState, RatingMainViewModel.RatingMainAction, RatingMainViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId: Int = R.layout.fragment_rating_main

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // fromUser is ignored, so ratings set programmatically from renderState reach the view
        // model too, not only taps.
        rtb_rating_main_stars.onRatingBarChangeListener =
            RatingBar.OnRatingBarChangeListener(::onRatingChanged)

        btn_rating_main_send.setOnClickListener(::onSendClick)

        iv_rating_main_close.setOnClickListener(::onCloseClick)
    }

    /**
     * Scoped to the activity, so every fragment in it that asks for this class gets the same
     * instance and the same chosen rating.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): RatingMainViewModel {
        return ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(RatingMainViewModel::class.java)
    }

    override fun handleAction(action: RatingMainViewModel.RatingMainAction) = Unit

    override fun renderState(state: RatingMainViewState) {
        btn_rating_main_send.isEnabled = state.isSendButtonEnabled
        rtb_rating_main_stars.rating = state.starsCount.toFloat()
    }

    private fun onRatingChanged(bar: RatingBar, rating: Float, fromUser: Boolean) {
        viewModel.onRatingChanged(rating)
    }

    private fun onSendClick(view: View) {
        // Reads the bar rather than state, so submitRating receives the raw float and truncates it
        // itself.
        viewModel.submitRating(rtb_rating_main_stars.rating)
    }

    private fun onCloseClick(view: View) {
        viewModel.onDismiss()
    }
}
