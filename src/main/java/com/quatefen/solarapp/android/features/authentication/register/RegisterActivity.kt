/*
 * Registration screen that collects email, names, language, timezone and consent checkboxes and
 * hands them to RegisterViewModel. onCreate fills the dropdowns, then subscribes to the view
 * model's per-field validation flows and its register event, then wires the input listeners. Each
 * edit is forwarded to a matching view model change method, and the submit button sends every
 * current value at once. Validation results flow back into the fields, and a success event closes
 * the screen with RESULT_OK.
 */
package com.quatefen.solarapp.android.features.authentication.register

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.enableLinks
import app.core.extension.onTextChange
import app.core.extension.setValidationState
import app.core.extension.showMessage
import app.core.extension.text
import app.core.extension.visibleIf
import app.core.validation.ValidationState
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.ActivityRegisterBinding
import common.user.Language
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach
import java.util.Locale
import java.util.TimeZone
import kotlin.LazyThreadSafetyMode

@AndroidEntryPoint(AppCompatActivity::class)
class RegisterActivity : Hilt_RegisterActivity(R.layout.activity_register) {

    /**
     * NONE is enough because the binding is only touched from main-thread lifecycle and listener
     * code, and it must be created before setContentView uses its root.
     */
    private val binding by lazy(LazyThreadSafetyMode.NONE) {
        ActivityRegisterBinding.inflate(layoutInflater)
    }

    private val registerViewModel by viewModels<RegisterViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The dropdowns get their items and default selections before any onItemChanged handler is
        // attached in setupListeners.
        setupViews()
        setupObservers()
        setupListeners()
    }

    private fun setupListeners() {
        binding.buttonRegister.setOnClickListener {
            // The marketing checkbox has no change listener, so its value reaches the view model
            // only here, at submit time.
            registerViewModel.onSendClicked(
                binding.textFieldEmail.text,
                binding.textFieldFirstName.text,
                binding.textFieldLastName.text,
                binding.dropdownLanguage.selectedItem,
                binding.dropdownTimezone.selectedItem,
                binding.checkboxTermsOfUse.isChecked,
                binding.checkboxMarketing.isChecked
            )
        }

        binding.textFieldEmail.onTextChange { registerViewModel.onEmailChange(it) }
        binding.textFieldFirstName.onTextChange { registerViewModel.onFirstNameChange(it) }
        binding.textFieldLastName.onTextChange { registerViewModel.onLastNameChange(it) }
        binding.dropdownLanguage.onItemChanged { registerViewModel.onLanguageChange(it) }
        binding.dropdownTimezone.onItemChanged { registerViewModel.onTimezoneChange(it) }
        binding.checkboxTermsOfUse.setOnCheckedChangeListener { _, isChecked ->
            registerViewModel.onTermsOfUseChange(
                isChecked
            )
        }
    }

    private fun setupObservers() {
        FlowObserver(this, registerViewModel.emailState.onEach {
            binding.textFieldEmail.setValidationState(it)
        })

        FlowObserver(this, registerViewModel.firstNameState.onEach {
            binding.textFieldFirstName.setValidationState(it)
        })

        FlowObserver(this, registerViewModel.lastNameState.onEach {
            binding.textFieldLastName.setValidationState(it)
        })

        FlowObserver(this, registerViewModel.languageState.onEach {
            binding.dropdownLanguage.setValidationState(it)
        })

        FlowObserver(this, registerViewModel.timezoneState.onEach {
            binding.dropdownTimezone.setValidationState(it)
        })

        // Terms-of-use errors are shown on the terms text, not on the checkbox itself.
        FlowObserver(this, registerViewModel.termsOfUseState.onEach {
            binding.textTermsOfUse.setValidationState(it)
        })

        FlowObserver(
            this,
            registerViewModel.registerEvent.onEach {
                // This runs for every event, so the loading view follows the latest event's
                // isLoading, and an Error with no error object passes a null message.
                binding.registerLoadingView.visibleIf { it.isLoading }

                if (it is UiEvent.Success) onRegisterSuccess()
                if (it is UiEvent.Error) showMessage(it.error?.message)
            }
        )
    }

    private fun setupViews() {
        setupLanguageDropdown()
        setupTimezoneDropdown()
        binding.textTermsOfUse.enableLinks()
    }

    private fun setupLanguageDropdown() {
        // Calling sorted() on enum values orders them by declaration order, and the preselected
        // entry comes from the device locale tag, such as "en-US", via Language.fromCode.
        binding.dropdownLanguage.setItems(
            Language.values().toList().sorted(),
            Language.fromCode(Locale.getDefault().toLanguageTag())
        )
    }

    private fun setupTimezoneDropdown() {
        // Time zone IDs sort alphabetically, so "Africa/Abidjan" comes before "Europe/Paris", and
        // the device's current zone is preselected.
        binding.dropdownTimezone.setItems(
            TimeZone.getAvailableIDs().toList().sorted(),
            TimeZone.getDefault().id
        )
    }

    private fun onRegisterSuccess() {
        // RESULT_OK tells the launching screen that registration succeeded before this activity
        // closes.
        setResult(RESULT_OK)
        finish()
    }
}
