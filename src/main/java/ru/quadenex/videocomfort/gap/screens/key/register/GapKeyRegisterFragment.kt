/*
 * Screen that registers a key to an apartment or, when the state is in edit mode, runs the second
 * step of editing one. It relays input to GapKeyRegisterViewModel and redraws from
 * KeyRegisterState. After every change, each text field pushes its whole text to the view model.
 * renderState writes state values back only where they differ, so typing and redrawing do not
 * loop. The code field is driven by the custom hex keyboard, and a back press closes that keyboard
 * before anything else.
 */
package ru.quadenex.videocomfort.gap.screens.key.register

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.google.android.material.textfield.TextInputLayout
import ru.quadenex.dmh.app.wiget.keyboard.CustomKeyboardView
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import ru.quadenex.videocomfort.gap.screens.key.register.GapKeyRegisterViewModel.RegisterEffect
import ru.quadenex.videocomfort.gap.view.SearchClearEditText
import unnamed.BackPressHandler
import unnamed.GapKeyRegisterFragmentArgs
import unnamed.KeyRegisterState
import unnamed.LifecycleInstaller
import unnamed.ScreenHost2

class GapKeyRegisterFragment : BaseMviFragment<KeyRegisterState, RegisterEffect, GapKeyRegisterViewModel>(), LifecycleInstaller.LifecycleAware, BackPressHandler, ScreenHost2 {

    override val layoutId: Int
        get() = R.layout.fragment_key_register

    /**
     * Arguments are parsed on first access to args; a fragment created without a bundle throws
     * IllegalStateException at that point.
     */
    private val navArgsLazy = lazy {
        GapKeyRegisterFragmentArgs.fromBundle(arguments ?: throw IllegalStateException("Fragment $this has null arguments"))
    }

    /**
     * Holds the not-found dialog while it is open and is cleared by the dialog's dismiss listener,
     * so a later render can open a fresh one.
     */
    private var dialog: MaterialDialog? = null

    val args: GapKeyRegisterFragmentArgs by navArgsLazy

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): GapKeyRegisterViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(GapKeyRegisterViewModel::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Passed in onCreate, so the view model has the flat number before any view listener can
        // send input.
        viewModel.setFlatNumber(args.flatNumber)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSystemBarsHidden(true)

        requireView().findViewById<Toolbar>(R.id.toolbar).setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        requireView().findViewById<Button>(R.id.submitButton).setOnClickListener {
            viewModel.onSubmit()
        }

        // Each watcher forwards the full text in afterTextChanged; the before and on hooks are
        // left empty.
        requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterApartmentEditText).addTextChangedListener(
            (object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.setApartment(p0.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        )

        requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterNameEditText).addTextChangedListener(
            (object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.setName(p0.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        )

        requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterCodeEditText).addTextChangedListener(
            (object : TextWatcher {
                override fun afterTextChanged(p0: Editable?) {
                    viewModel.setCode(p0.toString())
                }

                override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }

                override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

                }
            })
        )

        requireView().findViewById<ImageView>(R.id.clearCodeImage).setOnClickListener {
            viewModel.onClear()
        }

        // Attaches the custom keyboard to the same code field the watcher above reads, using the
        // HEX layout.
        requireView().findViewById<CustomKeyboardView>(R.id.keyboardView).attachField(
            CustomKeyboardView.KeyboardType.HEX,
            requireView().findViewById(R.id.gapKeyRegisterCodeEditText) as SearchClearEditText
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismisses a still-open not-found dialog together with the view; its dismiss listener
        // then clears the field.
        dialog?.dismiss()
    }

    override fun handleAction(action: RegisterEffect) {
        when (action) {
            is RegisterEffect.ShowError -> showWarningMessage(action.message)
            is RegisterEffect.ShowTitleRes -> showInfoMessage(getString(action.titleRes))
            is RegisterEffect.ShowMessage -> showWarningMessage(getString(action.messageRes))
        }
    }

    override fun renderState(state: KeyRegisterState) {
        val toolbar = requireView().findViewById<Toolbar>(R.id.toolbar)
        // Edit mode swaps the toolbar title and the button text, hides the apartment field and
        // stops syncing that field from state.
        if (state.isEditMode)
            toolbar.setTitle(R.string.key_edit_step_two_title)
        else
            toolbar.setTitle(R.string.key_register_header)

        val button = requireView().findViewById<Button>(R.id.submitButton)
        if (state.isEditMode)
            button.setText(R.string.key_edit_step_two_button)
        else
            button.setText(R.string.key_init_register_button)

        requireView().findViewById<TextView>(R.id.headerText).text = state.header

        // Outside edit mode the apartment text is written from state only when it differs, like
        // the name and code fields below.
        if (!state.isEditMode) {
            if (state.apartment != requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterApartmentEditText).text.toString())
                requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterApartmentEditText).setText(state.apartment)
        }

        val apartmentLayout = requireView().findViewById<TextInputLayout>(R.id.apartmentLayout)
        apartmentLayout.visibility = if (!state.isEditMode) View.VISIBLE else View.GONE
        apartmentLayout.error = state.apartmentError

        // Written only when the text differs, so the watchers do not fire again for it.
        requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterNameEditText).run {
            if (text.toString() != state.name) setText(state.name)
        }
        requireView().findViewById<SearchClearEditText>(R.id.gapKeyRegisterCodeEditText).run {
            if (text.toString() != state.code) setText(state.code)
        }

        // Submit needs both the view model's flag and an empty apartment error; for example,
        // isSubmitAllowed true with error "" enables it, while any non-empty error disables it.
        button.isEnabled = state.isSubmitAllowed && state.apartmentError.isEmpty()

        if (state.isLoading) showLoadingView() else hideLoadingView()

        // A new dialog opens only when the flag is set and none is showing, so repeated renders
        // while the flag stays true keep a single copy; its OK button calls
        // onNotLoadedDialogConfirm.
        if (state.isNotLoadedDialogShown && (dialog == null || !dialog!!.isShowing)) {

            val dialog = MaterialDialog(requireContext())
            dialog.title(R.string.key_register_header)
            dialog.message(R.string.key_init_register_error_not_found_message)
            dialog.positiveButton(R.string.ok) { viewModel.onNotLoadedDialogConfirm() }
            dialog.setOnDismissListener {
                this.dialog = null
            }
            this.dialog = dialog
            dialog.show()
        }

        // A valid code sets an empty string, clearing the layout's error text.
        requireView().findViewById<TextInputLayout>(R.id.codeLayout).error =
            if (state.isCodeValid) "" else getString(R.string.key_init_register_error_message)
    }

    // An open custom keyboard is closed first and consumes the back press
    override fun isBackHandled(): Boolean {
        val keyboardView = requireView().findViewById<CustomKeyboardView>(R.id.keyboardView)
        return if (keyboardView.isKeyboardShown()) {
            keyboardView.hideKeyboard()
            true
        } else {
            // With the keyboard hidden, the back press falls through to the inherited handling.
            super.isBackHandled()
        }
    }
}
