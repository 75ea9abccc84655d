/*
 * Signs into the Pro app, selects a seeded plant straight through the shared plants cache taken
 * from the Hilt entry point, then opens the service tab and checks which inverters its checkable
 * adapter has preselected. The plant has to be selected before the tab switch, because the Pro
 * shell starts with no plant. The last check makes sure the loading view is hidden once the list
 * has been filled.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.service

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.core.AppVersion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.InvertersCheckableAdapter
import com.quatefen.solarapp.android.main.MainProActivity
import common.model.SnInverter
import dagger.hilt.android.EntryPointAccessors
import injection.module.ContextModule
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de")
class ServiceFragmentTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theServiceTabListsTheSelectedPlantsInverters() {
        AppSettings(driver.app, Config).appVersion = AppVersion.Pro
        driver.launch(); driver.next(); driver.acceptConsent(); driver.next()
        driver.signIn("installer@example.com", "installer-secret")
        val main = driver.next() as MainProActivity
        // The Pro app starts with no plant; the user picks "Home Freiburg" (two inverters) from the list.
        val plants = EntryPointAccessors.fromApplication(driver.app, ContextModule.SharedState::class.java).plantsCache()
        // plants.value.data stays empty until the cache has loaded, so firstOrNull gives null and
        // waitFor tries again.
        val plant = driver.waitFor("the plants") { plants.plants.value.data.firstOrNull { it.name == "Home Freiburg" } }
        // This is the same cache object the app reads, so the selection reaches the service screen
        // without going through the list UI.
        plants.selectPlant(plant)
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = R.id.service
        // The wait ends only when the list's adapter is an InvertersCheckableAdapter with at least
        // one row. A missing view, a different adapter or an empty list keeps it polling.
        val list = driver.waitFor("the inverters") {
            main.supportFragmentManager.fragments.filterIsInstance<ServiceFragment>().lastOrNull()?.view?.findViewById<RecyclerView>(R.id.list)
                ?.adapter?.takeIf { it is InvertersCheckableAdapter && it.itemCount > 0 }
        }
        // Of its two inverters only Plenticore Home is checked in (Piko Garage is inactive); its serial
        // number is read from its device id as sn_data.json gives the length for its power id.
        assertEquals(listOf("Plenticore Home" to "90123ABC001"),
            (list as InvertersCheckableAdapter).getSelected().map { (it as SnInverter).inverter?.deviceName to it.serialNumber })
        // Once the inverters are shown, the loading overlay must no longer be visible.
        assertFalse(main.findViewById<View>(R.id.proShopLoadingView)!!.isShown)
    }
}
