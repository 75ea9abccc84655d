/*
 * Builds the settings screen from a data-binding layout and hands its user-info, about,
 * layout-option and chart-refresh sections to the base class through the getter overrides.
 * onCreateView must assign binding before setup() runs, because those getters read it. The
 * installer-contacts card follows vm.contacts through an observer. The plant list lets the user
 * disable plants, which updates both the view model and the base class's visible plants, and a
 * toggled search field filters the list.
 */
package com.quatefen.solarapp.android.view.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import app.core.extension.setVisible
import app.core.onTextChange
import app.core.view.DividerItemDecoration
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.PlantsSettingsAdapter
import com.quatefen.solarapp.android.databinding.FragmentSettingsBinding
import com.quatefen.solarapp.android.view.ContactInstallerFragment

class SettingsFragment : AbstractSettingsFragment() {
    private lateinit var binding: FragmentSettingsBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_settings, container, false
        )

        // Must follow the binding assignment, since a lateinit read before assignment throws.
        super.setup()

        binding.addContacts.setOnClickListener {
            // The click needs vm.contacts to hold a value already, otherwise the !! throws.
            slideInFragment(
                ContactInstallerFragment.newInstance(vm.contacts.value!!)
            )
        }

        showPlantList()

        // Tied to viewLifecycleOwner, so updates stop when the view is destroyed: an empty entity
        // shows the add icon, any other shows the edit icon.
        vm.contacts.observe(viewLifecycleOwner, Observer { entity ->
            binding.installerContacts = entity.getForView(requireContext())
            binding.addContacts.setImageResource(
                if (entity.isEmpty()) R.drawable.ic_add else R.drawable.ic_edit
            )
        })

        return binding.root
    }

    override fun getUserInfoBinding() = binding.userInfo

    override fun getAboutBinding() = binding.about

    override fun getLayoutOptionSettingBinding() = binding.layoutOptions

    override fun getCustomSettingsBinding() = binding.automaticChartRefresh

    private fun showPlantList() {
        // The callback receives the full new disabled set and pushes it to the view model first,
        // then to the base class.
        val adapter = PlantsSettingsAdapter(
            allPlants, vm.disabledPlants
        ) { newDisabledPlants ->
            vm.updateDisabledPlants(newDisabledPlants)
            super.updateVisiblePlants(newDisabledPlants)
        }
        // Each text change re-filters the adapter and shows the empty label when no plant matches.
        binding.searchInput.onTextChange {
            adapter.filter(it)
            binding.emptyListLabel.setVisible(adapter.itemCount == 0)
        }

        val divider = ContextCompat.getDrawable(requireContext(), R.drawable.divider_light_grey)!!

        binding.plantList.layoutManager = LinearLayoutManager(requireContext())
        binding.plantList.adapter = adapter
        binding.plantList.addItemDecoration(DividerItemDecoration(divider))
        binding.searchButton.setOnClickListener {
            if (binding.searchInput.isVisible) {
                binding.searchInput.setVisible(false)
                // Hiding the field also clears its text, so no hidden query is left behind.
                binding.searchInput.setText("")
            } else {
                binding.searchInput.setVisible(true)
                // Scrolls so the top of the plants card is in view once the search field appears.
                binding.scrollContainer.smoothScrollTo(0, binding.plantsCard.top)
            }
        }
    }

}
