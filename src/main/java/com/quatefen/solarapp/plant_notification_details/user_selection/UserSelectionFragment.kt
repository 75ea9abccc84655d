/*
 * Lets the user choose plant users from the list that PlantUsersViewModel provides, with the users
 * passed through newInstance preselected. The items come from the view model's users flow, not
 * from a fixed set. That flow is observed along with the view lifecycle and can emit more than
 * once. Each non-null emission rebuilds the whole list. Pressing done publishes the selection
 * through ResultContract and then navigates back.
 */
package com.quatefen.solarapp.plant_notification_details.user_selection

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.core.extension.FlowObserver
import app.core.extension.navigateBack
import app.core.extension.setFragmentResult
import app.core.fragment_contracts.SingleFragmentResultContract
import app.core.plant.users.PlantUsersViewModel
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.plant_notification_details.R
import com.quatefen.solarapp.plant_notification_details.databinding.FragmentUserSelectionBinding

import common.model.plant.PlantUser
import common.model.user.UserLimited

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.onEach

/**
 * Hilt generates Hilt_UserSelectionFragment; the class extends it so the view model can be
 * injected.
 */
@AndroidEntryPoint(Fragment::class)
class UserSelectionFragment :
    Hilt_UserSelectionFragment(R.layout.fragment_user_selection) {

    private val binding by viewBinding(FragmentUserSelectionBinding::bind)
    /**
     * Scoped to this fragment, so it is created on first access and kept when the view is
     * recreated.
     */
    private val userSelectionViewModel: PlantUsersViewModel by viewModels()

    private fun setupListeners() {
        binding.plantUserSelection.onDoneClicked { selectedItems ->
            setFragmentResult(ResultContract, selectedItems)
            navigateBack()
        }
    }

    private fun setupObservers() {
        userSelectionViewModel
            .users
            .onEach { users ->
                users ?: return@onEach

                binding.plantUserSelection.updateItems(
                    UserSelectionMapper.map(
                        allUsers = users,
                        selectedUsers = getSelectedUsers()
                    )
                )
            }.let { flow -> FlowObserver(viewLifecycleOwner, flow) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupObservers()
    }

    companion object {

        fun newInstance(users: List<UserLimited>) = UserSelectionFragment().apply {
            arguments = buildArguments(
                users = users,
            )
        }
    }

    /**
     * The result contract carries a List<PlantUser>.
     */
    internal object ResultContract : SingleFragmentResultContract<List<PlantUser>>()
}
