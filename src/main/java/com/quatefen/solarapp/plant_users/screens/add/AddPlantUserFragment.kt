/*
 * A Hilt-injected screen for adding a user to a plant by email and role. User input flows into
 * AddPlantUserViewModel through three paths: email text changes, role picks in the bottom sheet,
 * and the save click. Four view model flows drive the UI back. Validity enables the save button,
 * email state marks the field, loading swaps spinner and content, and events either show an error
 * or finish the screen. setupBottomSheet runs first so the lateinit sheet is assigned before any
 * save click can read it.
 */
package com.quatefen.solarapp.plant_users.screens.add

import androidx.fragment.app.Fragment
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.fragment.app.viewModels
import app.core.event.UiEvent
import app.core.extension.FlowObserver
import app.core.extension.getStringId
import app.core.extension.getText
import app.core.extension.navigateBack
import app.core.extension.setFragmentResult
import app.core.extension.setValidationState
import app.core.extension.setVisible
import app.core.extension.showMessage
import app.core.fragment_contracts.SingleFragmentResultContract
import app.core.view.bottom_sheet.BottomSheetView
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.plant_users.R
import com.quatefen.solarapp.plant_users.databinding.FragmentAddPlantUserBinding
import common.userPermissions.model.UserRole
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class AddPlantUserFragment : Hilt_AddPlantUserFragment(R.layout.fragment_add_plant_user) {

    /**
     * Boolean result for the calling screen; this fragment only ever sends true, on success.
     */
    object ResultContract : SingleFragmentResultContract<Boolean>()

    private val binding by viewBinding(FragmentAddPlantUserBinding::bind)
    private val addPlantUserViewModel: AddPlantUserViewModel by viewModels()
    /**
     * Assigned in setupBottomSheet; the save click reads its selected role from here.
     */
    private lateinit var addUserRoleBottomSheetView: BottomSheetView<UserRole>

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupBottomSheet()
        setupListeners()
        setupObservers()
    }

    private fun setupBottomSheet() {

        addUserRoleBottomSheetView = requireView().findViewById(R.id.addUserRoleBottomSheet)

        addUserRoleBottomSheetView.apply {

            // Items display as localized role names through getStringId, while the selection stays
            // a UserRole.
            mapValueAsString {
                getString(it.getStringId())
            }

            setHint(app.core.R.string.hint_user_role)

            setItems(UserRole.allCases)

            onItemChanged {
                addPlantUserViewModel.onUserRoleChanged(it)
            }
        }
    }

    private fun setupListeners() = binding.run {

        buttonAddUserSave.setOnClickListener {

            // The email is read from the input at click time rather than taken from the view
            // model's tracked value.
            val userEmail = textInputAddUserEmail.getText()

            addPlantUserViewModel.addUser(
                email = userEmail,
                role = addUserRoleBottomSheetView.selectedItem
            )
        }

        editAddUserEmail.addTextChangedListener(
            object : TextWatcher {

                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    // no-op
                }

                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    // no-op
                }

                // Only afterTextChanged reports; trimming keeps surrounding spaces out of
                // validation, and a null editable passes null.
                override fun afterTextChanged(editable: Editable?) {

                    addPlantUserViewModel.onEmailChanged(
                        email = editable?.toString()?.trim()
                    )
                }
            }
        )
    }

    private fun setupObservers() {

        // Each collection is tied to viewLifecycleOwner, so updates follow the view's lifetime
        // rather than the fragment's.
        FlowObserver(viewLifecycleOwner, addPlantUserViewModel.validationState.onEach {

            binding.buttonAddUserSave.isEnabled = it.isValid

        })

        FlowObserver(viewLifecycleOwner, addPlantUserViewModel.emailState.onEach {

            binding.textInputAddUserEmail.setValidationState(it)

        })

        FlowObserver(viewLifecycleOwner, addPlantUserViewModel.event.onEach {

            onEvent(it)

        })

        FlowObserver(viewLifecycleOwner, addPlantUserViewModel.loadingState.onEach {

            onLoadingState(it)

        })
    }

    private fun onEvent(event: UiEvent) {

        if (event is UiEvent.Error) {

            // event.error may be null, so the message handed to showMessage can be null.
            showMessage(event.error?.message)
        }

        if (event is UiEvent.Success) {

            // The result is set before navigateBack so the previous screen can read it once it is
            // shown again.
            setFragmentResult(ResultContract, true)
            navigateBack()
        }
    }

    private fun onLoadingState(isLoading: Boolean) = binding.run {

        // The loader and the content are always shown one at a time, never both.
        loadingAddUser.setVisible(isLoading)
        content.setVisible(!isLoading)
    }
}
