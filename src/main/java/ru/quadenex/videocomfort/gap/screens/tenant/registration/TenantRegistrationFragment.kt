/*
 * Shows the tenant registration form and passes each input event to TenantRegistrationViewModel,
 * which holds the field values and errors. renderState writes the resulting state back into the
 * fields, error labels and register button, and handleAction turns one-shot effects into warning
 * or info messages. Loading starts only on a fresh creation. Input listeners are attached in
 * onResume, and the two stored text watchers are detached in onPause so that each resume adds them
 * only once.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.textfield.TextInputLayout
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.BackPressHandler
import unnamed.LifecycleInstaller
import unnamed.ScreenHost2
import unnamed.TenantRegistrationState
import unnamed.applyMask
import unnamed.setTextIfChanged

class TenantRegistrationFragment : BaseMviFragment<TenantRegistrationState, TenantRegistrationViewModel.Effect, TenantRegistrationViewModel>(), LifecycleInstaller.LifecycleAware, BackPressHandler, ScreenHost2 {

    /**
     * Looks the view up on every access through requireView, so the properties below can only be
     * read while the fragment's view exists.
     */
    private fun <V : View> v(id: Int): V = requireView().findViewById(id)
    private val toolbar get() = v<Toolbar>(R.id.toolbar)
    private val headerTitle get() = v<TextView>(R.id.headerTitle)
    private val apartmentSearchClearEditText get() = v<EditText>(R.id.apartmentSearchClearEditText)
    private val phoneSearchClearEditText get() = v<EditText>(R.id.phoneSearchClearEditText)
    private val emailSearchClearEditText get() = v<EditText>(R.id.emailSearchClearEditText)
    private val apartmentLayout get() = v<TextInputLayout>(R.id.apartmentLayout)
    private val phoneLayout get() = v<TextInputLayout>(R.id.phoneLayout)
    private val emailLayout get() = v<TextInputLayout>(R.id.emailLayout)
    private val registerButton get() = v<Button>(R.id.registerButton)

    /**
     * Kept so that onPause can remove exactly the watchers that onResume added.
     */
    private var apartmentWatcher: TextWatcher? = null
    private var emailWatcher: TextWatcher? = null

    /**
     * The formatted phone length is 3 for "+7 " plus 13 for "000 000 00 00" once the brackets are
     * dropped (the spaces are counted), giving 16. It is passed to loadHouseAndFlats.
     */
    companion object {
        // "+7 " prefix plus the digits of the mask without brackets
        private val phoneMaskLength = 3 + "[000] [000] [00] [00]"
            .filterNot { it == '[' || it == ']' }.length
    }

    override val layoutId = R.layout.fragment_tenant_registration

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): TenantRegistrationViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(TenantRegistrationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSystemBarsHidden(true)

        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }

        // Skipped when restoring saved state, so recreating the fragment neither reloads data nor
        // reopens the keyboard.
        if (savedInstanceState == null) {
            viewModel.loadHouseAndFlats(phoneMaskLength)
            showKeyboard(apartmentSearchClearEditText)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Hides the keyboard that onViewCreated may have opened, once the view goes away.
        hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()

        // Every change sends the whole apartment text; validation waits until focus leaves the
        // field, as set up below.
        apartmentSearchClearEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onApartmentChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { apartmentWatcher = it })

        // Assigning the focus listener replaces any earlier one, so repeated resumes do not stack
        // these listeners.
        apartmentSearchClearEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateFlat()
            }
        }

        // Phone input goes through applyMask with the same pattern that phoneMaskLength is derived
        // from.
        applyMask(phoneSearchClearEditText, "+7 [000] [000] [00] [00]") {
            viewModel.onPhoneChanged(it)
        }

        phoneSearchClearEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val inputIsEmpty = (v as EditText).text.isEmpty()

            // Focusing an empty phone field prefills the "+7 " code. Leaving the field hands the
            // same prefix to onPhoneCodeFocusLost whatever the content is.
            if (hasFocus && inputIsEmpty) {
                viewModel.onPhoneCodeChanged("+7 ")
            }
            if (!hasFocus) {
                viewModel.onPhoneCodeFocusLost("+7 ")
            }
        }

        emailSearchClearEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateEmail()
            }
        }
        emailSearchClearEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onEmailChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        }.also { emailWatcher = it })

        // Whether the button can be pressed is decided by renderState from isSubmitEnabled.
        registerButton.setOnClickListener {
            viewModel.register()
        }
    }

    override fun handleAction(action: TenantRegistrationViewModel.Effect) {
        // Errors are shown as warnings and plain messages as info, each once per effect.
        when (action) {
            is TenantRegistrationViewModel.Effect.Error -> {
                showWarningMessage(action.message)
            }
            is TenantRegistrationViewModel.Effect.Message -> {
                showInfoMessage(action.message)
            }
        }
    }


    /**
     * Field texts go through setTextIfChanged, while the error labels and button state are copied
     * straight from the state object on every render.
     */
    override fun renderState(state: TenantRegistrationState) {
        if (state.isLoading) showLoadingView() else hideLoadingView()

        headerTitle.text = state.title
        apartmentSearchClearEditText.setTextIfChanged(state.apartment)
        phoneSearchClearEditText.setTextIfChanged(state.phone)
        emailSearchClearEditText.setTextIfChanged(state.email)

        apartmentLayout.error = state.apartmentError
        emailLayout.error = state.emailError
        phoneLayout.error = state.phoneError

        registerButton.isEnabled = state.isSubmitEnabled
    }

    override fun onPause() {
        super.onPause()
        // The let skips removal when no watcher has been stored yet.
        apartmentWatcher?.let { apartmentSearchClearEditText.removeTextChangedListener(it) }
        emailWatcher?.let { emailSearchClearEditText.removeTextChangedListener(it) }
    }
}
