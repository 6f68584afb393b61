/*
 * Collects a free-text complaint after a low rating. The rating arrives as a navigation argument
 * and is copied into the activity-scoped view model on creation. Each edit goes to
 * onMessageChanged, and renderState mirrors the send button state and message text back into the
 * views. Send and close are both handed to the view model.
 */
package ru.quadenex.videocomfort.screens.rating.negative

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.annotation.LayoutRes
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_rating_negative.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.RatingNegativeFragmentArgs
import unnamed.RatingNegativeViewState

class RatingNegativeFragment :
    BaseMviFragment<RatingNegativeViewState, RatingNegativeViewModel.RatingNegativeAction, RatingNegativeViewModel>() {

    override val layoutId: Int = R.layout.fragment_rating_negative

    /**
     * Lazy, so the arguments bundle is read only on first use; requireArguments throws if the
     * fragment has no arguments.
     */
    val navArgs: RatingNegativeFragmentArgs by lazy { RatingNegativeFragmentArgs.fromBundle(requireArguments()) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Must run before any send or close, because the view model's rating is a notNull delegate
        // that throws if it is read while unset.
        viewModel.rating = navArgs.rating
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        btn_rating_negative_send.setOnClickListener(::onSendClick)
        iv_rating_negative_close.setOnClickListener(::onCloseClick)
        ratingNegativeMessageEdit.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = Unit

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            // Forwards every change, including those caused by setText in renderState;
            // onMessageChanged drops those because the text already equals state.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                viewModel.onMessageChanged(s.toString())
            }
        })
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): RatingNegativeViewModel {
        return ViewModelProviders.of(requireActivity(), viewModelFactory)
            .get(RatingNegativeViewModel::class.java)
    }

    override fun handleAction(action: RatingNegativeViewModel.RatingNegativeAction) = Unit

    override fun renderState(state: RatingNegativeViewState) {
        btn_rating_negative_send.isEnabled = state.isSendButtonEnabled
        // Skipping setText when the text already matches keeps the cursor where the user left it
        // and avoids a redundant watcher call.
        if (ratingNegativeMessageEdit.text.toString() != state.messageText) {
            ratingNegativeMessageEdit.setText(state.messageText)
        }
    }

    private fun onSendClick(view: View) {
        viewModel.onSendClick()
    }

    private fun onCloseClick(view: View) {
        viewModel.onCloseClick()
    }
}
