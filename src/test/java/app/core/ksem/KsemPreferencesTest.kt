/*
 * Tests KSEM token storage and first-touch navigation under Robolectric.
 * KsemAccessTokenPreferences keeps a token and an authorized flag per device. KsemUseCase reads
 * that store, a config flag and per-user dialog preferences to decide which screen a touch opens,
 * and reports it through the navigator it is given.
 */
package app.core.ksem

import androidx.fragment.app.Fragment
import app.core.ConfigInterface
import app.core.answering
import app.core.shared_preferences.KsemAccessTokenPreferencesData
import app.core.webview.WebViewData
import common.user.QuatefenSession
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class KsemPreferencesTest {

    private val context = RuntimeEnvironment.getApplication()
    private val tokens = KsemAccessTokenPreferences(context)

    @Test
    fun tokensAndTheirAuthorizedFlagAreKeptPerDevice() {
        // The setters take the device id as a string, while getTokenPreferencesData takes a
        // number, so "7" and 7 must name the same entry.
        tokens.setTokenPreference("7", "token-7")
        tokens.setIsAuthorizedPreference("7", true)
        tokens.setTokenPreference("8", "token-8")
        // Device 9 gets only the flag and no token, and it reads back as the default data below.
        tokens.setIsAuthorizedPreference("9", true)

        assertEquals(KsemAccessTokenPreferencesData(7, "token-7", true), tokens.getTokenPreferencesData(7))
        // A token without a stored flag reads as not authorized.
        assertEquals(KsemAccessTokenPreferencesData(8, "token-8", false), tokens.getTokenPreferencesData(8))
        assertEquals(KsemAccessTokenPreferencesData(), tokens.getTokenPreferencesData(9))

        // Deleting removes both the token and the flag, so device 7 reads as default again.
        tokens.deleteTokenPreferencesData("7")
        assertEquals(KsemAccessTokenPreferencesData(), tokens.getTokenPreferencesData(7))
    }

    @Test
    fun theFirstTouchOfADeviceOpensTheFirstOpenScreenOnceThenTheWebViewWithTheToken() {
        val opened = mutableListOf<Pair<String, WebViewData>>()
        // Each proxy answers only the named member, with the first-time dialog enabled and user id
        // "1". Any other call throws UnsupportedOperationException.
        val useCase = KsemUseCase(
            answering(ConfigInterface::class.java, "isKsemFirstTimeDialogEnabled" to true),
            tokens,
            KsemTokenDialogPreferences(context, answering(QuatefenSession::class.java, "getUserId" to "1")),
        )
        // The navigator only records which screen was asked for and with what data.
        useCase.ksemNavigator = object : KsemNavigatorInterface {
            override fun navigateToFirstOpenFragment(fragment: Fragment, data: WebViewData) { opened += "first-open" to data }
            override fun navigateToFullScreenWebViewFragment(fragment: Fragment, data: WebViewData) { opened += "web view" to data }
        }
        // The token is stored before the touches, so both screens receive "token-7" in their
        // WebViewData.
        tokens.setTokenPreference("7", "token-7")

        // The same device is touched twice. The first touch must open the first-open screen, and
        // the second goes straight to the web view.
        repeat(2) { useCase.onKsemTouch(Fragment(), "https://ksem.local", "KSEM", 7) }

        val data = WebViewData("https://ksem.local", "token-7", "KSEM", 7L)
        assertEquals(listOf("first-open" to data, "web view" to data), opened)
    }
}
