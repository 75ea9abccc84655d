/*
 * Tests the default texts of EmptyView and LoadingView, and that EmptyView resolves a string
 * resource given in its attributes.
 */
package app.core.view

import android.view.ContextThemeWrapper
import android.widget.TextView
import app.core.R
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EmptyAndLoadingViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * EmptyView's text is in R.id.text, while LoadingView uses R.id.title.
     */
    private fun text(view: android.view.View) = view.findViewById<TextView>(R.id.text)!!.text.toString()

    @Test
    fun withoutATextTheDefaultsShow() {
        assertEquals("Nothing to show yet.", text(EmptyView(context)))
        assertEquals("Loading…", LoadingView(context).findViewById<TextView>(R.id.title)!!.text.toString())
    }

    @Test
    fun aStringResourceInTheAttributesIsLookedUpByName() {
        // The attribute holds a resource reference as a string; the view must resolve it, giving
        // "Date", and not show the raw text.
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.ev_text, "@string/hint_date").build()

        assertEquals("Date", text(EmptyView(context, attrs)))
    }
}
