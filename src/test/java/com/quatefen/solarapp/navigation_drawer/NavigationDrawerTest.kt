/*
 * Constructs NavigationDrawer with a Material-themed context, counts add-plant callbacks, and
 * switches the app version, checking which views are visible and the switch's text. The one click
 * made while in Pro is counted once, and the count stays at 1 after switching to Standard.
 */
package com.quatefen.solarapp.navigation_drawer

import android.view.ContextThemeWrapper
import android.view.View
import app.core.AppVersion
import com.quatefen.solarapp.navigation_drawer.databinding.NavigationDrawerBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The drawer shows the plant list in Standard and the add button in Pro; the switch names the other mode. */
@RunWith(RobolectricTestRunner::class)
class NavigationDrawerTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun theAppVersionDecidesWhatTheDrawerShows() {
        // Like the card views, the drawer is built on the Material theme wrapper above.
        val drawer = NavigationDrawer(context)
        val binding = NavigationDrawerBinding.bind(drawer.getChildAt(0))
        var added = 0
        // The callback only increments a counter, so the final assert shows how many clicks
        // reached it.
        drawer.onAddPlantClicked { added++ }

        drawer.setAppVersion(AppVersion.Pro)
        assertEquals(View.VISIBLE, binding.proButtonAddPlant.visibility)
        assertEquals(View.GONE, binding.plantsList.visibility)
        // The texts are English because this test sets no locale qualifier. The switch names the
        // other mode.
        assertEquals("Switch to Standard", binding.buttonVersionSwitch.text.toString())
        binding.proButtonAddPlant.performClick()

        drawer.setAppVersion(AppVersion.Standard)
        assertEquals(View.GONE, binding.proButtonAddPlant.visibility)
        assertEquals(View.VISIBLE, binding.plantsList.visibility)
        assertEquals("Switch to Pro", binding.buttonVersionSwitch.text.toString())
        assertEquals(1, added)
    }
}
