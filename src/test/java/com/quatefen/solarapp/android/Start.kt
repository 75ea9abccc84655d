package com.quatefen.solarapp.android

import com.quatefen.solarapp.android.consent.ConsentActivity
import com.quatefen.solarapp.android.features.authentication.login.LoginActivity
import com.quatefen.solarapp.android.main.MainActivity
import java.io.File
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/**
 * The start command (README): the stand-in backend and the app as the manifest starts it, along the
 * route it takes on a first start (consent, sign-in as the seeded owner, the main screen), with a
 * PNG of each screen in the folder the system property start.screens names
 * (default target/start-screens).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = App::class, qualifiers = "de")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Start {
    private val driver = AppDriver(File(System.getProperty("start.screens", "target/start-screens")))

    @After
    fun tearDown() = driver.close()

    @Test
    fun start() {
        driver.launch()
        assertTrue(driver.next() is ConsentActivity)
        driver.acceptConsent()
        assertTrue(driver.next() is LoginActivity)
        driver.signIn("owner@example.com", "owner-secret")
        assertTrue(driver.next() is MainActivity)
        println("Start: screens saved in ${File(System.getProperty("start.screens", "target/start-screens")).absolutePath}")
    }
}
