/*
 * Shows the advanced plant settings screen. Tapping the delete-remote-access item passes a
 * deletion callback to a dialog helper, the ViewModel performs the deletion and emits an event,
 * and the fragment collects those events against its view lifecycle to show a success message.
 */
package com.quatefen.solarapp.plant_advanced

import androidx.fragment.app.Fragment
import dagger.hilt.android.AndroidEntryPoint
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import app.core.extension.FlowObserver
import app.core.extension.addParentNavigateBack
import app.core.extension.showMessage
import app.core.viewbinding.viewBinding
import com.quatefen.solarapp.plant_advanced.databinding.FragmentPlantAdvancedSettingsBinding
import kotlinx.coroutines.flow.onEach

@AndroidEntryPoint(Fragment::class)
class PlantAdvancedSettingsFragment : Hilt_PlantAdvancedSettingsFragment(R.layout.fragment_plant_advanced_settings) {

    private val binding by viewBinding(FragmentPlantAdvancedSettingsBinding::bind)

    internal val plantAdvancedSettingsViewModel: PlantAdvancedSettingsViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate, so it is registered once per fragment instance rather than each time
        // the view is created.
        addParentNavigateBack()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both steps use the view binding, so they belong here, after the view exists.
        setupListeners()
        setupObservers()
    }

    private fun setupListeners() {
        binding.apply {
            itemDeleteRemoteAccess.setOnClickListener {
                // Deletion runs only if the dialog helper invokes this callback.
                showDeleteRemoteAccessDialog {
                    plantAdvancedSettingsViewModel.deleteSelectedPlantRemoteAccess()
                }
            }
        }
    }

    private fun setupObservers() {
        FlowObserver(
            viewLifecycleOwner,
            plantAdvancedSettingsViewModel.event
                .onEach { onEvent(it) }
        )
    }

    private fun onEvent(event: PlantAdvancedSettingsEvent) {
        when (event) {
            is PlantAdvancedSettingsEvent.RemoteAccessDeleted -> { showMessage(app.core.R.string.remote_access_delete_success) }
        }
    }

}
