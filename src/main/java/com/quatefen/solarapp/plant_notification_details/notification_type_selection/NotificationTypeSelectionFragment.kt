/*
 * Shows every notification type as a multi-selection list with the types passed in preselected,
 * and returns the user's choice to the caller. Create it through newInstance so that the arguments
 * exist. onViewCreated first registers the done handler and then fills the list. When done is
 * pressed, the selection goes out through ResultContract, and only then does the fragment navigate
 * back.
 */
package com.quatefen.solarapp.plant_notification_details.notification_type_selection

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment

import app.core.extension.navigateBack
import app.core.extension.setFragmentResult
import app.core.fragment_contracts.SingleFragmentResultContract
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.plant_notification_details.R
import com.quatefen.solarapp.plant_notification_details.databinding.FragmentNotificationTypeSelectionBinding

import common.model.error.ErrorClassType

class NotificationTypeSelectionFragment :
    Fragment(R.layout.fragment_notification_type_selection) {

    /**
     * Binds to the layout that is passed to the Fragment constructor.
     */
    private val binding by viewBinding(FragmentNotificationTypeSelectionBinding::bind)

    private fun setupListeners() {
        binding.plantNotificationTypesMultiSelection.onDoneClicked { selectedItems ->
            setFragmentResult(ResultContract, selectedItems)
            navigateBack()
        }
    }

    private fun setupUsers() {
        // The list is rebuilt from the arguments each time the view is created, so a recreated
        // view starts again from the preselection that was passed in.
        binding.plantNotificationTypesMultiSelection.updateItems(
            NotificationTypeSelectionMapper.map(
                selectedNotificationTypes = getSelectedNotificationTypes()
            )
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupListeners()
        setupUsers()
    }

    companion object {

        fun newInstance(notificationTypes: List<ErrorClassType>) = NotificationTypeSelectionFragment().apply {
            arguments = buildArguments(
                notificationTypes = notificationTypes,
            )
        }
    }

    /**
     * A typed contract shared with the caller, which carries a List<ErrorClassType>.
     */
    internal object ResultContract : SingleFragmentResultContract<List<ErrorClassType>>()
}
