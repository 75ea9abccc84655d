package com.quatefen.solarapp.android.features.bottom_navigation

import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesFragment
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.plant_create_or_edit.PlantCreateOrEditFragment
import com.quatefen.solarapp.plant_notifications.PlantNotificationsFragment
import com.quatefen.solarapp.plant_users.screens.list.PlantUsersFragment
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plant-settings tab of the signed-in owner's main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class TabsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun openTab(tab: Int): MainActivity {
        driver.launch()
        driver.next()
        driver.acceptConsent()
        driver.next()
        driver.signIn("owner@example.com", "owner-secret")
        val main = driver.next() as MainActivity
        driver.waitFor("a plant") { ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant }
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = tab
        driver.idle()
        return main
    }

    @Test
    fun eachPlantSettingsEntryOpensItsScreen() {
        val main = openTab(R.id.settings)
        // The data sources screen replaces plant settings without a back stack entry, so it comes last.
        for ((item, screen) in listOf(
            R.id.itemPlantData to PlantCreateOrEditFragment::class.java,
            R.id.itemShareAccess to PlantUsersFragment::class.java,
            R.id.itemMonitoring to PlantNotificationsFragment::class.java,
            R.id.itemDevices to DataSourcesFragment::class.java,
        )) {
            driver.waitFor("the settings menu") { main.findViewById<View>(item)?.takeIf { it.isShown } }.performClick()
            driver.waitFor(screen.simpleName) { main.supportFragmentManager.fragments.lastOrNull { screen.isInstance(it) }?.takeIf { it.view?.isShown == true } }
            main.onBackPressed()
        }
    }
}
