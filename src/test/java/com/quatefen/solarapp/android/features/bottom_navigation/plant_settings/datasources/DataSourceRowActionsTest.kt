/*
 * Opens the selected plant's data-source list through the settings tab, then places a screen built
 * from the first data-source item in the container, as that row's button does, and tests the
 * export screen there. The item is read from DataSourcesViewModel's Success state, so the list
 * must have loaded before the screen is built. shows() searches every text in the window for a
 * message, which covers snackbars as well as the screen's own views.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.fragment.app.Fragment
import app.core.datasource.model.DataSourceItem
import app.core.state.UiState
import app.core.R as CoreR
import app.core.view.DateField
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export.DataSourceExportFragment
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import common.date.DateTime
import java.time.Duration
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The export action of a data-source row in the owner's plant settings. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class DataSourceRowActionsTest {
    /**
     * One driver per test, closed after each test by tearDown.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /** Opens the selected plant's data sources, then [screen] for the first one as its row's button does. */
    private fun openFromRow(screen: (DataSourceItem) -> Fragment): MainActivity {
        val main = driver.standardHome()
        driver.waitFor("a plant") { ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant }
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = R.id.settings
        // Waits for the devices entry to be shown before clicking it.
        driver.waitFor("the devices entry") { main.findViewById<View>(R.id.itemDevices)?.takeIf { it.isShown } }.performClick()
        // Only a Success state carries items, and its first item becomes the screen's argument.
        val item = driver.waitFor("a source") { (ViewModelProvider(main)[DataSourcesViewModel::class.java].state.value as? UiState.Success)?.data?.firstOrNull() }
        // Replacing the container and adding to the back stack lets the screen go back to the list
        // once it is done.
        main.supportFragmentManager.beginTransaction().replace(CoreR.id.container, screen(item)).addToBackStack(null).commit()
        return main
    }

    private fun View.texts(): List<String> = (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }
        ?: listOfNotNull((this as? TextView)?.text?.toString())

    /**
     * takeIf turns false into null, so the wait continues until the text appears anywhere under
     * the window's decor view.
     */
    private fun MainActivity.shows(message: Int) = driver.waitFor(getString(message)) { window.decorView.texts().contains(getString(message)).takeIf { it } }

    /**
     * Finds the first fragment of type F anywhere in the fragment manager, whether it is visible
     * or not.
     */
    private inline fun <reified F> MainActivity.screen() = driver.waitFor(F::class.java.simpleName) { supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull() }

    @Test
    fun exportRefusesAReversedRangeThenSucceedsAndGoesBack() {
        val main = openFromRow { DataSourceExportFragment.newInstance(it) }
        val view = driver.waitFor("the export screen") { main.screen<DataSourceExportFragment>().view }
        // A From date later than the To date makes a reversed range, which save must refuse with
        // the bad-range message.
        val from = view.findViewById<DateField>(R.id.dateFieldFrom)!!.setDate(DateTime.create(2026, 12, 2))
        view.findViewById<DateField>(R.id.dateFieldTo)!!.setDate(DateTime.create(2026, 12, 1))
        view.findViewById<View>(R.id.buttonSave)!!.performClick()
        main.shows(CoreR.string.error_data_source_request_export_bad_range)
        // A user picks the new date after the message's 2.75 s (Snackbar.LENGTH_LONG). With it still
        // up, the next message would wait in the SnackbarManager, which holds it only weakly.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))

        // Moving From before To makes the range valid, so saving now shows the success message and
        // the screen leaves.
        from.setDate(DateTime.create(2026, 11, 1))
        view.findViewById<View>(R.id.buttonSave)!!.performClick()
        main.shows(CoreR.string.data_source_request_export_success)
        // The test ends once no DataSourceExportFragment is left in the fragment manager.
        driver.waitFor("the list again") { main.supportFragmentManager.fragments.filterIsInstance<DataSourceExportFragment>().isEmpty().takeIf { it } }
    }
}
