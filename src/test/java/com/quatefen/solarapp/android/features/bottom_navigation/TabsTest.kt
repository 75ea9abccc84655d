/*
 * Exercises the history and plant-settings tabs of the owner's main screen against the driver's
 * stub server. openTab brings up the standard home, closes the news, waits for a selected plant
 * and switches to the tab. inTab, card, chart, yesterday and total then find views inside the
 * tab's fragments and wait until loaded data shows in them. The history tests compute their
 * expected kWh from the server's stored inverter series and compare them with the cards and
 * charts. The settings tests follow each menu entry and wait for the change the server records,
 * reading server data under its lock.
 */
package com.quatefen.solarapp.android.features.bottom_navigation

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.allViews
import app.core.AppSettings
import app.core.util.DataResponse
import app.core.util.toEnergyPair
import app.core.view.DateField
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.LineDataSet
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.textfield.TextInputLayout
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.Config as AppConfig
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryFragment
import com.quatefen.solarapp.android.features.bottom_navigation.history.HistoryViewModel
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.DataSourcesFragment
import com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export.DataSourceExportFragment
import com.quatefen.solarapp.android.main.MainActivity
import com.quatefen.solarapp.android.plant.PlantsViewModel
import com.quatefen.solarapp.android.widget.ListDialog
import com.quatefen.solarapp.plant_create_or_edit.PlantCreateOrEditFragment
import common.api.request.TemplateName
import common.date.DateTime
import com.quatefen.solarapp.plant_create_or_edit.image.PlantImageBottomSheet
import java.io.File
import com.quatefen.solarapp.plant_notifications.PlantNotificationsFragment
import com.quatefen.solarapp.plant_users.screens.list.PlantUsersFragment
import org.joda.time.LocalDate
import com.google.zxing.BarcodeFormat
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The history and plant-settings tabs of the signed-in owner's main screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class TabsTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    /**
     * The tab is switched only after PlantsViewModel holds a selected plant, whose id later steps
     * read.
     */
    private fun openTab(tab: Int): MainActivity {
        val main = driver.standardHome()
        driver.closeNews(main)
        driver.waitFor("a plant") { ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant }
        main.findViewById<BottomNavigationView>(R.id.bottomView)!!.selectedItemId = tab
        driver.idle()
        return main
    }

    /**
     * Searches every fragment's view for the id and takes the match from the last such fragment.
     * last() throws NoSuchElementException if no fragment has it.
     */
    private fun <T : View> MainActivity.inTab(id: Int) = supportFragmentManager.fragments.mapNotNull { it.view?.findViewById<T>(id) }.last()

    /** The first card's chart data once it holds a set of [T]. */
    private inline fun <reified T> MainActivity.chart() = driver.waitFor("the chart") {
        // The reified type lets each data set's class be checked at run time. A chart that still
        // holds only another kind of set keeps the wait going.
        card()?.findViewById<CombinedChart>(R.id.chart_1)?.data?.takeIf { d -> d.dataSets.any { it is T } }
    }

    /** The card at [position], by default the generation card: the last of the list (consumption and wallbox cards come first when the plant has them). */
    private fun MainActivity.card(position: Int? = null) = inTab<View>(R.id.content).findViewById<RecyclerView>(R.id.list)!!.let { list ->
        val last = position ?: ((list.adapter?.itemCount ?: 0) - 1)
        // Scrolling first lays out the row, because findViewHolderForAdapterPosition only finds
        // holders that are laid out. With 3 items, last is 2. With an empty list, last is -1: the
        // scroll goes to 0, the lookup yields null, and a waiting caller keeps waiting.
        list.scrollToPosition(maxOf(last, 0))
        list.findViewHolderForAdapterPosition(last)?.itemView
    }

    /** Waits until the history has shown yesterday's day: loads of other periods may still be running before. */
    private fun MainActivity.yesterday() = driver.waitFor("yesterday's data") {
        // Takes the newest HistoryFragment's view-model value. It is accepted only if it is a
        // Success for a day selection dated yesterday; anything else gives null and the wait goes
        // on.
        supportFragmentManager.fragments.filterIsInstance<HistoryFragment>().lastOrNull()?.let { ViewModelProvider(it)[HistoryViewModel::class.java].data.value }
            ?.let { (it as? DataResponse.Success)?.value }?.takeIf { it.historySelection.isDay && it.historySelection.date == LocalDate.now().minusDays(1) }
    }

    /**
     * Parses the card's total after swapping the German decimal comma, so "12,5" gives 12.5. Text
     * that is still not a number throws.
     */
    private fun MainActivity.total(position: Int? = null) = card(position)!!.findViewById<TextView>(R.id.value)!!.text.toString().replace(',', '.').toDouble()

    @Test
    fun historyChartsTheBackendsValuesAndSwitchesPeriod() {
        val main = openTab(R.id.history)
        // The first line chart shows that the day view has loaded before the server data is read.
        main.chart<LineDataSet>()
        val day = LocalDate.now().minusDays(1)
        // The kWh of the plant's inverters that the backend holds for each day of that month.
        val plant = ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant!!.id.toLong()
        val inverters = driver.server.data.devices.filter { it.plantId == plant }.map { it.id }.toSet()
        // Only the hourly AC yield of inverter components counts, and every stored point of those
        // series is taken, whatever its date.
        val stored = driver.server.data.series.filter { it.deviceId in inverters && it.componentType == "inverter" && it.dataType == "ac_hourly_yield" }.flatMap { it.points.entries }
        // Builds one entry per day of yesterday's month, with index 0 for the 1st: the points on
        // that date are summed and divided by 1000. A 30-day month gives 30 entries, and if
        // yesterday is the 14th, its value is perDay[13].
        val perDay = (1..day.dayOfMonth().maximumValue).map { d ->
            stored.filter { it.key.toLocalDate() == java.time.LocalDate.of(day.year, day.monthOfYear, d) }.sumOf { it.value } / 1000
        }
        // Back is followed by a wait until yesterday's day is the one shown.
        main.inTab<View>(R.id.back).performClick()
        val yesterday = main.yesterday()
        // The shown total may differ from the computed sum by up to 1.
        assertEquals(perDay[day.dayOfMonth - 1], main.total(), 1.0)
        assertTrue(main.chart<LineDataSet>().dataSets.any { it.yMax > 0 })
        // Under the chart: the info bar with the day's autarky, then the energy-balance chart; the card scrolls to them
        val card = main.card()!!
        val info = card.findViewById<View>(R.id.info_bar)!!
        val autarky = info.findViewById<View>(R.id.widgetAutarky)!!.findViewById<TextView>(R.id.value_view)!!
        // The info bar shows yesterday's autarky value followed by a percent sign.
        assertEquals("${yesterday.infoValues.autarky} %", autarky.text.toString())
        // Asks the parents to scroll the autarky value into view. The visible-rect check then
        // proves the card can bring it on screen, and chart_2 below it must have a laid-out
        // height.
        autarky.requestRectangleOnScreen(Rect(0, 0, autarky.width, autarky.height), true)
        assertTrue(autarky.getGlobalVisibleRect(Rect()))
        assertTrue(card.findViewById<View>(R.id.chart_2)!!.height > 0)

        main.inTab<View>(R.id.month).performClick()
        val months = main.inTab<View>(R.id.calendar).findViewById<RecyclerView>(R.id.list)!!
        // The month list is zero-based, so month m sits at position m - 1. The wait covers the
        // list still binding its rows.
        driver.waitFor("the month") { months.findViewHolderForAdapterPosition(day.monthOfYear - 1) }.itemView.performClick()
        // single() requires the month chart to hold exactly one bar set.
        val set = main.chart<BarDataSet>().dataSets.single()
        val bars = (0 until set.entryCount).map { set.getEntryForIndex(it).y.toDouble() }
        assertEquals(perDay.size, bars.size)
        // Each day's bar must match that day's backend sum to within 0.01, and the sum of the bars
        // must match the card total to within 1.
        perDay.zip(bars).forEach { (kWh, bar) -> assertEquals(kWh, bar, 0.01) }
        assertEquals(bars.sum(), main.total(), 1.0)
    }

    @Test
    fun totalShowsThePlantsTotals() {
        val main = openTab(R.id.history)
        main.chart<LineDataSet>()
        val plant = ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant!!.id.toLong()
        val inverters = driver.server.data.devices.filter { it.plantId == plant }.map { it.id }.toSet()
        // Sums all stored inverter yield of the plant, whatever the date. toEnergyPair turns it
        // into the value and unit pair whose string form the card must show.
        val generated = driver.server.data.series.filter { it.deviceId in inverters && it.componentType == "inverter" && it.dataType == "ac_hourly_yield" }
            .sumOf { it.points.values.sum() }.toEnergyPair()
        main.inTab<View>(R.id.overall).performClick()
        // Builds "value unit" from the card and waits until it equals that string, which covers
        // the overall total still loading.
        driver.waitFor("the plant's total $generated") { main.card()?.takeIf { "${it.findViewById<TextView>(R.id.value)!!.text} ${it.findViewById<TextView>(R.id.unit)!!.text}" == "$generated" } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // draws and encodes the card as the device does
    fun shareSendsTheShownHistoryCardAsAnImage() {
        val main = openTab(R.id.history)
        main.chart<LineDataSet>()
        // The chart's bottom within its parent sets the lower bound for the shared image's height.
        val energyBalance = main.card()!!.findViewById<View>(R.id.chart_2)!!
        main.findViewById<View>(R.id.right_button)!!.performClick()
        driver.idle()
        // The started activity carries the real send intent in EXTRA_INTENT, and that intent's
        // stream extra is the image's content URI.
        val send = shadowOf(driver.app).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // The bytes behind the URI are decoded with the desktop image reader.
        val image = javax.imageio.ImageIO.read(main.contentResolver.openInputStream(send.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!))
        // The whole card on the page, down to its energy-balance chart
        assertTrue(image.height >= energyBalance.bottom)
    }

    @Test
    fun theShareChoiceOpenWhileTheScreenIsRecreatedCloses() {
        // Set before the tab opens, so the share button shows the ListDialog choice waited for
        // below.
        AppSettings(driver.app, AppConfig).isDetailedViewMode = true
        val main = openTab(R.id.history)
        main.chart<LineDataSet>()
        main.findViewById<View>(R.id.right_button)!!.performClick()
        driver.waitFor("the share choice") { main.supportFragmentManager.fragments.filterIsInstance<ListDialog>().firstOrNull()?.view }
        // Recreated, the dialog has lost the history screen's callback
        val recreated = driver.recreate() as MainActivity
        // The recreated activity's fragment list must come to hold no ListDialog.
        driver.waitFor("the share choice closed") { recreated.takeIf { it.supportFragmentManager.fragments.none { f -> f is ListDialog } } }
    }

    @Test
    @Config(qualifiers = "+h2000dp")
    fun theVirtualBatteryShowsTheCatalogueAndSimulatesTheChosenBattery() {
        // Battery components and battery-consumption series are removed under the data lock, so
        // the plant has no real battery before the app loads it.
        synchronized(driver.server.data) {
            driver.server.data.devices.forEach { it.components.removeIf { c -> c.type == "BATTERY" } }
            driver.server.data.series.removeIf { it.componentType == "meter::battery_consumption" }
        }
        val main = openTab(R.id.history)
        main.chart<LineDataSet>()
        main.inTab<View>(R.id.back).performClick()
        // Yesterday loaded first: a load still running when a battery is picked simulates the battery it read
        main.yesterday()
        // Position 0 is the consumption card, which comes before the generation card.
        val consumption = driver.waitFor("the consumption card") { main.card(0) }
        // Waits until the virtual-battery switch is shown, then turns it on.
        driver.waitFor("the switch") { consumption.findViewById<View>(R.id.virtual_battery_switch)?.takeIf { it.isShown } }.performClick()
        val share = consumption.findViewById<View>(R.id.value_3)!!
        // Waits until the battery row at that adapter position is visible on screen, then clicks
        // the row's first child.
        fun tap(battery: Int) = driver.waitFor("battery $battery on screen") {
            consumption.findViewById<View>(R.id.batteries)!!.findViewById<RecyclerView>(R.id.list)?.findViewHolderForAdapterPosition(battery)?.itemView?.takeIf { it.getGlobalVisibleRect(Rect()) }
        }.let { (it as ViewGroup).getChildAt(0).performClick() }
        // Waits until the percentage text is filled (shown true) or empty (shown false), then
        // reads the value with the decimal comma swapped. A value that does not parse counts as
        // 0.0.
        fun kWh(shown: Boolean = true) = driver.waitFor("the battery share") {
            share.findViewById<TextView>(R.id.percentage)!!.text.takeIf { it.isNotEmpty() == shown }?.let { share.findViewById<TextView>(R.id.value)!!.text.toString().replace(',', '.').toDoubleOrNull() ?: 0.0 }
        }
        // The day's total before any battery is picked, used as the reference for the check below.
        val day = main.total(0)
        tap(0)
        val small = kWh()
        // The simulated day consumes what the real day did
        assertEquals(day, main.total(0), 0.1)
        tap(0) // again: the real day comes back
        // Waiting for an empty percentage confirms the simulation is off before the next pick.
        kWh(shown = false)
        tap(2)
        // The largest battery of the page covers no less of the day's consumption than the smallest
        assertTrue(small > 0 && kWh() >= small)
        // With a simulated battery picked, the inverters section is hidden.
        assertFalse(consumption.findViewById<View>(R.id.inverters)!!.isShown)
    }

    @Test
    fun eachPlantSettingsEntryOpensItsScreen() {
        val main = openTab(R.id.settings)
        // A list's first row must be laid out on screen, not only held by its adapter.
        for ((item, screen, list) in listOf(
            Triple(R.id.itemPlantData, PlantCreateOrEditFragment::class.java, null),
            Triple(R.id.itemShareAccess, PlantUsersFragment::class.java, R.id.recyclerPlantUsers),
            Triple(R.id.itemMonitoring, PlantNotificationsFragment::class.java, null),
            Triple(R.id.itemDevices, DataSourcesFragment::class.java, R.id.recyclerDataSources),
        )) {
            // Each entry is clicked only once it is shown again after the previous back press.
            driver.waitFor("the settings menu") { main.findViewById<View>(item)?.takeIf { it.isShown } }.performClick()
            // Waits for the newest fragment of the expected class whose view is shown.
            val shown = driver.waitFor(screen.simpleName) { main.supportFragmentManager.fragments.lastOrNull { screen.isInstance(it) }?.takeIf { it.view?.isShown == true } }
            list?.let { id -> driver.waitFor("a row of ${screen.simpleName}") { shown.view?.findViewById<RecyclerView>(id)?.findViewHolderForAdapterPosition(0) } }
            // Going back returns to the settings menu for the next entry.
            main.onBackPressed()
        }
    }

    @Test
    fun aScannedDeviceCodeAddsTheDeviceToTheSelectedPlant() {
        // The fake camera is set to see this code before the scanner opens.
        driver.cameraSees("/SN90123ABC004/3OS105040", BarcodeFormat.DATA_MATRIX)
        // Granted beforehand, so the scanner opens without a permission request.
        shadowOf(driver.app).grantPermissions(android.Manifest.permission.CAMERA)
        val main = openTab(R.id.settings)
        // Clicks the devices entry, then the add-data-source button, then the QR icon, each once
        // it is shown, idling the looper after each click.
        for (button in listOf(R.id.itemDevices, R.id.buttonAddDataSource, R.id.iconQrCode)) {
            driver.waitFor("$button") { main.findViewById<View>(button)?.takeIf { it.isShown } }.performClick()
            driver.idle()
        }
        // Exactly one scanned code must be listed before saving.
        driver.waitFor("the scanned code") { main.findViewById<RecyclerView>(R.id.recyclerScannedBarcodes)?.takeIf { it.adapter?.itemCount == 1 } }
        main.findViewById<View>(R.id.buttonSave)!!.performClick()
        val plant = ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant!!.id.toLong()
        // Waits until device 4 on the server carries the selected plant's id. single() throws if
        // the data holds no device or several devices with that id.
        driver.waitFor("the device on the plant") { synchronized(driver.server.data) { driver.server.data.devices.single { it.id == 4L }.plantId?.takeIf { it == plant } } }
        // Done goes back to the list, which shows the sent source
        driver.waitFor("Done") { main.findViewById<View>(R.id.buttonDone)?.takeIf { it.isShown } }.performClick()
        // Counted after the assignment, so the expected list length includes the new source.
        val sources = synchronized(driver.server.data) { driver.server.data.devices.count { it.plantId == plant } }
        driver.waitFor("the list with the new source") {
            // The list counts only when the last visible fragment is the data-sources screen and
            // its adapter has that many rows.
            main.supportFragmentManager.fragments.lastOrNull { it.isVisible }?.takeIf { it is DataSourcesFragment }?.view?.findViewById<RecyclerView>(R.id.recyclerDataSources)?.takeIf { it.adapter?.itemCount == sources }
        }
    }

    @Test
    fun typedDeviceNumbersAddTheDeviceToTheSelectedPlant() {
        val main = openTab(R.id.settings)
        for (button in listOf(R.id.itemDevices, R.id.buttonAddDataSource)) {
            driver.waitFor("$button") { main.findViewById<View>(button)?.takeIf { it.isShown } }.performClick()
            driver.idle()
        }
        // The numbers are typed instead of scanned, and saving must end with the same device on
        // the plant as in the scan test.
        main.findViewById<TextInputLayout>(R.id.textFieldArticleNumber)!!.editText!!.setText("10487")
        main.findViewById<TextInputLayout>(R.id.textFieldSerialNumber)!!.editText!!.setText("90123ABC004")
        main.findViewById<View>(R.id.buttonSave)!!.performClick()
        val plant = ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant!!.id.toLong()
        driver.waitFor("the device on the plant") { synchronized(driver.server.data) { driver.server.data.devices.single { it.id == 4L }.plantId?.takeIf { it == plant } } }
    }

    @Test
    fun aDataSourceExportIsMailedToTheOwner() {
        val main = openTab(R.id.settings)
        driver.waitFor("the devices entry") { main.findViewById<View>(R.id.itemDevices)?.takeIf { it.isShown } }.performClick()
        driver.waitFor("a data source") { main.findViewById<RecyclerView>(R.id.recyclerDataSources)?.findViewHolderForAdapterPosition(0)?.itemView }
            .findViewById<View>(R.id.buttonExport)!!.performClick()
        val export = driver.waitFor("the export screen") {
            main.supportFragmentManager.fragments.lastOrNull { it is DataSourceExportFragment }?.view?.takeIf { it.isShown }
        }
        // A fixed millisecond timestamp; the end date is 86,400,000 ms, or 24 hours, later.
        val from = DateTime(1_700_000_000_000)
        export.findViewById<DateField>(R.id.dateFieldFrom)!!.setDate(from)
        export.findViewById<DateField>(R.id.dateFieldTo)!!.setDate(DateTime(from.timestamp + 86_400_000))
        export.findViewById<View>(R.id.buttonSave)!!.performClick()
        // The first mail the server records is taken as the export mail.
        val mail = driver.waitFor("the export mail") { synchronized(driver.server.data) { driver.server.data.sentMails.firstOrNull() } }
        assertEquals("owner@example.com", mail.first)
        // The template name only has to start with the data-export name.
        assertTrue(mail.second.startsWith(TemplateName.DATA_EXPORT))
    }

    @Test
    fun theLocationScreenChangesThePlantsAddress() {
        val main = openTab(R.id.settings)
        val plant = ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant!!.id.toLong()
        driver.waitFor("plant data") { main.findViewById<View>(R.id.itemPlantData)?.takeIf { it.isShown } }.performClick()
        driver.idle()
        // Clicks the location entry's inner background view, once it is shown.
        driver.waitFor("the location entry") { main.findViewById<View>(R.id.buttonLocation)?.findViewById<View>(app.core.R.id.background)?.takeIf { it.isShown } }.performClick()
        driver.idle()
        // The city field being shown marks the location screen as open, and Basel is typed into
        // it.
        driver.waitFor("the location screen") { main.findViewById<TextInputLayout>(R.id.textFieldCity)?.takeIf { it.isShown } }.editText!!.setText("Basel")
        // Consent was given at start: the map and the address search show
        assertTrue(main.findViewById<View>(R.id.fragmentMap)!!.isShown && main.findViewById<View>(R.id.fragmentPlaces)!!.isShown)
        main.findViewById<View>(R.id.buttonUseLocation)!!.performClick()
        driver.idle()
        driver.waitFor("the plant data") { main.findViewById<View>(R.id.buttonSave)?.takeIf { it.isShown } }.performClick()
        // Waits until the server's plant record carries the typed city after saving.
        driver.waitFor("the new city") { synchronized(driver.server.data) { driver.server.data.plants.single { it.id == plant }.city.takeIf { it == "Basel" } } }
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // decodes the picked file as the device does
    fun aPictureFromTheGalleryBecomesThePlantsImage() {
        val main = openTab(R.id.settings)
        val plant = ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant!!.id.toLong()
        // toList gives content equality, which comparing ByteArrays would not; null means the
        // plant has no image.
        fun image() = synchronized(driver.server.data) { driver.server.data.plants.single { it.id == plant }.image?.toList() }
        val seeded = image()
        driver.waitFor("plant data") { main.findViewById<View>(R.id.itemPlantData)?.takeIf { it.isShown } }.performClick()
        driver.idle()
        // Waits until the plant-data fragment is resumed, because the image sheet is looked up in
        // its child fragment manager.
        val screen = driver.waitFor("the plant data") { main.supportFragmentManager.fragments.filterIsInstance<PlantCreateOrEditFragment>().lastOrNull()?.takeIf { it.isResumed } }
        // Clicked only once the image view has a click listener attached.
        driver.waitFor("the image") { main.findViewById<View>(R.id.imagePlant)?.takeIf { it.hasOnClickListeners() } }.performClick()
        driver.idle()
        val sheet = driver.waitFor("the image sheet") { (screen.childFragmentManager.findFragmentByTag(PlantImageBottomSheet.NAVIGATION_TAG) as? PlantImageBottomSheet)?.view }
        // Camera and gallery each show a word
        listOf(R.id.itemCamera, R.id.itemGallery).forEach { id -> assertTrue(sheet.findViewById<View>(id)!!.allViews.any { it is TextView && it.isShown && it.text.isNotBlank() }) }
        sheet.findViewById<View>(R.id.itemGallery)!!.performClick()
        // The gallery entry starts an activity for result, and its intent must be a GET_CONTENT
        // request.
        val pick = shadowOf(main).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.action)
        val picture = File.createTempFile("picture", ".png").apply { deleteOnExit() }
        // A solid red 40 by 40 PNG serves as the picked picture.
        picture.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Delivers the file's URI as a successful result to the request that was started.
        shadowOf(main).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picture)))
        driver.idle()
        main.findViewById<View>(R.id.buttonSave)!!.performClick()
        // Waits until the server's image differs from the seeded one.
        val uploaded = driver.waitFor("the new image") { image()?.takeIf { it != seeded } }
        // The picked picture itself, not a blank render
        val pixel = javax.imageio.ImageIO.read(uploaded.toByteArray().inputStream()).let { it.getRGB(it.width / 2, it.height / 2) }
        // The centre pixel is ARGB: bits 16 to 23 are red, 8 to 15 green and 0 to 7 blue. Pure
        // red, 0xFFFF0000, gives 255, 0 and 0. The limits of above 200 and below 60 allow for
        // re-encoding, and the hex string serves as the failure message.
        assertTrue(Integer.toHexString(pixel), (pixel shr 16 and 0xff) > 200 && (pixel shr 8 and 0xff) < 60 && (pixel and 0xff) < 60)
    }
}
