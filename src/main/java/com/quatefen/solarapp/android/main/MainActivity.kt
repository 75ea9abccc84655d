/*
 * Configures the standard main screen on top of AbstractMainActivity by supplying its start
 * fragment, app version, menu resource and bottom-navigation listener. The listener maps each of
 * four menu item ids to a new fragment and passes it to addFragmentToMenu. On back press, an open
 * drawer is closed first. Otherwise live data, history or settings return to the home tab, and
 * anything else falls through to the default handling. Creating the activity starts the initial
 * plant load through the activity-scoped PlantsViewModel.
 */
package com.quatefen.solarapp.android.main

import android.os.Bundle
import androidx.activity.viewModels
import app.core.AppVersion
import com.google.android.material.navigation.NavigationBarView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryFragment
import com.quatefen.solarapp.android.features.bottom_navigation.home.HomeFragment
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.PlantSettingsFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.live_data.LiveDataFragment
import common.model.UserResponse
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(AbstractMainActivity::class)
class MainActivity : Hilt_MainActivity() {

    private val plantsViewModel: PlantsViewModel by viewModels()

    /**
     * Because this is a getter, every read builds a new HomeFragment rather than reusing one
     * instance.
     */
    override val startFragment get() = HomeFragment()

    override fun onUserLoaded(user: UserResponse) {}

    override val appVersion get() = AppVersion.Standard

    override val menuResource get() = R.menu.menu

    /**
     * Returning true shows the tapped item as selected. Any id outside the four handled cases
     * throws.
     */
    override val navigationListener get() = NavigationBarView.OnItemSelectedListener {
        val fragment = when (it.itemId) {
            R.id.home -> HomeFragment()
            R.id.livedata -> LiveDataFragment()
            R.id.history -> HistoryFragment()
            R.id.settings -> PlantSettingsFragment()
            else -> throw Exception("Invalid menu item")
        }

        addFragmentToMenu(fragment)

        true
    }

    override fun onBackPressed() {
        if (binding.drawerLayout.isOpen) {
            binding.drawerLayout.closeDrawers()
            return
        }

        // Looks at the fragment added most recently. If no fragment is attached, last() throws.
        val currentFragment = supportFragmentManager.fragments.last()

        if (currentFragment is LiveDataFragment
            || currentFragment is HistoryFragment
            || currentFragment is PlantSettingsFragment
        ) return openTab(R.id.home)

        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        plantsViewModel.loadInitialPlants()
    }

}
