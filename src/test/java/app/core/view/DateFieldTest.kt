/*
 * Tests DateField, which shows a date in a text field. A tap on the field hands a
 * MaterialDatePicker to the click listener, unless the field is disabled. The picker is checked
 * through its arguments bundle, not by showing it.
 */
package app.core.view

import android.view.ContextThemeWrapper
import app.core.R
import com.google.android.material.datepicker.DateSelector
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import common.date.DateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DateFieldTest {

    private val context = ContextThemeWrapper(
        RuntimeEnvironment.getApplication(),
        com.google.android.material.R.style.Theme_MaterialComponents_Light
    )

    @Test
    fun aClickOpensAPickerWithTheTitleAndTheShownDateUnlessTheFieldIsDisabled() {
        // df_title sets the picker's title. It does not change the field's hint, which stays
        // "Date".
        val attrs = Robolectric.buildAttributeSet().addAttribute(R.attr.df_title, "Start").build()
        val field = DateField(context, attrs)
        val date = DateTime(1_699_920_000_000) // a UTC day start, as the picker keeps days
        val pickers = mutableListOf<MaterialDatePicker<Long>>()
        // setOnClickListener returns the field, so setDate is chained onto it. The listener
        // receives each picker that a tap creates.
        field.setOnClickListener { pickers += it }.setDate(date)
        val edit = field.findViewById<TextInputEditText>(R.id.editTextDate)!!

        edit.performClick()
        // The tap after disabling must not create a picker, so only one is collected.
        field.setIsEnabled(false)
        edit.performClick()

        // The field shows the date through DateTime.formattedDate.
        assertEquals(date.formattedDate(), edit.text.toString())
        assertEquals("Date", field.findViewById<TextInputLayout>(R.id.textFieldDate)!!.hint)
        assertEquals(1, pickers.size)
        // what the picker opens with (read from its arguments: showing it needs RecyclerView's poolingcontainer)
        val args = pickers[0].requireArguments()
        // The picker opens on the exact timestamp set, in milliseconds.
        assertEquals(date.timestamp, args.getParcelable<DateSelector<Long>>("DATE_SELECTOR_KEY")!!.selection)
        assertEquals("Start", args.getCharSequence("TITLE_TEXT_KEY"))
        // Setting null clears the selection.
        field.setDate(null)
        assertNull(field.selectedDate)
    }
}
