/*
 * Shows the positive-rating screen and passes each of its two button taps to a fragment-scoped
 * AppStoreViewModel: dismissButton calls dismiss, and openStoreButton calls openStore with the
 * fragment's context. renderState and handleAction leave the view unchanged.
 */
package ru.quadenex.videocomfort.screens.rating.positive

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.AppStoreViewModel
import unnamed.RatingPositiveState

class RatingPositiveFragment :
    BaseMviFragment<RatingPositiveState, AppStoreViewModel.Event, AppStoreViewModel>() {

    override val layoutId: Int = R.layout.fragment_rating_positive

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Listeners are attached after super.onViewCreated, on the view just created, so each new
        // view gets its own listeners.
        requireView().findViewById<Button>(R.id.dismissButton).setOnClickListener {
            onFirstButtonClick()
        }
        requireView().findViewById<Button>(R.id.openStoreButton).setOnClickListener {
            onSecondButtonClick()
        }
    }

    private fun onFirstButtonClick() {
        viewModel.dismiss()
    }

    private fun onSecondButtonClick() {
        viewModel.openStore(requireContext())
    }

    override fun renderState(state: RatingPositiveState) {
    }

    override fun handleAction(action: AppStoreViewModel.Event) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Scoped to this fragment, so the same view model survives configuration changes and is
     * cleared only when the fragment is finally destroyed.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): AppStoreViewModel {
        return ViewModelProviders
            .of(this, viewModelFactory)
            .get(AppStoreViewModel::class.java)
    }
}
