/*
 * Runs PlenticoreConnection against a local PlenticoreDevice created with a serial number, a main
 * key and a second code. The first test signs in, sends option codes and waits for the settings
 * state, then builds the setup web page with the session key. The second uses a wrong main key and
 * expects no session and a network error state.
 */
package common.plenticore

import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import stubs.PlenticoreDevice

@RunWith(RobolectricTestRunner::class)
class PlenticoreConnectionTest {

    /**
     * JUnit makes a new instance for each test, so each test gets its own started device, stopped
     * afterwards.
     */
    private val device = PlenticoreDevice("90123ABC001", "main-key-1", "4711").start()

    @After
    fun stop() = device.stop()

    @Test
    fun signsInSendsOptionCodesAndOpensTheSetupPage() = runBlocking {
        val connection = PlenticoreConnection(device.baseUrl, device.serialNumber, "main-key-1", "4711")

        assertTrue(connection.createSession())
        // Two codes of function 1: only the later one is sent; unknown-function codes go along.
        val state = connection.sendOptionCodesAndWait(
            listOf(1L to "BAT-OLD", 1L to "BAT-7F3A", -1L to "PWR-0042"), pollIntervalMs = 20
        )

        assertEquals("StateOK(2)", state.toString())
        // The device records the last options it received by their option names.
        assertEquals(mapOf("BatCode" to "BAT-7F3A", "PwrCode" to "PWR-0042"), device.lastOptions)
        val page = connection.getWebViewData("de-DE")!!
        // The locale "de-DE" appears lower-cased in the page path.
        assertEquals("${device.baseUrl}/de-de/#/setup/configure?view=apponly", page.url)
        assertTrue(page.jsSnippet.contains("\"sessionKey\": \"${connection.sessionId}\""))
    }

    @Test
    fun wrongMainKeyGetsNoSession() = runBlocking {
        val connection = PlenticoreConnection(device.baseUrl, device.serialNumber, "wrong-key", "4711")

        assertFalse(connection.createSession())
        assertFalse(connection.hasActiveSession)
        assertEquals("StateError(Network Error)", connection.getSettingsState().toString())
    }
}
