/*
 * Shows an editable profile form for the current user and sends the edited values back to
 * UserInfoViewModel on save. onViewCreated fills both dropdowns with their items first, then
 * copies the view model's user into the fields, then wires the save button and starts observing
 * events. Events only drive the loading view and messages; the form is not refilled after a
 * successful update.
 */
package com.quatefen.solarapp.android.features.profile.user_info

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.navigateBack
import app.core.extension.showMessage
import app.core.extension.text
import app.core.extension.visibleIf
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentUserInfoBinding
import common.model.UserResponse
import common.user.Language
import dagger.hilt.android.AndroidEntryPoint
import java.util.TimeZone
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class UserInfoFragment : Hilt_UserInfoFragment(R.layout.fragment_user_info) {

    private val binding by viewBinding(FragmentUserInfoBinding::bind)
    private val userInfoViewModel by viewModels<UserInfoViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The dropdowns get their item lists before updateUserInfo assigns their selected values.
        setupLanguageDropdown()
        setupTimezoneDropdown()
        // The user is read once, straight from the view model; if it is null, every field keeps
        // its layout default.
        updateUserInfo(userResponse = userInfoViewModel.user)
        setupListeners()
        setupObservers()
    }

    private fun setupObservers() {
        // Every event first sets the loading view: it shows only for Loading, so any other event
        // hides it again.
        val flow = userInfoViewModel.userInfoEvent
            .onEach { userInfoState ->
                binding.userInfoLoadingView.visibleIf { userInfoState is UserInfoEvent.Loading }
                if (userInfoState !is UserInfoEvent.Loading) {
                    when (userInfoState) {
                        is UserInfoEvent.UserNotAvailable -> {
                            showMessage(R.string.error_failed_load_user)
                            // With no user to edit, the screen reports the error and closes
                            // instead of leaving an empty form.
                            navigateBack()
                        }

                        is UserInfoEvent.UserUpdated -> {
                            showMessage(R.string.user_info_update_success)
                        }

                        is UserInfoEvent.Error -> {
                            // The error and its message are both nullable, so this may pass null
                            // to showMessage.
                            showMessage(message = userInfoState.error?.message)
                        }

                        else -> {}
                    }
                }
            }
        // Collection runs against the view's lifecycle owner, not the fragment's own.
        FlowObserver(viewLifecycleOwner, flow)
    }

    private fun updateUserInfo(userResponse: UserResponse?) {
        if (userResponse == null) return

        with(binding) {
            with(userResponse) {
                // Null profile fields become empty strings, so a user with no city gets a blank
                // city field rather than the text "null".
                textFieldFirstName.text = firstName.orEmpty()
                textFieldLastName.text = lastName.orEmpty()
                textFieldCity.text = city.orEmpty()
                textFieldPhoneNumber.text = phoneNumber.orEmpty()
                textFieldMobileNumber.text = mobileNumber.orEmpty()
                textFieldCountry.text = country.orEmpty()
                textFieldPostcode.text = postCode.orEmpty()
                textFieldState.text = state.orEmpty()
                textFieldStreet.text = street.orEmpty()
                textFieldStreetNumber.text = streetNumber.orEmpty()
                textFieldCompanyName.text = companyName.orEmpty()
                textFieldCompanyWebsite.text = companyUrl.orEmpty()
                dropdownLanguage.setValue(language)
                dropdownTimezone.setValue(timezone)
                // A null opt-in flag is treated as not opted in, so the box starts unchecked.
                checkboxMarketing.isChecked = marketingOptIn ?: false
            }
        }
    }

    private fun setupLanguageDropdown() {
        // Enum values are compared by ordinal, so sorting keeps declaration order.
        binding.dropdownLanguage.setItems(Language.values().asList().sorted())
    }

    private fun setupTimezoneDropdown() {
        // The IDs are strings, so they sort alphabetically, for example "America/..." before
        // "Europe/...".
        binding.dropdownTimezone.setItems(TimeZone.getAvailableIDs().toList().sorted())
    }

    private fun setupListeners() {
        with(binding) {
            buttonSave.setOnClickListener {
                // Every field is read when the button is clicked, so any edits made since the form
                // was filled are sent.
                userInfoViewModel.onSendClicked(
                    firstName = textFieldFirstName.text,
                    lastName = textFieldLastName.text,
                    language = dropdownLanguage.selectedItem,
                    timezone = dropdownTimezone.selectedItem,
                    city = textFieldCity.text,
                    country = textFieldCountry.text,
                    mobileNumber = textFieldMobileNumber.text,
                    phoneNumber = textFieldPhoneNumber.text,
                    postCode = textFieldPostcode.text,
                    state = textFieldState.text,
                    street = textFieldStreet.text,
                    streetNumber = textFieldStreetNumber.text,
                    companyName = textFieldCompanyName.text,
                    companyWebsite = textFieldCompanyWebsite.text,
                    marketingOptIn = checkboxMarketing.isChecked,
                )
            }
        }
    }
}
