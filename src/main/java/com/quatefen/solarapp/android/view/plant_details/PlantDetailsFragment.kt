/*
 * Hosts a plant's detail screen, where a bottom navigation bar puts one of four child screens
 * (events, history, home, live data) into a single container, and the toolbar shows the selected
 * plant's name and the current time. Plant callbacks from the base class are passed on to every
 * child that is a ToolbarFragment, so the visible child follows the same plant. When plants load
 * and none is selected yet, the first one is selected. onCreateView must run before
 * setNotificationCount, because both use the binding.
 */
package com.quatefen.solarapp.android.view.plant_details

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import app.core.util.Utils
import app.core.util.showBadge
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.FragmentPlantDetailsBinding
import com.quatefen.solarapp.android.helper.RightToolbarButton
import com.quatefen.solarapp.android.helper.ToolbarFragment
import com.quatefen.solarapp.android.helper.ToolbarProFragment
import com.quatefen.solarapp.android.helper.ToolbarState
import com.quatefen.solarapp.android.view.menu.HistoryFragment
import com.quatefen.solarapp.android.view.menu.LiveDataFragment
import com.quatefen.solarapp.android.view.menu.home.DetailsHomeFragment
import common.model.Plant
import org.joda.time.DateTime

class PlantDetailsFragment : ToolbarProFragment() {
    private lateinit var binding: FragmentPlantDetailsBinding

    companion object {
        /**
         * newInstance stores the plant id in the arguments bundle under this key.
         */
        private const val PLANT_ID = "plant_id"

        fun newInstance(plantId: String): PlantDetailsFragment {
            val args = Bundle()
            args.putString(PLANT_ID, plantId)
            val fragment = PlantDetailsFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        super.onCreateView(inflater, container, savedInstanceState)

        this.binding = FragmentPlantDetailsBinding.inflate(inflater, container, false)

        // An empty reselect listener makes tapping the current tab do nothing, so the
        // selected-item listener below does not rebuild the shown child.
        this.binding.navigation.setOnNavigationItemReselectedListener { }
        this.binding.navigation.setOnNavigationItemSelectedListener(object :
            BottomNavigationView.OnNavigationItemSelectedListener {
            override fun onNavigationItemSelected(item: MenuItem): Boolean {
                // Each selection builds a new child instance, and a menu id not listed here
                // throws.
                val fragment = when (item.itemId) {
                    R.id.events -> EventsFragment()
                    R.id.history -> HistoryFragment()
                    R.id.home_pro_plant -> getHomeFragment()
                    R.id.livedata -> LiveDataFragment()
                    else -> throw (Exception("Invalid menu item"))
                }
                addFragment(fragment, this@PlantDetailsFragment.binding.container.id)
                return true
            }
        })
        addHomeFragment()
        return this.binding.root
    }

    private fun getHomeFragment(): DetailsHomeFragment {
        return DetailsHomeFragment()
    }

    private fun addHomeFragment() {
        // After the view is recreated, the container may already hold a restored child, and that
        // child is passed to addFragment instead of a fresh home screen, so the last tab is kept.
        val current = childFragmentManager.findFragmentById(this.binding.container.id)
        if (current != null) {
            addFragment(current, this.binding.container.id)
        } else {
            val homeFragment = getHomeFragment()
            addFragment(homeFragment, this.binding.container.id)
        }
    }

    override fun getToolbarState(): ToolbarState {
        // With no plant selected the title is an empty string, and the time is taken at the moment
        // this is called.
        return ToolbarState(
            getSelectedPlant()?.name ?: "",
            Utils.getFormattedDateTime(DateTime.now()),
            false,
            true,
            RightToolbarButton.None
        )
    }


    override fun onPlantsLoaded(plants: List<Plant>) {
        childFragmentManager.fragments.forEach {
            if (it is ToolbarFragment) {
                it.onPlantsLoaded(plants)
            }
        }
        // Only the first load with no selection picks a plant, and an empty list leaves the
        // selection null.
        if (this.getSelectedPlant() == null) {
            if (plants.isNotEmpty()) {
                this.selectPlant(plants.first(), true)
            }
        }
    }

    override fun onPlantChanged(plant: Plant) {
        childFragmentManager.fragments.forEach {
            if (it is ToolbarFragment) {
                it.onPlantChanged(plant)
            }
        }
    }

    override fun onReload(plant: Plant) {
        childFragmentManager.fragments.forEach {
            if (it is ToolbarFragment) {
                it.onReload(plant)
            }
        }
    }

    override fun onUserSelected() {
        // Leaves this screen by popping the activity's back stack.
        this.requireActivity().supportFragmentManager.popBackStack()
    }

    fun setNotificationCount(eventCount:Int){
        // Throws UninitializedPropertyAccessException if called before onCreateView has set the
        // binding.
        this.binding.navigation.showBadge(R.id.events, eventCount)
    }
}
