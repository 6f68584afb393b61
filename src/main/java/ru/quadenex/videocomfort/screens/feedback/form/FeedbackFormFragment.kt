/*
 * Shows a feedback form for a topic that arrives in the fragment arguments. The topic is handed to
 * the view model when it is created, and every edit in the message field goes to updateMessage.
 * renderState writes the message back only when it differs from the field, so the field and the
 * state do not feed each other in a loop. Send in the toolbar menu and back navigation go to the
 * view model, and its actions return as an error dialog or a message dialog. Closing the error
 * dialog hides loading and shows the keyboard on the message field again.
 */
package ru.quadenex.videocomfort.screens.feedback.form

import android.content.DialogInterface
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.ui.BaseDialog

import unnamed.DialogArgsBuilder
import unnamed.FeedbackFormArgs
import unnamed.FeedbackFormState
import unnamed.LifecycleInstaller

class FeedbackFormFragment :
    BaseMviFragment<FeedbackFormState, FeedbackFormViewModel.Action, FeedbackFormViewModel>(),
    LifecycleInstaller.LifecycleAware {

    override val layoutId = R.layout.fragment_feedback_form

    /**
     * Read on first use; requireArguments throws if the fragment was created without arguments.
     */
    val args: FeedbackFormArgs by lazy { FeedbackFormArgs.fromBundle(requireArguments()) }

    // The topic is set as soon as the view model exists: BaseMviFragment.onCreate builds the
    // initial state (which reads it) right after this.
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory) =
        ViewModelProviders.of(this, viewModelFactory).get(FeedbackFormViewModel::class.java)
            .also { it.topic = args.topic }

    override fun handleAction(action: FeedbackFormViewModel.Action) {
        when (action) {
            is FeedbackFormViewModel.Action.ShowErrorMessage -> {
                // The dialog is shown on childFragmentManager, so its parentFragment is this form,
                // which ErrorDialog needs in onDismiss. It takes the message as text, not as a
                // resource ID.
                ErrorDialog().withArgs(
                    DialogArgsBuilder()
                        .setMessage(action.message)
                        .setPositiveButton(android.R.string.ok)
                        .setStyleRes(R.style.DialogStyle)
                        .setTitleRes(R.string.warning)
                ).showOnce(childFragmentManager)
            }
            is FeedbackFormViewModel.Action.ShowDialogMessage -> {
                // A plain BaseDialog with a title and message from resources, and no extra
                // behaviour when it is dismissed.
                BaseDialog().withArgs(
                    DialogArgsBuilder()
                        .setMessageRes(action.messageRes)
                        .setPositiveButton(android.R.string.ok)
                        .setStyleRes(R.style.DialogStyle)
                        .setTitleRes(action.titleRes)
                ).showOnce(childFragmentManager)
            }
        }
    }

    override fun renderState(state: FeedbackFormState) {
        // The root background is set together with the loading view and cleared when loading ends.
        if (state.isLoadingVisible) {
            setRootBackground()
            showLoadingView()
        } else {
            clearRootBackground()
            hideLoadingView()
        }
        requireView().findViewById<TextView>(R.id.feedback_topic).text = state.topicText
        // setText would fire the TextWatcher again and reset the cursor. For example, if the user
        // types "hi" and the state comes back as "hi", the field is left alone.
        if (requireView().findViewById<EditText>(R.id.feedback_message).text.toString()
            != state.messageText
        ) {
            requireView().findViewById<EditText>(R.id.feedback_message).setText(state.messageText)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Toolbar>(R.id.toolbar).apply {
            setNavigationIcon(R.drawable.ic_arrow_back)
            setTitle(R.string.feedback)
            setNavigationOnClickListener {
                viewModel.goBack()
            }
            // Only menuSend returns true, which marks the click as handled; any other item returns
            // false.
            inflateMenu(R.menu.menu_delivery_detail)
            setOnMenuItemClickListener { menuItem ->
                when (menuItem.itemId) {
                    R.id.menuSend -> {
                        viewModel.onSendButtonClick()
                        true
                    }
                    else -> false
                }
            }
        }

        requireView().findViewById<EditText>(R.id.feedback_message).addTextChangedListener(
            object : TextWatcher {
                override fun afterTextChanged(s: Editable?) = Unit

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) = Unit

                // This also fires when renderState calls setText, which is why that call runs only
                // when the text actually differs.
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    viewModel.updateMessage(s.toString())
                }
            }
        )
        // The keyboard opens on the message field as soon as the view is created.
        showKeyboard(requireView().findViewById<EditText>(R.id.feedback_message))
    }

    /**
     * Must be shown through a FeedbackFormFragment's childFragmentManager, because onDismiss casts
     * parentFragment to that type.
     */
    class ErrorDialog : BaseDialog() {
        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
                with(parentFragment as FeedbackFormFragment) {
                    // After the error has been seen, the form goes back to an editable state with
                    // no loading view and with the keyboard on the message.
                    hideLoadingView()
                    // the message field is looked up through the form fragment's view
                    showKeyboard(requireView().findViewById<EditText>(R.id.feedback_message))
                }
        }
    }
}
