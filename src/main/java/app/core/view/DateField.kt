/*
 * Date input view that shows a formatted date in a text field and, when the field is tapped while
 * enabled, hands a configured Material date picker to the caller to show. The picker is preset
 * with the stored title and current selection. A positive click runs the onDateSelected callback,
 * then stores and displays the date through setDate. Hint and title come from XML attributes in
 * init.
 */
package app.core.view

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.R
import app.core.databinding.ViewDateFieldBinding
import app.core.extension.getString
import app.core.extension.setText
import app.core.extension.setValidationState
import app.core.validation.ValidationState
import com.google.android.material.datepicker.MaterialDatePicker
import common.date.DateTime

@SuppressLint("WrongConstant")
class DateField @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

  /**
   * Null until setDate or a picker confirmation sets it; setDate(null) clears it and blanks the
   * text.
   */
  var selectedDate: DateTime? = null
    private set

  private val binding = ViewDateFieldBinding.inflate(
    LayoutInflater.from(context),
    this,
    true
  )

  private var title: String? = null

  private var onDateSelected: (DateTime) -> Unit = {}

  init {
    resolveAttributes(attrs)
  }

  private fun setHint(value: String?) {
    binding.textFieldDate.hint = value ?: context.getString(R.string.hint_date)
  }

  private fun setTitle(value: String?) {
    title = value
  }

  fun onDateSelected(block: (DateTime) -> Unit): DateField {
    onDateSelected = block
    return this
  }

  fun setDate(date: DateTime?): DateField {
    selectedDate = date
    binding.textFieldDate.setText(date?.formattedDate() ?: "")
    return this
  }

  fun setIsEnabled(value: Boolean) {
    binding.textFieldDate.isEnabled = value
  }

  /**
   * Call once with a block that shows the picker; a new picker is built on every click.
   */
  fun setOnClickListener(block: (MaterialDatePicker<Long>) -> Unit): DateField {
    binding.editTextDate.setOnClickListener {
      // A disabled field ignores the click, so no picker is built.
      if (!binding.textFieldDate.isEnabled) return@setOnClickListener

      block(buildDatePicker())
    }
    return this
  }

  fun setValidationState(validationState: ValidationState?) {
    binding.textFieldDate.setValidationState(validationState)
  }

  private fun resolveAttributes(attrs: AttributeSet?) {
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.DateField)

    try {
      setHint(typedArray.getString(context, R.styleable.DateField_df_hint))
      setTitle(typedArray.getString(context, R.styleable.DateField_df_title))
    } finally {
      typedArray.recycle()
    }
  }

  private fun buildDatePicker() =
    MaterialDatePicker.Builder
      .datePicker()
      .setTitleText(title)
      .apply {
        selectedDate?.let {
          // Preselects the current date's timestamp so reopening the picker lands on it.
          setSelection(it.timestamp)
        }
      }
      .build()
      .apply {
        addOnPositiveButtonClickListener { date ->
          DateTime(date).apply {
            // The callback runs before setDate, so it still sees the previous selectedDate.
            onDateSelected.invoke(this)
            this@DateField.setDate(this)
          }
        }
      }

  companion object {
    const val NAVIGATION_TAG = "tag_date_field"
  }
}
