/*
 * Runs the Pro version signed in as the installer and checks PlantListFragment. The default order
 * is Barn Alpha then Home Freiburg, and Barn Alpha shows 10.0 kWp. Descending sort reverses the
 * order, and a search narrows the list. shows() idles the looper 100 ms on each try and reads
 * plant names from the FastAdapter until they equal the expected order.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list

import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.AppSettings
import app.core.AppVersion
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.mikepenz.fastadapter.FastAdapter
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.Config
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model.PlantProItem
import com.quatefen.solarapp.android.main.MainProActivity
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.annotation.Config as RoboConfig
import app.core.R as CoreR

@RunWith(RobolectricTestRunner::class)
@RoboConfig(application = App::class, qualifiers = "de")
class PlantListFragmentTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun thePlantListSortsAndFilters() {
        // The Pro version is set before launch, so the activity after sign-in is MainProActivity.
        AppSettings(driver.app, Config).appVersion = AppVersion.Pro
        // After launch, the test steps through the started activities and accepts consent, which
        // brings up sign-in.
        driver.launch(); driver.next(); driver.acceptConsent(); driver.next()
        driver.signIn("installer@example.com", "installer-secret")
        val main = driver.next() as MainProActivity
        // The news is closed first so that it does not cover the bottom navigation.
        driver.closeNews(main)
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = R.id.list
        val view = driver.waitFor("the plant list") { main.supportFragmentManager.fragments.filterIsInstance<PlantListFragment>().lastOrNull()?.view }
        val rows = view.findViewById<RecyclerView>(R.id.recyclerPlantsPro)!!
        // The names are compared as an ordered list, so a match checks both which plants appear
        // and their order.
        fun shows(vararg names: String) = driver.waitFor("the plants ${names.toList()}") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            val adapter = rows.adapter as FastAdapter<*>
            (0 until adapter.itemCount).mapNotNull { (adapter.getItem(it) as? PlantProItem)?.plant?.name }.takeIf { it == names.toList() }
        }
        shows("Barn Alpha", "Home Freiburg")
        // Each row's peak power adds up its checked-in inverters' capacities: Barn Alpha's one inverter of 10 kW
        assertEquals("10.0 kWp", driver.waitFor("the peak power") {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Empty text maps to null, so the wait continues until the first row's power has been
            // filled.
            rows.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.textPlantInstalledPower)?.text?.toString()?.ifEmpty { null }
        })
        view.findViewById<View>(R.id.plantSortBottomSheetPro)!!.findViewById<View>(CoreR.id.view_click)!!.performClick()
        driver.idle()
        // sortOptionDesc in the latest dialog selects descending order, and the shows call below
        // expects that order.
        ShadowDialog.getLatestDialog().findViewById<View>(CoreR.id.sortOptionDesc)!!.performClick()
        val search = view.findViewById<View>(R.id.searchPlantsPro)!!.findViewById<EditText>(CoreR.id.textField)!!
        // "r" appears in both Barn Alpha and Home Freiburg, so both stay and remain in descending
        // order.
        search.setText("r")
        shows("Home Freiburg", "Barn Alpha")
        // "Barn" matches only Barn Alpha.
        search.setText("Barn")
        shows("Barn Alpha")
    }
}
