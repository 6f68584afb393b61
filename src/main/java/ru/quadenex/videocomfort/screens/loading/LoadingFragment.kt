/*
 * Runs the app's startup loading screen. On a fresh view it asks the view model to reload, then
 * draws each new state: a loading overlay, the current environment URL on the zero-state button,
 * and at most one error dialog that cannot be dismissed and offers a retry. When the view model
 * posts Placeholder.Empty, the fragment leaves its graph and hands control back to MainActivity.
 * Each render dismisses the previous dialog before it builds a new one, so the dialog on screen
 * always matches the latest state.
 */
package ru.quadenex.videocomfort.screens.loading

import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.activity.main.MainActivity
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.LifecycleInstaller
import unnamed.LoadingState
import unnamed.Placeholder
import unnamed.ScreenHost

class LoadingFragment : BaseMviFragment<LoadingState, Placeholder, LoadingViewModel>(),
    LifecycleInstaller.LifecycleAware,
    ScreenHost {
    override val layoutId: Int = R.layout.fragment_loading

    /**
     * The dialog now on screen. It is kept so the next render and onDestroyView can dismiss it,
     * and it stays null until the first error.
     */
    private var alertDialog: AlertDialog? = null

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): LoadingViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(LoadingViewModel::class.java)
    }

    override fun handleAction(action: Placeholder) {
        // Placeholder.Empty is the view model's signal that the initial data has finished loading.
        if (action is Placeholder.Empty) {
            // If the fragment is no longer attached, activity is null and the signal is dropped.
            activity?.let {
                // Leaves the graph first and then asks the host to check its launch state again.
                // The cast expects the host to be MainActivity.
                leaveGraph()
                (it as MainActivity).checkLaunchState()
            }
        }
    }

    override fun renderState(state: LoadingState) {
        if (state.isLoading) {
            showOverlay()
        } else {
            hideOverlay()
        }

        // The same button shows the environment URL and, through its click listener, opens the
        // environment list.
        requireView().findViewById<Button>(R.id.zeroStateButton).setText(state.url)

        showDialog(state.dialog)
    }

    private fun showDialog(dialog: LoadingState.LoadingDialog?) {
        // Dismissing first means a state with a null dialog leaves no dialog on screen, and a new
        // error replaces the old dialog instead of stacking on top of it.
        alertDialog?.dismiss()

        if (dialog == null) {
            return
        }

        val builder = AlertDialog.Builder(requireContext(), R.style.AlertDialogTheme)
        // The dialog cannot be cancelled, so the user can only leave it through Try again.
        builder.setCancelable(false)
        when (dialog) {
            is LoadingState.LoadingDialog.ServerErrorDialog -> {
                // A server error without a message falls back to a generic wrong-response text.
                val message = dialog.message ?: getString(R.string.wrong_server_response)

                builder.setTitle(R.string.conn_error_title)
                builder.setMessage(message)
                // Retrying goes through reload, which clears the dialog in state before the
                // request runs again.
                builder.setPositiveButton(R.string.try_again) { _, _ ->
                    viewModel.reload()
                }
            }
            is LoadingState.LoadingDialog.GenericErrorDialog -> {
                builder.setTitle(R.string.conn_error_title)
                builder.setMessage(R.string.conn_error)
                builder.setPositiveButton(R.string.try_again) { _, _ ->
                    viewModel.reload()
                }
            }
        }

        alertDialog = builder.create()
        alertDialog?.show()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses the dialog so it does not outlive the view it was shown over.
        alertDialog?.dismiss()
    }

    override fun onStart() {
        super.onStart()

        // The root background is set while the fragment is started and cleared again in onStop.
        setRootBackground()
    }

    override fun onStop() {
        super.onStop()

        clearRootBackground()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Button>(R.id.zeroStateButton).setOnClickListener {
            viewModel.navigateToEnvironments()
        }

        // Если состояние пустое - отправляем запрос на сервер.
        if (savedInstanceState == null) {
            // A saved bundle means the view is being recreated, and the view model still holds its
            // state, so only the first creation starts a request.
            viewModel.reload()
        }
    }
}
