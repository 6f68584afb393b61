/*
 * Draws the password recovery screen in two modes on the same views. The form mode shows an email
 * field with send and cancel buttons. The message mode hides the field and turns the main button
 * into retry. Typed email text goes to the view model through a watcher. The watcher is detached
 * while the fragment writes the state's email back into the field, so a render is not reported as
 * a user edit. Errors arrive as one-time actions and are shown with showMessage. emailGroup is set
 * in onViewCreated and must exist before any form render.
 */
package ru.quadenex.videocomfort.screens.password_recovery

import android.os.Bundle
import android.text.Editable
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.BackPressHandler
import unnamed.DrawableUtils
import unnamed.LifecycleInstaller
import unnamed.PasswordRecoveryState
import unnamed.SelectableRowView
import unnamed.TextWatcherAdapter
import unnamed.getColor
import unnamed.isNotNullOrEmpty

class PasswordRecoveryFragment :
    BaseMviFragment<PasswordRecoveryState, PasswordRecoveryViewModel.PasswordRecoveryAction, PasswordRecoveryViewModel>(),
    BackPressHandler,
    LifecycleInstaller.LifecycleAware {

    override val layoutId = R.layout.fragment_password_recovery

    /**
     * Assigned in onViewCreated; renderForm reads it and fails if it runs earlier.
     */
    private lateinit var emailGroup: SelectableRowView

    private val textWatcher = object : TextWatcherAdapter() {
        // Each edit sends the full current text, not just the change.
        override fun afterTextChanged(s: Editable) = viewModel.onEmailChanged(s.toString())
    }

    private fun renderForm(state: PasswordRecoveryState.PasswordFormState) {
        if (state.isLoading) showLoadingView() else hideLoadingView()

        val tvMessage = requireView().findViewById<TextView>(R.id.message)
        tvMessage.text = state.message
        tvMessage.visibility = View.VISIBLE

        val editText = requireView().findViewById<EditText>(R.id.email)
        // Without removing the watcher, writing the email would call onEmailChanged, which clears
        // emailError and would wipe the error this render is about to show.
        editText.removeTextChangedListener(textWatcher)

        // A null email is shown as an empty field.
        DrawableUtils.setTextValue(editText, state.email ?: "")

        editText.addTextChangedListener(textWatcher)

        // A non-empty error replaces the row's title; otherwise the row goes back to its normal
        // look.
        if (state.emailError.isNotNullOrEmpty()) {
            emailGroup.title = state.emailError
        } else {
            emailGroup.resetState()
        }
        requireView().findViewById<LinearLayout>(R.id.email_layout).visibility = View.VISIBLE

        // action_button is shared by both modes, so its text and listener are set again on every
        // render.
        val btSend = requireView().findViewById<Button>(R.id.action_button)
        btSend.setText(R.string.send_email)
        btSend.setOnClickListener { viewModel.onSendClick() }
        btSend.visibility = View.VISIBLE

        val btCancel = requireView().findViewById<Button>(R.id.cancel_button)
        btCancel.setText(R.string.action_cancel)
        btCancel.setOnClickListener { viewModel.cancel() }
        btCancel.visibility = View.VISIBLE
    }

    private fun renderMessage(state: PasswordRecoveryState.PasswordMessageState) {
        hideLoadingView()

        // In message mode the email input and the cancel button are hidden and only retry stays
        // visible.
        requireView().findViewById<LinearLayout>(R.id.email_layout).visibility = View.GONE

        val tvMessage = requireView().findViewById<TextView>(R.id.message)
        tvMessage.text = state.message
        tvMessage.visibility = View.VISIBLE

        val btRetry = requireView().findViewById<Button>(R.id.action_button)
        btRetry.setText(R.string.retry_send_email)
        btRetry.setOnClickListener { viewModel.retry() }
        btRetry.visibility = View.VISIBLE

        val btCancel = requireView().findViewById<Button>(R.id.cancel_button)
        btCancel.visibility = View.GONE
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): PasswordRecoveryViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(PasswordRecoveryViewModel::class.java)
    }

    override fun handleAction(action: PasswordRecoveryViewModel.PasswordRecoveryAction) {
        when (action) {
            is PasswordRecoveryViewModel.PasswordRecoveryAction.ShowError -> {
                // ShowError is the only action and is shown once instead of being stored in state.
                showMessage(action.message)
            }
        }
    }

    override fun renderState(state: PasswordRecoveryState) {
        // The two state types cover both modes, and each render redraws all shared views for its
        // mode.
        when(state) {
            is PasswordRecoveryState.PasswordFormState -> renderForm(state)
            is PasswordRecoveryState.PasswordMessageState -> renderMessage(state)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<Toolbar>(R.id.zeroStateToolbar).setNavigationOnClickListener {
            goBack()
        }

        // Ties the email row views together with the primary colour.
        emailGroup = SelectableRowView(view,
            R.id.emailLayout,
            R.id.emailInputLayout,
            R.id.emailEditText,
            R.id.emailTitleText,
            context.getColor(R.color.colorPrimary))
    }
}
