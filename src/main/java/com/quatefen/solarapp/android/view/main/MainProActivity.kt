/*
 * Main screen of the Pro app version, built on AbstractMainActivity. The signed-in user is shown
 * in the toolbar on create when the session has one, and again when onUserLoaded fires. Bottom
 * navigation items swap a fresh fragment into the container after hiding any visible plant list.
 * Tapping the user view clears the plant selection and tells each attached ToolbarProFragment
 * about it.
 */
package com.quatefen.solarapp.android.view.main

import android.os.Bundle

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.AppVersion
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.helper.ToolbarProFragment
import com.quatefen.solarapp.android.view.menu.pro.HomeFragment
import com.quatefen.solarapp.android.view.menu.pro.PlantListFragment
import com.quatefen.solarapp.android.view.menu.pro.ServiceFragment
import com.quatefen.solarapp.android.view.menu.pro.ShopFragment
import com.quatefen.solarapp.android.view.settings.SettingsProFragment

import common.model.Plant
import common.model.UserResponse

class MainProActivity : AbstractMainActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        session.user?.let { user ->
            showUser(user)
        }
    }

    /**
     * A getter, so each read builds a new HomeFragment.
     */
    override val startFragment get() = HomeFragment()

    override val navigationListener get() =
        BottomNavigationView.OnNavigationItemSelectedListener { item ->
            val fragment = when (item.itemId) {
                R.id.home_pro -> HomeFragment()
                R.id.list -> PlantListFragment()
                R.id.service -> ServiceFragment()
                R.id.settings -> SettingsProFragment()
                R.id.shop -> ShopFragment()
                else -> throw Exception("Invalid menu item")
            }
            hidePlantsIfVisible()
            addFragment(fragment, binding.container.id)
            // Returning true marks the tapped item as selected in the bottom navigation.
            return@OnNavigationItemSelectedListener true
        }

    override fun onPlantsLoaded(plants: List<Plant>) {
        setPlants(plants, selectFirst = false)
        hideProgress()
    }

    override fun onUserLoaded(user: UserResponse) {
        showUser(user)
    }

    override val appVersion get() = AppVersion.Pro

    private fun showUser(user: UserResponse) {
        logoHandler.loadLogo(binding.toolbar.leftButton)
        binding.user = user
        // Each call replaces the previous click listener, so repeated loads add no duplicate
        // handlers.
        binding.userView.setOnClickListener { selectUser() }
    }

    fun selectUser() {
        hidePlantsIfVisible()
        // Passing null clears the current plant, and loadDevices = false skips loading devices for
        // it.
        selectPlant(null, loadDevices = false)
        logoHandler.loadLogo(binding.toolbar.leftButton)
        // Only fragments currently held by the fragment manager that implement ToolbarProFragment
        // receive onUserSelected.
        supportFragmentManager.fragments.forEach { fragment ->
            if (fragment is ToolbarProFragment) {
                fragment.onUserSelected()
            }
        }
    }

    override val menuResource get() = R.menu.menu_pro
}
