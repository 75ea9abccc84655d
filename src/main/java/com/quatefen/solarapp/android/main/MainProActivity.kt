/*
 * Configures the pro main screen by supplying the pro start fragment, app version, menu and a
 * bottom-navigation listener that maps four item ids to new fragments. It also shows the session
 * user in the bound layout. On back press, an open drawer is closed first. The listed non-home
 * fragments, including the scanner and Glide's request manager fragment, then return to the pro
 * home tab. On creation it shows any user quatefenSession already holds and colours the loading
 * view white. When the network is available, it loads plants and plenticoins in a background
 * coroutine. Tapping the user view forwards the selection to every attached ToolbarProFragment.
 */
package com.quatefen.solarapp.android.main

import android.os.Bundle
import androidx.activity.viewModels
import app.core.AppVersion
import app.core.network.NetworkConnectivityResolver
import app.core.unlockcodes.OptionCodesViewModel
import com.bumptech.glide.manager.SupportRequestManagerFragment
import com.google.android.material.navigation.NavigationBarView
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.PlantSettingsFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.home.HomeProFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.PlantListFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.service.ServiceFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.shop.ScannerProFragment
import com.quatefen.solarapp.android.main.toolbar.ToolbarProFragment
import com.quatefen.solarapp.android.plant.PlantsViewModel
import common.model.UserResponse
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

@AndroidEntryPoint(AbstractMainActivity::class)
class MainProActivity : Hilt_MainProActivity() {

    /**
     * Hilt fills this field during super.onCreate, so it must not be read before that call.
     */
    @Inject
    lateinit var networkConnectivityResolver: NetworkConnectivityResolver

    private val plantsViewModel: PlantsViewModel by viewModels()
    internal val optionCodesViewModel: OptionCodesViewModel by viewModels()

    override val startFragment get() = HomeProFragment()

    /**
     * This callback and onCreate both go through showUser, so the layout shows the user whether it
     * arrives later or is already in the session.
     */
    override fun onUserLoaded(user: UserResponse) = showUser(user)

    private fun showUser(response: UserResponse) {
        binding.apply {
            // Sets the data-binding user variable and attaches the click handler again on every
            // call.
            user = response
            userView.setOnClickListener { selectUser() }
        }
    }

    override val appVersion get() = AppVersion.Pro

    override val menuResource get() = R.menu.menu_pro

    override val navigationListener get() = NavigationBarView.OnItemSelectedListener {
        val fragment = when (it.itemId) {
            R.id.home_pro -> HomeProFragment()
            R.id.list -> PlantListFragment()
            R.id.service -> ServiceFragment()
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

        val currentFragment = supportFragmentManager.fragments.last()

        // If Glide's request manager fragment is the last one attached, the back press also goes
        // home instead of leaving the activity.
        if (currentFragment is PlantListFragment
            || currentFragment is ServiceFragment
            || currentFragment is PlantSettingsFragment
            || currentFragment is SupportRequestManagerFragment
            || currentFragment is ScannerProFragment
        ) return openTab(R.id.home_pro)


        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        quatefenSession.user?.let { showUser(it) }

        binding.mainLoadingView.apply {
            setTitleColor(com.quatefen.solarapp.theme.R.color.white)
            setIndicatorColor(com.quatefen.solarapp.theme.R.color.white)
        }

        // The connectivity check runs off the main thread. Without a network, the coroutine
        // returns before either load starts.
        GlobalScope.launch {
            if (!networkConnectivityResolver.isNetworkAvailable()) {
                return@launch
            }

            plantsViewModel.loadInitialPlants()
            plenticoinsViewModel.getPlenticoins()
        }
    }

    fun selectUser() {
        // Every attached ToolbarProFragment gets notified, not only the first one found.
        supportFragmentManager.fragments.forEach {
            if (it is ToolbarProFragment) {
                it.onUserSelected()
            }
        }
    }

}
