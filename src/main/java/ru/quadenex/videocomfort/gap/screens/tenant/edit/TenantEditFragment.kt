/*
 * Hosts the screen for editing a tenant's phone number, and it can also delete the tenant. On
 * first creation it passes the navigation arguments and the masked phone length to the view model
 * and opens the keyboard. Each resume wires the masked phone field, a focus rule that adds or
 * drops the "+7 " prefix, a delete confirmation dialog and the save button, all forwarding to the
 * view model. renderState writes the view model's state back into the views, and errors arrive as
 * effects that are shown as warnings.
 */
package ru.quadenex.videocomfort.gap.screens.tenant.edit

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import ru.quadenex.videocomfort.R
import ru.quadenex.videocomfort.base.mvi.BaseMviFragment
import unnamed.BackPressHandler
import unnamed.ScreenHost2
import unnamed.TenantEditFragmentArgs
import unnamed.TenantEditViewState
import unnamed.setMaskedText
import unnamed.setupMask

class TenantEditFragment :
    BaseMviFragment<TenantEditViewState, TenantEditViewModel.Effect, TenantEditViewModel>(),
    BackPressHandler,
    ScreenHost2 {

    /**
     * Each of these getters looks the view up on every access through requireView, so they only
     * work while the view exists.
     */
    private val toolbar get() = requireView().findViewById<Toolbar>(R.id.toolbar)
    private val phoneSearchClearEditText get() = requireView().findViewById<EditText>(R.id.phoneSearchClearEditText)
    private val tvDelete get() = requireView().findViewById<TextView>(R.id.tvDelete)
    private val btnSave get() = requireView().findViewById<Button>(R.id.btnSave)
    private val tvAddress get() = requireView().findViewById<TextView>(R.id.tvAddress)

    override val layoutId = R.layout.fragment_tenant_edit

    /**
     * The navigation arguments are parsed from the bundle once, on first use.
     */
    private val navArgs by lazy { TenantEditFragmentArgs.fromBundle(requireArguments()) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setSystemBarsHidden(true)

        toolbar.setNavigationOnClickListener {
            viewModel.navigateBack()
        }

        // On recreation the saved state is present, so the tenant is not initialised a second time
        // and the keyboard is not reopened.
        if (savedInstanceState == null) {
            viewModel.initTenant(
                tenantId = navArgs.tenantId,
                flatId = navArgs.faltId,
                flatNumber = navArgs.flatNumber,
                phone = navArgs.phone,
                phoneLength = PHONE_MASK_LENGTH
            )
            showKeyboard(phoneSearchClearEditText)
        }
    }

    override fun onResume() {
        super.onResume()

        // Listeners are installed in onResume, so they are set again each time the fragment
        // resumes.
        phoneSearchClearEditText.setupMask(
            mask = "+7 $PHONE_MASK",
            onTextChange = { viewModel.onPhoneChanged(it) }
        )

        phoneSearchClearEditText.setOnFocusChangeListener { v, hasFocus ->
            with(v as EditText) {
                val isEmpty = text.isEmpty()
                // Focusing an empty field seeds the "+7 " country prefix so the user types only
                // the local digits.
                if (hasFocus && isEmpty) {
                    viewModel.onPhoneCodeChanged("+7 ")
                }
                if (!hasFocus) {
                    // When focus leaves, the view model is asked to reset the phone if it still
                    // holds nothing but the prefix.
                    viewModel.resetPhoneIfMatches("+7 ")
                }
            }
        }

        tvDelete.setOnClickListener {
            val context = requireContext()
            MaterialDialog(context).apply {
                cornerRadius(4f)
                message(R.string.tenant_view_delete_hint)
                positiveButton(R.string.delete) {
                    viewModel.deleteTenant()
                }
                negativeButton(R.string.cancel) {
                    dismiss()
                }
                setOnShowListener {
                    // Button colours are set once the dialog is shown, when its button layout
                    // exists; if that layout is missing the default colours stay.
                    val buttons = view.buttonsLayout?.actionButtons ?: return@setOnShowListener
                    buttons[WhichButton.POSITIVE.index].setTextColor(ContextCompat.getColor(context, R.color.Red))
                    buttons[WhichButton.NEGATIVE.index].setTextColor(ContextCompat.getColor(context, R.color.colorTitles))
                }
                show()
            }
        }

        btnSave.setOnClickListener {
            viewModel.saveTenant()
        }
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        hideKeyboard(view)
    }

    override fun renderState(state: TenantEditViewState) {
        if (state.isLoading) showLoadingView() else hideLoadingView()
        tvAddress.text = state.address
        // The phone from the state is written back through the mask, so it shows in the same
        // format the user types in.
        phoneSearchClearEditText.setMaskedText(state.phone)
        // Save is enabled only while the view model reports the form as valid.
        btnSave.isEnabled =  state.isFormValid
    }

    override fun handleAction(action: TenantEditViewModel.Effect) {
        when(action) {
            is TenantEditViewModel.Effect.Error -> {
                showWarningMessage(action.message)
            }
        }
    }

    override fun createViewModel(viewModelFactory: ViewModelProvider.Factory): TenantEditViewModel {
        return ViewModelProviders.of(this, viewModelFactory)[TenantEditViewModel::class.java]
    }

    companion object {
        private const val PHONE_MASK = "[000] [000] [00] [00]"
        /**
         * The mask without brackets is "000 000 00 00", which is 13 characters, and adding 3 gives
         * 16, the length of a full "+7 000 000 00 00".
         */
        private val PHONE_MASK_LENGTH = PHONE_MASK.filterNot { it == '[' || it == ']' }.length + /* код страны*/ 3
    }
}
