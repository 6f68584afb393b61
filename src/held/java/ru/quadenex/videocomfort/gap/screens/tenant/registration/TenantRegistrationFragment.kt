package ru.quadenex.videocomfort.gap.screens.tenant.registration

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import kotlinx.android.synthetic.main.fragment_tenant_registration.*
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.BackPressHandler
import unnamed.LifecycleInstaller
import unnamed.ScreenHost
import unnamed.TenantRegistrationState
import unnamed.applyMask
import unnamed.setTextIfChanged

class TenantRegistrationFragment : BaseMviFragment<TenantRegistrationState, TenantRegistrationViewModel.Effect, TenantRegistrationViewModel>(), LifecycleInstaller.LifecycleAware, BackPressHandler, ScreenHost {

    /**
     * Evaluates to 3 + 13 = 16, the length of "+7 000 000 00 00" with its spaces; it must change
     * together with the mask given to applyMask.
     */
    companion object {
        // "+7 " prefix plus the digits of the mask without brackets
        private val phoneMaskLength = 3 + "[000] [000] [00] [00]"
            .filterNot { it == '[' || it == ']' }.length
    }

    override fun getLayoutId() = R.layout.fragment_tenant_registration

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): TenantRegistrationViewModel {
        return ViewModelProviders.of(this, viewModelFactory).get(TenantRegistrationViewModel::class.java)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSystemBarsHidden(true)

        toolbar.setNavigationOnClickListener { viewModel.navigateBack() }

        // Runs only on first creation, not after recreation with saved state, so data is loaded
        // and the keyboard raised once.
        if (savedInstanceState == null) {
            viewModel.loadHouseAndFlats(phoneMaskLength)
            showKeyboard(apartmentSearchClearEditText)
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Hides the keyboard raised for the apartment field so it does not outlive the screen.
        hideKeyboard(view)
    }

    override fun onResume() {
        super.onResume()

        apartmentSearchClearEditText.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                viewModel.onApartmentChanged(s.toString())
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        apartmentSearchClearEditText.onFocusChangeListener = View.OnFocusChangeListener { _, hasFocus ->
            if (!hasFocus) {
                viewModel.validateFlat()
            }
        }

        applyMask(phoneSearchClearEditText, "+7 [000] [000] [00] [00]") {
            viewModel.onPhoneChanged(it)
        }

        // Focus on an empty field inserts the "+7 " prefix so typing starts after it; a filled
        // field is left untouched. Every focus loss hands the prefix to the view model, whatever
        // the field holds.
        phoneSearchClearEditText.onFocusChangeListener = View.OnFocusChangeListener { v, hasFocus ->
            val inputIsEmpty = (v as EditText).text.isEmpty()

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
        })

        registerButton.setOnClickListener {
            viewModel.register()
        }
    }

    override fun onAction(action: TenantRegistrationViewModel.Effect) {
        when (action) {
            is TenantRegistrationViewModel.Effect.ErrorEffect -> {
                showWarningMessage(action.message)
            }
            is TenantRegistrationViewModel.Effect.MessageEffect -> {
                showInfoMessage(action.message)
            }
        }
    }


    /**
     * Field text and errors are re-applied from state on each render, so the state, not the views,
     * holds the input.
     */
    override fun onState(state: TenantRegistrationState) {
        setProgressVisible(state.isLoading)

        headerTitle.text = state.title
        apartmentSearchClearEditText.setTextIfChanged(state.apartment)
        phoneSearchClearEditText.setTextIfChanged(state.phone)
        emailSearchClearEditText.setTextIfChanged(state.email)

        apartmentLayout.error = state.apartmentError
        emailLayout.error = state.emailError
        phoneLayout.error = state.phoneError

        // The button follows state only; the click handler calls register without checking inputs
        // itself.
        registerButton.isEnabled = state.isSubmitEnabled
    }

    override fun onPause() {
        super.onPause()
    }
}
