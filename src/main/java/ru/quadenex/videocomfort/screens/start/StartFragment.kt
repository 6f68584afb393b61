/*
 * Drives the start screen by showing a loading overlay and a server-error dialog from view state,
 * and passing control to MainActivity when the view model emits Sealed.Empty. The view model is
 * started in three places: forceStart on the first view creation (no saved state), startOnce on
 * every onStart, and forceStart again from the dialog's retry button. The dialog field holds the
 * one dialog this fragment last showed. Each render and each onStop dismiss it, so a dialog never
 * stays over an outdated state or a stopped screen.
 */
package ru.quadenex.videocomfort.screens.start

import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import javax.inject.Inject
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.IntentUtils
import unnamed.LifecycleInstaller
import unnamed.ScreenStartViewModel
import unnamed.Sealed
import unnamed.StartViewState

class StartFragment : BaseMviFragment<StartViewState, Sealed, ScreenStartViewModel>(), LifecycleInstaller.LifecycleAware {

    @Inject
    lateinit var dependency: IntentUtils

    /**
     * The dialog last built by showDialog, kept so renderState and onStop can dismiss it; null
     * until a dialog is first shown.
     */
    private var dialog: AlertDialog? = null
    override val layoutId = R.layout.content_start

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): ScreenStartViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(ScreenStartViewModel::class.java)
    }

    override fun handleAction(action: Sealed) {
        when (action) {
            is Sealed.Empty -> activity?.let {
                // The fragment leaves its graph before MainActivity is told the start step is
                // done; the cast throws ClassCastException if the host is another activity.
                leaveGraph()
                (it as MainActivity).markStartedAndCheck()
            }
        }
    }

    override fun renderState(state: StartViewState) {
        if (state.isLoading) {
            showOverlay()
        } else {
            hideOverlay()
        }

        // Dismissing before showing stops repeated renders from stacking dialogs, and a state
        // whose dialog is null clears any dialog already on screen.
        dialog?.dismiss()

        state.dialog?.let { showDialog(it) }
    }

    override fun onStart() {
        super.onStart()
        viewModel.startOnce()
    }

    override fun onStop() {
        dialog?.dismiss()
        super.onStop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (savedInstanceState == null) {
            viewModel.forceStart()
        }
    }

    private fun showDialog(dialogState: StartViewState.Dialog) {
        context?.let {
            // alert dialog theme
            val builder = AlertDialog.Builder(it, R.style.AlertDialogTheme)
            // The dialog cannot be cancelled, so the retry button is the only way out.
            builder.setCancelable(false)
            when (dialogState) {
                is StartViewState.Dialog.ServerErrorDialog -> {
                    // When the server sent no message, a generic wrong-response text is used
                    // instead.
                    val message = dialogState.message ?: getString(R.string.wrong_server_response)
                    builder
                            .setTitle(R.string.error_server_internal_server_title)
                            .setMessage(message)
                            .setPositiveButton(R.string.error_server_internal_server_is_not_responding_btn) { _, _ ->
                                viewModel.forceStart()
                            }
                }
            }
            dialog = builder.create()
            dialog?.show()
        }
    }

}
