/*
 * Screen that collects an email address and asks the view model to send a password reset. Clicks
 * and text edits go into ForgotPasswordViewModel. The view model's email validation state and
 * request events come back through FlowObserver to drive the text field, the loading view and
 * error messages. Observers are registered before listeners in onCreate. A successful request
 * closes the screen with RESULT_OK so the caller can react.
 */
package com.quatefen.solarapp.android.features.authentication.forgot_password

import android.app.Activity
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.getText
import app.core.extension.onTextChange
import app.core.extension.setValidationState
import app.core.extension.showMessage
import app.core.extension.visibleIf
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ActivityForgotPasswordBinding
import common.user.Language
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlin.LazyThreadSafetyMode
import kotlin.lazy
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(AppCompatActivity::class)
class ForgotPasswordActivity : Hilt_ForgotPasswordActivity(R.layout.activity_forgot_password) {
    /**
     * Inflated lazily on first access in onCreate; the unsynchronized lazy mode assumes the
     * binding is only touched from the main thread.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) { ActivityForgotPasswordBinding.inflate(layoutInflater) }
    private val forgotPasswordViewModel: ForgotPasswordViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        setupObservers()
        setupListeners()
    }

    private fun setupListeners() {
        with(binding) {
            buttonSave.setOnClickListener {
                // The device locale's language tag is mapped through Language.fromCode; a null
                // result is replaced with English by the view model.
                forgotPasswordViewModel.onSendClicked(
                    textFieldEmail.getText(),
                    Language.fromCode(Locale.getDefault().toLanguageTag())
                )
            }
            // Validating on every edit updates the field's error state as the user types, not only
            // when send is pressed.
            textFieldEmail.onTextChange { forgotPasswordViewModel.onEmailChange(it) }
        }
    }

    private fun setupObservers() {
        FlowObserver(this, forgotPasswordViewModel.emailState
            .onEach { state ->
                binding.textFieldEmail.setValidationState(state)
            })

        FlowObserver(this, forgotPasswordViewModel.forgotPasswordEvent
            .onEach { event ->
                binding.forgotPasswordLoadingView.visibleIf { event.isLoading }
                if (event is UiEvent.Success) {
                    onForgotPasswordSuccess()
                }
                if (event is UiEvent.Error) {
                    // Only the first error of a failed response arrives here; when the failure had
                    // no errors, a null message is passed on.
                    showMessage(event.error?.message)
                }
            })
    }

    private fun onForgotPasswordSuccess() {
        setResult(Activity.RESULT_OK)
        finish()
    }
}
