/*
 * Tests the ProgressButton view under Robolectric. Each test inflates a button whose only
 * attribute is pb_text, then inspects the inner views through ButtonProgressBinding bound to the
 * button's first child. The tests cover the text and colours the view applies itself, the states
 * that loadingIf and enabledIf switch, click forwarding from the inner button, and the failure to
 * build without a text.
 */
package app.core.button

import android.content.res.Resources
import android.view.View
import androidx.core.content.ContextCompat
import app.core.databinding.ButtonProgressBinding
import com.quatefen.solarapp.theme.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ProgressButtonTest {

    private val context = RuntimeEnvironment.getApplication()

    /**
     * The binding is bound to getChildAt(0), so these tests depend on the inflated layout being
     * the button's first child.
     */
    private fun inflate(): Pair<ProgressButton, ButtonProgressBinding> {
        // No colour attribute is set, so the white text and colorPrimary tint asserted below are
        // applied by the view itself.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(app.core.R.attr.pb_text, "@android:string/ok")
            .build()
        val button = ProgressButton(context, attrs)
        return button to ButtonProgressBinding.bind(button.getChildAt(0))
    }

    @Test
    fun showsTextAndStyleColoursFromItsAttributes() {
        val (_, binding) = inflate()

        assertEquals(context.getString(android.R.string.ok), binding.bpButton.text.toString())
        assertEquals(ContextCompat.getColor(context, R.color.white), binding.bpButton.currentTextColor)
        assertEquals(
            ContextCompat.getColor(context, R.color.colorPrimary),
            binding.bpButton.backgroundTintList!!.defaultColor
        )
        assertEquals(View.GONE, binding.bpProgressBar.visibility)
    }

    @Test
    fun loadingShowsTheSpinnerAndBlocksTheButtonUntilItStops() {
        val (button, binding) = inflate()

        // With true, loadingIf shows the spinner, disables the button and sets textScaleX to 0 so
        // the text takes no width. With false, it reverses all three.
        button.loadingIf { true }
        assertEquals(View.VISIBLE, binding.bpProgressBar.visibility)
        assertFalse(binding.bpButton.isEnabled)
        assertEquals(0f, binding.bpButton.textScaleX)

        button.loadingIf { false }
        assertEquals(View.GONE, binding.bpProgressBar.visibility)
        assertTrue(binding.bpButton.isEnabled)
        assertEquals(1f, binding.bpButton.textScaleX)
    }

    @Test
    fun disablingGreysTheButtonAndEnablingRestoresItsColour() {
        val (button, binding) = inflate()

        // Disabling swaps the background tint to grey_light. Enabling restores colorPrimary, the
        // tint a freshly inflated button has.
        button.enabledIf { false }
        assertFalse(binding.bpButton.isEnabled)
        assertEquals(ContextCompat.getColor(context, R.color.grey_light), binding.bpButton.backgroundTintList!!.defaultColor)

        button.enabledIf { true }
        assertTrue(binding.bpButton.isEnabled)
        assertEquals(ContextCompat.getColor(context, R.color.colorPrimary), binding.bpButton.backgroundTintList!!.defaultColor)
    }

    @Test
    fun clicksOnTheInnerButtonReachTheAction() {
        val (button, binding) = inflate()
        var clicks = 0
        // The listener is set on the outer ProgressButton but the click happens on the inner
        // bpButton, so exactly one forwarded click is expected.
        button.setOnClickListener { clicks++ }

        binding.bpButton.performClick()

        assertEquals(1, clicks)
    }

    /**
     * Building the view without pb_text throws Resources.NotFoundException, so a text is a
     * precondition of construction.
     */
    @Test(expected = Resources.NotFoundException::class)
    fun withoutATextItCannotBeBuilt() {
        ProgressButton(context)
    }

    /**
     * Fails as soon as the generated ids of the inner button, its layout or its style change.
     */
    @Test
    fun idsKeepTheFirstCommitValues() {
        assertEquals(0x7f0a0098, app.core.R.id.bpButton)
        assertEquals(0x7f0d002a, app.core.R.layout.button_progress)
        assertEquals(0x7f140164, app.core.R.style.ProgressButton)
    }
}
