/*
 * Walks the plant settings screens of the full app under Robolectric as a user would. settings()
 * opens the standard home, closes the news, waits for a selected plant and picks the settings tab;
 * each test then taps items, fills fields and waits for the fragment on top. tap, onTop, details
 * and rows all go through driver.waitFor, because screens and list rows appear only after the main
 * looper runs and data comes back from the server. Results are checked in the views and in
 * server.data, which is read under its lock. The KSEM tests rewrite the devices' properties and
 * set a system property first, then clear that property in finally.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CheckedTextView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.core.R as CoreR
import app.core.view.bottom_sheet.BottomSheetView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesFragment
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.plant_advanced.PlantAdvancedSettingsFragment
import com.quatefen.solarapp.plant_datasource_details.DataSourceDetailsFragment
import com.quatefen.solarapp.plant_datasource_details.ksem.KsemAccessTokenDetailsFragment
import com.quatefen.solarapp.plant_notification_details.PlantNotificationDetailsFragment
import com.quatefen.solarapp.plant_notifications.PlantNotificationsFragment
import com.quatefen.solarapp.plant_users.screens.list.PlantUsersFragment
import common.model.notifications.ErrorStatusType
import common.model.notifications.ErrorTransmissionTimeType
import common.userPermissions.model.UserRole
import org.junit.After
import stubs.KsemDevice
import stubs.Property
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The plant settings' screens as the owner moves through them: back navigation, forms and lists. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class PlantSettingsScreensTest {
    /**
     * One driver per test, closed after each test by tearDown.
     */
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    private fun settings(): MainActivity {
        val main = driver.standardHome()
        driver.closeNews(main)
        // The settings tab is chosen only once PlantsViewModel has a selected plant, so the
        // settings open for that plant.
        driver.waitFor("a plant") { ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant }
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = R.id.settings
        // Runs pending main-thread work so the settings screen is in place before the caller taps.
        driver.idle()
        return main
    }

    /** Taps the view [id], or the part of it that takes the tap in a ProgressButton or a selection field. */
    private fun MainActivity.tap(id: Int) {
        // Waits until the view is shown, then clicks its bpButton child if it has one, otherwise
        // its background child, otherwise the view itself, and idles so the click's effects are
        // applied.
        driver.waitFor("$id") { findViewById<View>(id)?.takeIf { it.isShown } }.let { it.findViewById(CoreR.id.bpButton) ?: it.findViewById(CoreR.id.background) ?: it }.performClick()
        driver.idle()
    }

    private inline fun <reified F : Fragment> MainActivity.onTop(): F = driver.waitFor(F::class.java.simpleName) {
        // The last visible fragment counts as the one on top. The wait goes on until that fragment
        // is of type F, which also covers screen transitions still running.
        supportFragmentManager.fragments.lastOrNull { it.isVisible } as? F
    }

    /** Opens the details of the first data source in the list on screen. */
    private fun MainActivity.details(): View {
        // Waits for the first row of the data-source list to be laid out, then clicks that row's
        // settings button.
        driver.waitFor("a source") { onTop<DataSourcesFragment>().view?.findViewById<RecyclerView>(R.id.recyclerDataSources)?.findViewHolderForAdapterPosition(0)?.itemView }
            .findViewById<View>(R.id.buttonSettings)!!.performClick()
        driver.idle()
        return onTop<DataSourceDetailsFragment>().requireView()
    }

    /**
     * Passes only once rows 0 to count − 1 all have view holders and the adapter holds exactly
     * count items, so neither a list that is still filling nor one with extra rows passes.
     */
    private fun RecyclerView.rows(count: Int) = driver.waitFor("$count rows") {
        (0 until count).mapNotNull { findViewHolderForAdapterPosition(it)?.itemView }.takeIf { it.size == count && adapter?.itemCount == count }
    }

    /**
     * Gathers the text of every TextView in the view tree, depth first; a leaf that is not a
     * TextView adds nothing.
     */
    private fun View.texts(): List<String> = (this as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { g.getChildAt(it).texts() } }
        ?: listOfNotNull((this as? TextView)?.text?.toString())

    @Test
    fun backAndSaveOnDataSourceDetailsReturnToTheList() {
        val main = settings()
        main.tap(R.id.itemDevices)
        // Not a KSEM: its token field stays small, so the name field is on screen
        val details = main.details()
        // getGlobalVisibleRect returns true only when some part of the field is visible on screen.
        assertTrue(details.findViewById<View>(R.id.textFieldDataSourceName)!!.getGlobalVisibleRect(Rect()))
        // The remote-access and authentication boxes say what they switch
        listOf(R.id.checkboxDataSourceRemoteAccess, R.id.checkboxDataSourceAuth).forEach { assertTrue(details.findViewById<TextView>(it)!!.text.isNotBlank()) }
        main.onBackPressed()
        // Back from the details must land on the data-source list again.
        main.onTop<DataSourcesFragment>()

        main.details().findViewById<TextInputLayout>(R.id.textFieldDataSourceName)!!.editText!!.setText("Garage")
        main.tap(R.id.buttonDataSourceSave)
        main.onTop<DataSourcesFragment>()
        // The save reached the server: some device is now named Garage.
        assertTrue(synchronized(driver.server.data) { driver.server.data.devices.any { it.name == "Garage" } })
    }

    /** Opens the token screen of the first data source, a KSEM at this machine's address. */
    private fun ksemTokenScreen(): Pair<MainActivity, View> {
        // The property is set before the app starts, and the block below gives each device's
        // powerId this same value.
        System.setProperty("solarapp.ksemPowerIds", "99001")
        synchronized(driver.server.data) {
            driver.server.data.devices.forEach { d ->
                d.properties.first { it.key == "powerId" }.value = "99001"
                // Each device gets a local IP of this machine and a software version, with
                // property ids derived from the device id.
                d.properties += listOf(Property(d.id + 400, "deviceLocalIp", "127.0.0.1"), Property(d.id + 500, "softwareVersion", "2.0.0"))
            }
        }
        val main = settings()
        main.tap(R.id.itemDevices)
        // Opens the token screen through the details button of the KSEM access-token field.
        main.details().findViewById<View>(R.id.ksemAccessTokenFieldView)!!.findViewById<View>(R.id.details)!!.performClick()
        driver.idle()
        return main to main.onTop<KsemAccessTokenDetailsFragment>().requireView()
    }

    @Test
    fun theKsemTokenScreenCreatesATokenThatIsValidOnceApproved() {
        // The device on port 80 is stopped, and the property cleared, in finally, so a failing
        // assertion leaves neither behind for later tests.
        val ksem = KsemDevice().start(80)
        try {
            val (main, screen) = ksemTokenScreen()
            main.tap(R.id.buttonCreateToken)
            // The token is the first one the device received a request for, and the screen must
            // show that same token while it waits.
            val token = driver.waitFor("a token") { synchronized(ksem) { ksem.requested.keys.firstOrNull() } }
            driver.waitFor("the token waiting") { screen.findViewById<View>(R.id.buttonCheckToken)?.takeIf { it.isShown } }
            assertEquals(token, screen.findViewById<TextView>(R.id.token)!!.text.toString())
            // After the device approves the token, a check switches the screen to its valid state:
            // the delete button is shown and the check button is hidden.
            ksem.approve(token)
            main.tap(R.id.buttonCheckToken)
            driver.waitFor("the token valid") { screen.findViewById<View>(R.id.buttonDeleteToken)?.takeIf { it.isShown && !screen.findViewById<View>(R.id.buttonCheckToken)!!.isShown } }
        } finally {
            ksem.stop()
            System.clearProperty("solarapp.ksemPowerIds")
        }
    }

    @Test
    fun theKsemTokenScreenLetsTheUserTryAgainWhenTheDeviceIsNotReached() {
        // No KsemDevice is started in this test, so the request to create a token gets no device
        // answer and ends with the not-found message.
        try {
            val (main, screen) = ksemTokenScreen()
            main.tap(R.id.buttonCreateToken)
            val message = driver.app.getString(app.core.R.string.ksem_token_message_local_or_remote_connection_not_found)
            driver.waitFor(message) { main.findViewById<TextView>(com.google.android.material.R.id.snackbar_text)?.text?.toString()?.takeIf { it == message } }
            // The request's end reaches the screen right after its message
            repeat(10) { driver.idle(); Thread.sleep(50) }
            // Create must be shown and enabled again so the user can try once more.
            assertTrue(screen.findViewById<View>(R.id.buttonCreateToken)!!.run { isShown && isEnabled })
        } finally {
            System.clearProperty("solarapp.ksemPowerIds")
        }
    }

    @Test
    fun aUserTypedInTheLabelledFieldIsAddedAndListed() {
        val main = settings()
        main.tap(R.id.itemShareAccess)
        val list = main.onTop<PlantUsersFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerPlantUsers)!!
        // The user count before adding; waiting for it to be above zero makes sure the list has
        // loaded.
        val before = driver.waitFor("the users") { list.adapter?.itemCount?.takeIf { it > 0 } }
        main.tap(R.id.buttonPlantUsersAddUser)
        // The role is set on the bottom sheet directly rather than through its picker.
        main.findViewById<BottomSheetView<UserRole>>(R.id.addUserRoleBottomSheet)!!.setValue(UserRole.VIEWER)
        main.findViewById<TextInputLayout>(R.id.textInputAddUserEmail)!!.editText!!.setText("viewer@example.com")
        main.tap(R.id.buttonAddUserSave)
        val users = main.onTop<PlantUsersFragment>().requireView().findViewById<RecyclerView>(R.id.recyclerPlantUsers)!!
        // After saving, the list on top must show exactly one more row than before.
        users.rows(before + 1)
    }

    @Test
    fun aNewNotificationRuleKeepsItsNameAcrossThePickersAndIsListed() {
        val main = settings()
        main.tap(R.id.itemMonitoring)
        // tap idles the looper, so by now the monitoring screen's loading indicator must already
        // be hidden.
        assertFalse(main.findViewById<View>(R.id.loadingNotifications)!!.isShown)
        main.tap(R.id.buttonCreateNotification)
        main.onTop<PlantNotificationDetailsFragment>()
        main.findViewById<TextInputLayout>(R.id.textNotificationName)!!.editText!!.setText("Night check")

        main.tap(R.id.buttonNotificationTypes)
        // Takes whichever type sits in the first row, since any one type will do.
        val type = driver.waitFor("a type") { main.findViewById<RecyclerView>(CoreR.id.recyclerMultiSelection)?.findViewHolderForAdapterPosition(0)?.itemView }
        type.performClick()
        main.tap(CoreR.id.buttonMultiSelectionDone)
        main.onTop<PlantNotificationDetailsFragment>()
        // The typed name must survive the round trip through the type picker.
        assertEquals("Night check", main.findViewById<TextInputLayout>(R.id.textNotificationName)!!.editText!!.text.toString())

        main.tap(R.id.buttonNotificationUsers)
        val owner = driver.waitFor("the owner") {
            // Returns null to waitFor until the multi-selection list exists, then looks through
            // each adapter position for the checked row with the owner's label.
            val rows = main.findViewById<RecyclerView>(CoreR.id.recyclerMultiSelection) ?: return@waitFor null
            (0 until (rows.adapter?.itemCount ?: 0)).mapNotNull { rows.findViewHolderForAdapterPosition(it)?.itemView as? CheckedTextView }
                .firstOrNull { it.text == "Olga Owner (owner@example.com)" }
        }
        owner.performClick()
        main.tap(CoreR.id.buttonMultiSelectionDone)
        main.onTop<PlantNotificationDetailsFragment>()
        // Status and transmission time are set on their bottom sheets directly, as the role is in
        // the users test.
        main.findViewById<BottomSheetView<ErrorStatusType>>(R.id.notificationStatusBottomSheet)!!.setValue(ErrorStatusType.ACTIVE)
        main.findViewById<BottomSheetView<ErrorTransmissionTimeType>>(R.id.transmissionTimeBottomSheet)!!.setValue(ErrorTransmissionTimeType.IMMEDIATELY)
        main.tap(R.id.buttonNotificationSave)

        // takeIf turns false into null, so the wait continues until the list's texts include the
        // new rule's name.
        driver.waitFor("the new rule") { main.onTop<PlantNotificationsFragment>().view?.findViewById<View>(R.id.plantNotificationsList)?.texts()?.contains("Night check")?.takeIf { it } }
    }

    @Test
    fun theAdvancedSettingsOpenFromTheirEvent() {
        val main = settings()
        // Waits until the settings menu fragment is resumed, then calls its view model's
        // advanced-settings handler directly instead of tapping a view.
        val menu = driver.waitFor("the menu") { main.supportFragmentManager.fragments.filterIsInstance<PlantSettingsFragment>().firstOrNull()?.takeIf { it.isResumed } }
        ViewModelProvider(menu)[PlantSettingsViewModel::class.java].onAdvancedSettingsClicked()
        driver.idle()
        main.onTop<PlantAdvancedSettingsFragment>()
        // The delete-remote-access item must be shown on the advanced screen.
        assertTrue(main.findViewById<View>(R.id.itemDeleteRemoteAccess)!!.isShown)
    }

    @Test
    fun swipingAListPastItsEdgeKeepsTheScreen() {
        val main = settings()
        main.tap(R.id.itemDevices)
        val list = driver.waitFor("a source") { main.onTop<DataSourcesFragment>().view?.findViewById<RecyclerView>(R.id.recyclerDataSources)?.takeIf { it.findViewHolderForAdapterPosition(0) != null } }
        val start = SystemClock.uptimeMillis()
        // Each event keeps the same down time and x of 10; only y changes.
        fun touch(action: Int, y: Float) = list.dispatchTouchEvent(MotionEvent.obtain(start, SystemClock.uptimeMillis(), action, 10f, y, 0))
        touch(MotionEvent.ACTION_DOWN, 10f)
        // Ten moves of 40 px each drag from y 10 to 410, pulling the list downward past its start.
        for (step in 1..10) touch(MotionEvent.ACTION_MOVE, 10f + step * 40)
        touch(MotionEvent.ACTION_UP, 410f)
        driver.idle()
        // After the gesture, the data-source list must still be on top and resumed.
        assertTrue(main.onTop<DataSourcesFragment>().isResumed)
    }
}
