/*
 * Tests SearchView, whose text field reports each change to a listener and whose clear button
 * shows only while there is text.
 */
package app.core.view

import android.view.View
import android.view.ContextThemeWrapper
import app.core.databinding.ViewSearchBinding
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class SearchViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun typingReachesTheListenerAndTheClearButtonEmptiesTheField() {
        val view = SearchView(context)
        // The view's first child is the inflated ViewSearchBinding layout.
        val binding = ViewSearchBinding.bind(view.getChildAt(0))
        val seen = mutableListOf<String>()
        view.onChange { seen += it }

        // Setting the text notifies the listener and shows the clear button.
        binding.textField.setText("plant")
        assertEquals(View.VISIBLE, binding.buttonClear.visibility)

        binding.buttonClear.performClick()

        // Clearing reports an empty string as a second change.
        assertEquals(listOf("plant", ""), seen)
        assertEquals("", view.getText())
        assertEquals(View.GONE, binding.buttonClear.visibility)
    }
}
