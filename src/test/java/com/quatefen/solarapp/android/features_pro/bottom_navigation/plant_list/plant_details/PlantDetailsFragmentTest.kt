/*
 * Drives the Pro app from launch through consent and sign-in to the plant list, opens one seeded
 * plant's details by invoking the list adapter's click listener directly, and then checks the
 * details screen's tab bar and its events tab. The driver calls run in a fixed order, and the code
 * casts the activity from the next() after sign-in to MainProActivity. Fragments, adapters and
 * layouts fill asynchronously, so each check goes through driver.waitFor, which keeps calling its
 * lambda while it returns null.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details

import android.os.Looper
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.core.AppVersion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.PlantListFragment
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events.EventsFragment
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.IItem
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.PlantProItem
import com.quatefen.solarapp.android.main.MainProActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import org.robolectric.annotation.Config as RoboConfig

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de")
class PlantDetailsFragmentTest {
    /**
     * One driver per test instance. tearDown closes it after each test, so no app state carries
     * into the next test.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun plantDetailsListThePlantsEvents() {
        // The version is stored before launch so the app opens the Pro shell, which the
        // MainProActivity cast below depends on.
        AppSettings(driver.app, Config).appVersion = AppVersion.Pro
        driver.launch(); driver.next(); driver.acceptConsent(); driver.next()
        driver.signIn("installer@example.com", "installer-secret")
        val main = driver.next() as MainProActivity
        // Selecting the bottom bar's list item brings in PlantListFragment. lastOrNull takes the
        // newest instance if the manager holds more than one.
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = R.id.list
        val list = driver.waitFor("the plant list") { main.supportFragmentManager.fragments.filterIsInstance<PlantListFragment>().lastOrNull()?.view }
        val rows = list.findViewById<RecyclerView>(R.id.recyclerPlantsPro)!!
        // Tapping a row runs the adapter's click listener; "Home Freiburg" (plant 1) has three device errors in the seed.
        @Suppress("UNCHECKED_CAST") val adapter = rows.adapter as FastAdapter<IItem<out RecyclerView.ViewHolder>>
        // Each attempt idles the main looper for 100 ms so the list's loading can post its rows.
        // The lambda yields null until a PlantProItem with that plant name exists, which keeps
        // waitFor polling.
        val pos = driver.waitFor("Home Freiburg") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            (0 until adapter.itemCount).firstOrNull { (adapter.getItem(it) as? PlantProItem)?.plant?.name == "Home Freiburg" }
        }
        // getAdapter(pos) gives the sub-adapter that owns the position. The view argument is null
        // because no row view is needed for the listener to run.
        adapter.onClickListener!!.invoke(null, adapter.getAdapter(pos)!!, adapter.getItem(pos)!!, pos)
        val details = driver.waitFor("plant details") { main.supportFragmentManager.fragments.filterIsInstance<PlantDetailsFragment>().lastOrNull() }
        val tabs = details.requireView().findViewById<BottomNavigationView>(R.id.navigation)!!
        // takeIf returns null until the bar has been laid out, so a zero height from an unmeasured
        // view cannot pass. The assert then requires a positive height.
        assertTrue(driver.waitFor("the tab bar laid out") { tabs.height.takeIf { tabs.isLaidOut } } > 0)
        // Every tab shows its label, not only the selected one
        val items = tabs.getChildAt(0) as ViewGroup
        (0 until items.childCount).forEach { i -> assertTrue(items.getChildAt(i).allViews.any { it is TextView && it.isShown && it.text.isNotBlank() }) }
        // The events tab places its EventsFragment in the details fragment's child manager, not
        // the activity's, so the wait below looks there.
        tabs.selectedItemId = R.id.events
        val events = driver.waitFor("the events") { details.childFragmentManager.fragments.lastOrNull() as? EventsFragment }
        val eventRows = events.requireView().findViewById<RecyclerView>(R.id.list)!!
        // takeIf yields null for any count other than 3, so the wait ends only at exactly the
        // three seeded device errors.
        driver.waitFor("three events") { eventRows.adapter?.itemCount?.takeIf { it == 3 } }
        // A holder at position 0 exists only once the RecyclerView has bound a row, so this shows
        // the events are on screen and not only in the adapter.
        driver.waitFor("an event row on screen") { eventRows.findViewHolderForAdapterPosition(0) }
    }
}
