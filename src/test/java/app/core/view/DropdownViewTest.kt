/*
 * Tests TextDropdownView, which shows a list in a Material text field with an
 * AutoCompleteTextView. A pick is reported to a listener and shown as the field's text.
 */
package app.core.view

import android.view.ContextThemeWrapper
import android.widget.AutoCompleteTextView
import app.core.view.dropdown.TextDropdownView
import com.google.android.material.textfield.TextInputLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DropdownViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun anItemPickedInTheDropdownIsSelectedAndShown() {
        val view = TextDropdownView(context)
        val picked = mutableListOf<String>()
        view.onItemChanged { picked += it }
        // Passing "English" as the initial selection also reports it, which is why the listener
        // sees it first.
        view.setItems(listOf("English", "Deutsch"), "English")
        // The text field is the first child of the view's first child.
        val field = (view.getChildAt(0) as android.view.ViewGroup).getChildAt(0) as TextInputLayout
        val autoComplete = field.editText as AutoCompleteTextView

        // Calls the item listener directly for position 1 with null parent and view, so the
        // listener must rely on the position alone.
        autoComplete.onItemClickListener.onItemClick(null, null, 1, 1)

        assertEquals(listOf("English", "Deutsch"), picked)
        assertEquals("Deutsch", view.selectedItem)
        assertEquals("Deutsch", autoComplete.text.toString())
    }
}
