/*
 * Runs a key editing screen: the key and group ids from the navigation arguments go into the view
 * model, and the toolbar, the buttons and the name field forward user actions to it. The view
 * model answers with view states, which renderState copies into the toolbar subtitle, name field,
 * address and loading view. It also sends effects, which handleAction shows as messages. Deleting
 * goes through a confirmation dialog that the state opens, and the open dialog is kept in a field
 * so it is not shown twice and is dismissed along with the view.
 */
package ru.quadenex.videocomfort.gap.screens.key.edit

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton

import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.gap.view.SearchClearEditText

import unnamed.BackPressHandler
import unnamed.GapKeyEditFragmentArgs
import unnamed.GapKeyEditViewState
import unnamed.ScreenHost
import unnamed.ScreenHost2

class GapKeyEditFragment :
    BaseMviFragment<GapKeyEditViewState, GapKeyEditViewModel.EditEffect, GapKeyEditViewModel>(),
    ScreenHost.Listener,
    BackPressHandler,
    ScreenHost2 {
    override val layoutId = R.layout.fragment_gap_edit_key

    /**
     * Read lazily, so the bundle is touched only after the fragment has its arguments;
     * requireArguments throws if none were set.
     */
    val args by lazy { GapKeyEditFragmentArgs.fromBundle(requireArguments()) }

    /**
     * The confirmation dialog currently open, or null; it is set when shown and cleared by its
     * dismiss listener.
     */
    private var dialog: MaterialDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setKeyId(args.idKey)
        viewModel.setKeyGroupId(args.idFlat)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Closes the dialog together with the view so it does not outlive the layout it was shown
        // over.
        dialog?.dismiss()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        view.findViewById<Toolbar>(R.id.gapKeyEditToolbar)
            .setNavigationOnClickListener { onNavigateUpClicked(it) }

        view.findViewById<Button>(R.id.gapKeyEditApplyButton)
            .setOnClickListener { onSaveClicked(it) }

        view.findViewById<Button>(R.id.gapKeyEditDeleteButton)
            .setOnClickListener { onDeleteClicked(it) }

        view.findViewById<SearchClearEditText>(R.id.gapKeyEditNameEditText)
            .addTextChangedListener(object : TextWatcher {
                override fun afterTextChanged(s: Editable?) {
                    // The whole current text goes to the view model after every edit.
                    viewModel.setName(s.toString())
                }

                override fun beforeTextChanged(
                    s: CharSequence?,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(
                    s: CharSequence?,
                    start: Int,
                    before: Int,
                    count: Int
                ) {
                }
            })

        // Загрузка только при первом создании экрана
        if (savedInstanceState == null) {
            viewModel.loadAddress()
        }
    }

    override fun renderState(state: GapKeyEditViewState) {
        requireView().findViewById<Toolbar>(R.id.gapKeyEditToolbar)
            .subtitle = state.dateAdded

        requireView().findViewById<SearchClearEditText>(R.id.gapKeyEditNameEditText).run {
            // written only when it differs, so the watcher does not fire again for it
            if (text.toString() != state.name) setText(state.name)
        }

        when {
            // The dialog is shown only when the state asks for it and none is already up. A false
            // flag does not close one here; it closes through its buttons, by dismissal or in
            // onDestroyView.
            state.isDeleteDialogShown -> {
                if (dialog?.isShowing != true) {
                    showDeleteDialog()
                }
            }
        }

        if (state.isShowLoading) showLoadingView() else hideLoadingView()

        requireView().findViewById<TextView>(R.id.gapKeyEditAddress).text = state.address
    }

    /**
     * ViewModelProviders.of(this, ...) scopes the view model to this fragment, so a recreated
     * fragment gets the same instance and its ids are set again.
     */
    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): GapKeyEditViewModel {
        // The key's ids go in before BaseMviFragment starts the view model (onInit loads the key).
        return ViewModelProviders.of(
            this,
            viewModelFactory
        ).get(GapKeyEditViewModel::class.java).apply {
            setKeyId(args.idKey)
            setKeyGroupId(args.idFlat)
        }
    }

    /**
     * Only the two message effects are handled; any other effect is ignored here.
     */
    override fun handleAction(action: GapKeyEditViewModel.EditEffect) {
        when (action) {
            is GapKeyEditViewModel.EditEffect.ShowMessageRes -> {
                showInfoMessage(getString(action.messageRes))
            }

            is GapKeyEditViewModel.EditEffect.ShowError -> {
                showWarningMessage(action.message)
            }

            // ignore
        }
    }

    private fun showDeleteDialog() {
        val context = requireContext()

        val deleteDialog = MaterialDialog(context)
            .cornerRadius(4f)
            .title(R.string.gapKeyDeleteTitle)
            .positiveButton(R.string.gapKeyDeleteConfirm) {
                // Deletion itself happens only through this confirm button; the delete button just
                // asks for the dialog.
                viewModel.onDeleteClicked()
            }
            .negativeButton(R.string.gapKeyDeleteCancel) {
                viewModel.setVisible(false)
            }
        deleteDialog.setOnDismissListener {
            // Clearing the field lets renderState show a new dialog the next time the state asks
            // for one.
            dialog = null
        }
        deleteDialog.setOnShowListener {
            // If the dialog has no button layout, the default button colors stay.
            val buttons = deleteDialog.view.buttonsLayout?.actionButtons ?: return@setOnShowListener
            // the dialog's context: the show message may run after the screen has closed
            buttons[WhichButton.POSITIVE.index]
                .setTextColor(ContextCompat.getColor(context, R.color.Red))
            buttons[WhichButton.NEGATIVE.index]
                .setTextColor(ContextCompat.getColor(context, R.color.colorAccent))
        }
        deleteDialog.show()
        dialog = deleteDialog
        deleteDialog.show()
    }

    private fun onNavigateUpClicked(view: View) {
        viewModel.navigateBack()
    }

    private fun onSaveClicked(view: View) {
        viewModel.saveKey()
    }

    private fun onDeleteClicked(view: View) {
        viewModel.setVisible(true)
    }
}
