/*
 * Tests that FullScreenWebviewFragment shows the given title and loads the URL with the token sent
 * as a bearer Authorization header.
 */
package app.core.webview

import androidx.fragment.app.FragmentActivity
import app.core.databinding.FragmentFullscreenWebviewBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FullScreenWebviewFragmentTest {

    @Test
    fun opensThePageUnderItsTitleSendingTheTokenAsBearer() {
        // setup takes the host activity through to resumed, so the fragment can be added to it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = FullScreenWebviewFragment.newInstance(WebViewData("https://ksem.local", "token-7", "KSEM", 7L))
        // commitNow creates the fragment's view synchronously, so requireView works on the next
        // line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val binding = FragmentFullscreenWebviewBinding.bind(fragment.requireView())
        assertEquals("KSEM", binding.title.text.toString())
        assertEquals("https://ksem.local", shadowOf(binding.webview).lastLoadedUrl)
        // The token is sent with the "Bearer " prefix added in front of it.
        assertEquals(mapOf("Authorization" to "Bearer token-7"), shadowOf(binding.webview).lastAdditionalHttpHeaders)
    }
}
