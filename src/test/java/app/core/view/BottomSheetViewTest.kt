/*
 * Tests BottomSheetView, which opens a bottom-sheet list when it is tapped. A row picked there
 * becomes the selection, is reported to the listener and closes the sheet. The test lays out the
 * list itself so that the rows exist before it clicks one.
 */
package app.core.view

import android.view.ContextThemeWrapper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.core.R
import app.core.view.bottom_sheet.BottomSheetView
import com.google.android.material.bottomsheet.BottomSheetDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class BottomSheetViewTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aRowPickedInTheSheetIsSelectedShownAndClosesTheSheet() {
        val view = BottomSheetView<String>(context)
        val picked = mutableListOf<String>()
        // Each reported item is collected, so the test also checks that setItems alone reports
        // nothing.
        view.onItemChanged { picked += it }
        view.setItems(listOf("Day", "Week", "Month"))

        // view_click is the tap target that opens the sheet.
        view.findViewById<View>(R.id.view_click)!!.performClick()
        val sheet = ShadowDialog.getLatestDialog() as BottomSheetDialog
        val list = sheet.findViewById<RecyclerView>(R.id.list)!!
        // Unlike a real window, nothing here measures and lays out the sheet, and a RecyclerView
        // creates no child rows until it does. Without these two calls getChildAt would return
        // null.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        (list.getChildAt(1) as TextView).performClick()

        assertEquals(listOf("Week"), picked)
        assertEquals("Week", view.selectedItem)
        // Picking a row dismisses the sheet.
        assertFalse(sheet.isShowing)
    }
}
