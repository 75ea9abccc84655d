/*
 * Hosts a plant's detail screens under a bottom navigation bar, swapping one child fragment at a
 * time into a single container. onViewCreated first sets the toolbar title and time, then wires
 * the navigation listeners and puts the home screen in place. Each tab selection builds a fresh
 * fragment instance, and tapping the current tab again does nothing. The plant id given to
 * newInstance is stored in the fragment's arguments under plant_id.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details

import android.os.Bundle
import android.view.View

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels

import app.core.toolbar.ToolbarViewModel
import app.core.toolbar.model.ToolbarStateTitle
import app.core.util.DateTimeFormatter
import app.core.util.StringResource
import app.core.util.showBadge
import app.core.viewbinding.viewBinding

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentPlantDetailsBinding
import com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryFragment
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.PlantSettingsFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events.EventsFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.home.DetailsHomeFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarProFragment
import com.quatefen.solarapp.live_data.LiveDataFragment

import org.joda.time.DateTime

class PlantDetailsFragment : ToolbarProFragment(R.layout.fragment_plant_details) {

    private val binding by viewBinding(FragmentPlantDetailsBinding::bind)

    /**
     * Scoped to the hosting activity, so the toolbar state set here is shared with the activity
     * and its other fragments.
     */
    private val toolbarViewModel: ToolbarViewModel by activityViewModels()

    companion object {
        private const val PLANT_ID = "plant_id"

        // The id goes into an arguments Bundle rather than a constructor, so it survives the
        // framework re-creating the fragment through its no-argument constructor.
        fun newInstance(plantId: String): PlantDetailsFragment {

            val args = Bundle()
            args.putString(PLANT_ID, plantId)
            val fragment = PlantDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private fun addHomeFragment() {

        // If the container already holds a fragment, for example one restored by the child
        // fragment manager, that fragment is passed to addFragment instead of a new home fragment.
        val homeFragment : Fragment? = childFragmentManager.findFragmentById(binding.container.id)
        if (homeFragment != null) {
            addFragment(homeFragment, binding.container.id)
        } else {
            addFragment(getHomeFragment(), binding.container.id)
        }
    }

    private fun getHomeFragment(): DetailsHomeFragment {
        return DetailsHomeFragment()
    }

    private fun setupNavigation() {
        val navigationView = binding.navigation
        // An empty reselect listener keeps a tap on the current tab from reaching the selection
        // listener, so no new fragment is built.
        navigationView.setOnNavigationItemReselectedListener { }

        navigationView.setOnNavigationItemSelectedListener {

            // Any item id other than these five throws, so a new menu entry needs its own branch
            // here.
            val fragment = when(it.itemId) {
                R.id.home_pro_plant -> getHomeFragment()
                R.id.livedata -> LiveDataFragment()
                R.id.history -> HistoryFragment()
                R.id.events -> EventsFragment()
                R.id.settings -> PlantSettingsFragment()
                else -> throw Exception("Invalid menu item")
            }

            // The third argument is true only for the settings tab.
            addFragment(fragment, binding.container.id, it.itemId == R.id.settings, true)
            // Returning true tells the navigation view to show the tapped item as selected.
            true
        }

        // Runs after the listeners are set, filling the container on first display without any
        // menu event.
        addHomeFragment()
    }

    private fun setupToolbar() {
        // The subtitle is the current time, formatted once when the view is created and not
        // refreshed here afterwards.
        toolbarViewModel.setToolbarState(ToolbarStateTitle.Plant,
            StringResource.Text(DateTimeFormatter.getFormattedDateTime(DateTime.now())))
    }

    override fun onUserSelected() {
        // Pops the activity's back stack synchronously, so the pop has happened by the time this
        // call returns.
        requireActivity().supportFragmentManager.popBackStackImmediate()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setupNavigation()
    }

    fun setNotificationCount(count: Int) {
        // The badge is attached to the events item, the tab that opens EventsFragment.
        binding.navigation.showBadge(R.id.events, count)
    }
}
