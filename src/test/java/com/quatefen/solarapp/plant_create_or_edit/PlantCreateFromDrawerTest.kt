/*
 * Drives the app in a German locale through AppDriver to create a plant from the navigation
 * drawer. It opens the drawer, follows the add-plant button to PlantCreateOrEditFragment, and
 * fills in the installed power and a location. It then presses Save with an empty name, expecting
 * a field error and no change in StubServer's plants. It presses Save again with a name, expecting
 * the plant to be stored on the server and selected in PlantsViewModel.
 */
package com.quatefen.solarapp.plant_create_or_edit

import android.view.View
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.ViewModelProvider
import com.google.android.material.textfield.TextInputLayout
import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.AppDriver
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.plant.PlantsViewModel
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class PlantCreateFromDrawerTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun theOwnerCreatesAPlantFromTheDrawerAndAnEmptyNameIsRefused() {
        val main = driver.standardHome()
        // The news shows once the main screen has loaded the signed-in user, whose permissions the new plant screen reads
        driver.closeNews(main)
        val drawer = main.findViewById<DrawerLayout>(R.id.drawerLayout)!!
        // Passing false opens the drawer without animation, so no animation frames have to run
        // before its button can be found.
        drawer.openDrawer(GravityCompat.START, false)
        // users/self grants Site.Create to the owner
        driver.waitFor("the add-plant button") { main.findViewById<View>(R.id.buttonAddPlant)?.takeIf { it.isShown } }.performClick()
        drawer.closeDrawer(GravityCompat.START, false)
        driver.waitFor("the new plant screen") { main.supportFragmentManager.fragments.filterIsInstance<PlantCreateOrEditFragment>().lastOrNull()?.takeIf { it.isResumed } }
        // Plant names are copied under a lock on server.data, so each call returns a snapshot list
        // that later calls can be compared with.
        fun stored() = synchronized(driver.server.data) { driver.server.data.plants.map { it.name } }
        val before = stored()

        main.findViewById<TextInputLayout>(R.id.textFieldPlantInstalledPower)!!.editText!!.setText("4.2")
        // The click goes to the background view inside the location button rather than to the
        // button itself.
        driver.waitFor("the location entry") { main.findViewById<View>(R.id.buttonLocation)?.findViewById<View>(app.core.R.id.background)?.takeIf { it.isShown } }.performClick()
        driver.idle()
        driver.waitFor("the location screen") { main.findViewById<View>(R.id.textFieldCity)?.takeIf { it.isShown } }
        mapOf(R.id.textFieldCity to "Bern", R.id.textFieldPostalCode to "3011", R.id.textFieldStreet to "Marktgasse", R.id.textFieldStreetNumber to "5")
            .forEach { (field, text) -> main.findViewById<TextInputLayout>(field)!!.editText!!.setText(text) }
        main.findViewById<View>(R.id.buttonUseLocation)!!.performClick()
        driver.idle()
        // Save is already enabled while the name is still empty, so an enabled button alone does
        // not mean the form will be accepted.
        val save = driver.waitFor("the enabled Save button") { main.findViewById<View>(R.id.buttonSave)?.takeIf { it.isShown && it.isEnabled } }
        save.performClick()
        driver.idle()
        assertNotNull(main.findViewById<TextInputLayout>(R.id.textFieldPlantName)!!.error)
        assertEquals(before, stored())

        // The same Save view is clicked again, since the screen stays open after the refused
        // attempt.
        main.findViewById<TextInputLayout>(R.id.textFieldPlantName)!!.editText!!.setText("Carport")
        save.performClick()
        driver.waitFor("the stored plant") { stored().takeIf { "Carport" in it } }
        driver.waitFor("the new plant selected") { ViewModelProvider(main)[PlantsViewModel::class.java].selectedPlant?.takeIf { it.name == "Carport" } }
    }
}
