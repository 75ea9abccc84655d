/*
 * Connects a password-change screen to its view model. Each of the three text fields forwards
 * every edit to the view model, which publishes one validation-state flow per field that is shown
 * back on that field. A separate event flow toggles the loading view and reports errors. Every
 * flow is handed to FlowObserver with the view lifecycle owner, and the save button sends all
 * three field values at once.
 */
package com.quatefen.solarapp.android.features.profile.change_password

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.getText
import app.core.extension.onTextChange
import app.core.extension.setValidationState
import app.core.extension.showMessage
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentChangePasswordBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class ChangePasswordFragment : Hilt_ChangePasswordFragment(R.layout.fragment_change_password) {

    /**
     * The binding is made from the view inflated from the layout passed to the superclass
     * constructor.
     */
    private val binding by viewBinding(FragmentChangePasswordBinding::bind)
    private val changePasswordViewModel: ChangePasswordViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupInputs()
        setupListeners()
        setupObservers()
    }

    private fun setupObservers() {
        changePasswordViewModel.changePasswordEvent.onEach {
            // Every event sets the loading view's visibility, so any event whose isLoading is
            // false hides it again.
            binding.changePasswordLoadingView.visibleIf { it.isLoading }
            // Only error events show a message, and the message text can be null because error is
            // nullable.
            if (it is UiEvent.Error) {
                showMessage(it.error?.message)
            }
        }.let { FlowObserver(viewLifecycleOwner, it) }
    }

    private fun setupInputs() = with(binding) {
        changePasswordViewModel.currentPasswordState.onEach {
            textFieldCurrentPassword.setValidationState(it)
        }.let { FlowObserver(viewLifecycleOwner, it) }
        changePasswordViewModel.newPasswordState.onEach {
            textFieldNewPassword.setValidationState(it)
        }.let { FlowObserver(viewLifecycleOwner, it) }
        changePasswordViewModel.newPasswordConfirmState.onEach {
            textFieldConfirmNewPassword.setValidationState(it)
        }.let { FlowObserver(viewLifecycleOwner, it) }

        textFieldCurrentPassword.onTextChange {
            changePasswordViewModel.onCurrentPasswordChange(it)
        }
        textFieldNewPassword.onTextChange {
            // The confirm field's current text goes along with the new password, so matching can
            // be checked whichever field changed last.
            changePasswordViewModel.onNewPasswordChange(it, textFieldConfirmNewPassword.getText())
        }
        textFieldConfirmNewPassword.onTextChange {
            // This mirrors the new-password handler with the argument order kept as (new,
            // confirm).
            changePasswordViewModel.onNewPasswordConfirmChange(textFieldNewPassword.getText(), it)
        }
    }

    private fun setupListeners() = with(binding) {
        // All three values are read from the fields at click time, not taken from the validation
        // states.
        buttonSave.setOnClickListener {
            changePasswordViewModel.onSendClicked(
                textFieldCurrentPassword.getText(),
                textFieldNewPassword.getText(),
                textFieldConfirmNewPassword.getText()
            )
        }
    }
}
