/*
 * Handles a change-of-email screen: two text fields pass every edit to ChangeEmailViewModel, which
 * sends per-field validation states back through flows that restyle those fields. The save button
 * sends both current texts. The view model's event flow drives a loading view and error messages.
 * All collectors are tied to viewLifecycleOwner rather than the fragment.
 */
package com.quatefen.solarapp.android.features.profile.change_email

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
import com.quatefen.solarapp.android.databinding.FragmentChangeEmailBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class ChangeEmailFragment : Hilt_ChangeEmailFragment(R.layout.fragment_change_email) {

  private val binding by viewBinding(FragmentChangeEmailBinding::bind)

  private val changeEmailViewModel: ChangeEmailViewModel by viewModels()

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    setupInputs()
    setupListeners()
    setupObservers()
  }

  private fun setupObservers() {
    // Every event sets the loading view's visibility from isLoading, so any non-loading event,
    // errors included, hides it; only Error also shows its message.
    FlowObserver(viewLifecycleOwner, changeEmailViewModel.changeEmailEvent.onEach { event ->
      binding.changeEmailLoadingView.visibleIf { event.isLoading }
      when(event) {
        is UiEvent.Error -> showMessage(event.error?.message)
        else -> {}
      }
    })
  }

  private fun setupInputs() {
    with(binding) {
      FlowObserver(viewLifecycleOwner, changeEmailViewModel.newEmailState.onEach { state ->
        textFieldEmail.setValidationState(state)
      })

      FlowObserver(viewLifecycleOwner, changeEmailViewModel.newEmailConfirmState.onEach { state ->
        textFieldConfirmEmail.setValidationState(state)
      })

      // Each field's listener sends both texts, reading the other field's current value, so the
      // view model can compare the pair whenever either side changes.
      textFieldEmail.onTextChange { email ->
        changeEmailViewModel.onNewEmailChange(email, textFieldConfirmEmail.getText())
      }

      textFieldConfirmEmail.onTextChange { emailConfirm ->
        changeEmailViewModel.onNewEmailConfirmChange(textFieldEmail.getText(), emailConfirm)
      }
    }
  }

  private fun setupListeners() {
    with(binding) {
      // Nothing here blocks the click on invalid input; the view model gets both raw texts and
      // decides.
      buttonSave.setOnClickListener {
        changeEmailViewModel.onSendClicked(textFieldEmail.getText(), textFieldConfirmEmail.getText())
      }
    }
  }
}
