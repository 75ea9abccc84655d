package com.quatefen.solarapp.android

import com.quatefen.solarapp.android.consent.ConsentActivity
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
class AppStartTest {
    private val driver = AppDriver()

    @After
    fun tearDown() = driver.close()

    @Test
    fun denyingConsentKeepsTheConsentScreen() {
        driver.launch()
        driver.next()
        driver.dialog().getButton(android.content.DialogInterface.BUTTON_NEGATIVE).performClick()
        driver.idle()
        assertTrue(driver.activity is ConsentActivity)
        assertTrue(driver.activity.findViewById<android.view.View>(R.id.buttonContinue)!!.isShown)
    }
}
