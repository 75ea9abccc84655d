/*
 * Standard-version main activity. It maps each bottom-menu item to a new fragment, starts on
 * HomeFragment and does nothing when the user loads. When plants arrive on the first run and there
 * are several, a dialog lets the user choose. In every other case the plants are set up at once
 * with the selection posted to fragments.
 */
package com.quatefen.solarapp.android.view.main

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.view.menu.HistoryFragment
import com.quatefen.solarapp.android.view.menu.LiveDataFragment
import com.quatefen.solarapp.android.view.menu.ShopFragment
import com.quatefen.solarapp.android.view.menu.home.HomeFragment
import com.quatefen.solarapp.android.view.settings.SettingsFragment
import com.quatefen.solarapp.android.widget.CustomDialog
import common.model.Plant
import common.model.UserResponse

class MainActivity : AbstractMainActivity(), MainNavigationListener {
    /**
     * Every selection creates a new fragment instance. An item id without a branch here throws, so
     * each menu entry needs a case.
     */
    override val navigationListener: BottomNavigationView.OnNavigationItemSelectedListener
        get() = BottomNavigationView.OnNavigationItemSelectedListener {
            val fragment = when (it.itemId) {
                R.id.home -> HomeFragment()
                R.id.livedata -> LiveDataFragment()
                R.id.history -> HistoryFragment()
                R.id.shop -> ShopFragment()
                R.id.settings -> SettingsFragment()
                else -> throw Exception("Invalid menu item")
            }
            hidePlantsIfVisible()
            addFragmentToMenu(fragment)
            true
        }
    override val startFragment: HomeFragment
        get() = HomeFragment()
    override val menuResource = R.menu.menu
    override val appVersion = AppVersion.Standard

    override fun onUserLoaded(user: UserResponse) = Unit

    override fun onPlantsLoaded(plants: List<Plant>) {
        // For example, three plants on the first run show the dialog with the count 3, while a
        // single plant goes straight to setupPlants(plants, true). isFirstRun is cleared after
        // showing, so the dialog appears once per view model.
        if (vm.isFirstRun && plants.size > 1) {
            hideProgress()
            val dialog = CustomDialog.newInstance(
                getString(R.string.system_configuration_title),
                getString(R.string.system_configuration_message, plants.size),
                getString(R.string.all),
                getString(R.string.select)
            )
            // The dialog's boolean decides whether the selection is posted. A false answer also
            // opens the settings tab.
            dialog.setCallback {
                setupPlants(plants, it)
                if (!it) {
                    openTab(R.id.settings)
                }
            }
            dialog.show(supportFragmentManager, "Plants dialog")
            vm.isFirstRun = false
        } else {
            setupPlants(plants, true)
        }
    }

    /**
     * Achievements and weather are computed from the same list before it is handed on to
     * setPlants.
     */
    private fun setupPlants(plants: List<Plant>, postSelectionToFragments: Boolean) {
        vm.calculateAchievementsAndWeathers(plants)
        setPlants(plants, postSelectionToFragments)
    }
}
