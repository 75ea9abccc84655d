/*
 * Tests UnlockCodesAlertDialog, which shows every code in development mode and otherwise only the
 * load outcome. Each test builds the dialog and shows it, then gets it back from Robolectric's
 * record of the latest dialog. The tests read its message view and click its buttons.
 */
package app.core.unlockcodes

import android.content.DialogInterface
import android.os.Looper
import android.view.ContextThemeWrapper
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import app.core.state.UiState
import common.model.plenticoins.OptionCode
import common.model.plenticoins.response.OptionCodes
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class UnlockCodesAlertDialogTest {

    /**
     * An appcompat AlertDialog needs an AppCompat-based theme, which the MaterialComponents theme
     * provides.
     */
    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    /**
     * The fifth constructor argument is always null here, and onDismiss does nothing unless a test
     * passes a counter.
     */
    private fun show(devMode: Boolean, codes: List<OptionCodes>, state: UiState<*>, onDismiss: () -> Unit = {}): AlertDialog {
        UnlockCodesAlertDialog(context, devMode, codes, state, null, onDismiss).show()
        return ShadowDialog.getLatestDialog() as AlertDialog
    }

    private fun AlertDialog.message() = findViewById<TextView>(android.R.id.message)!!.text.toString()

    @Test
    fun inDevelopmentModeEveryCodeIsListedAndOkDismisses() {
        // The second code has a blank type, so the expected text has no Type line for it.
        val codes = listOf(OptionCodes("SN-1", listOf(OptionCode("AB12", "Battery"), OptionCode("CD34", " "))))
        var dismissed = 0

        val dialog = show(true, codes, UiState.Success(codes)) { dismissed++ }

        // Each entry ends with a newline, including the last one.
        assertEquals("Serial number: SN-1\nCode: AB12\nType: Battery\nCode: CD34\n", dialog.message())
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The dismissal runs on the main looper, so it is idled before isShowing and the counter
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(dialog.isShowing)
        assertEquals(1, dismissed)
    }

    @Test
    fun otherwiseOnlyTheOutcomeIsTold() {
        // With a non-empty list and Success the dialog reports a load even though the entry holds
        // no codes; no sync time is known, so it shows "unknown".
        assertEquals("Unlock codes loaded. Last sync: unknown",
            show(false, listOf(OptionCodes("SN-1")), UiState.Success(Unit)).message())
        // An empty list with Success shows the not-found text and no sync line.
        assertEquals("No unlock codes found.", show(false, emptyList(), UiState.Success(Unit)).message())
        // Error gives the failure text whatever list is passed.
        assertEquals("Unlock codes could not be loaded. Last sync: unknown",
            show(false, emptyList(), UiState.Error).message())
    }
}
