/*
 * Displays a percentage and its formatted value beside a label. The label and an optional accent
 * color come from XML at construction, and updatePercentage refreshes the numbers at runtime.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.R
import app.core.databinding.ViewPercentBinding
import app.core.extension.getString
import app.core.util.toPowerFormatted
import common.liveData.model.Percentage

class PercentView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding =
      ViewPercentBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    resolveAttributes(attrs)
  }

  private fun resolveAttributes(attrs: AttributeSet?) {
    val typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.PercentView)

    try {
      // 0 is the default when the attribute is absent, and setColor treats it as no color.
      val color = typedArray.getColor(R.styleable.PercentView_pv_color, 0)
      val label = typedArray.getString(context, R.styleable.PercentView_pv_label)

      setColor(color)
      setLabel(label)
    } finally {
      typedArray.recycle()
    }
  }

  private fun setColor(color: Int) {
    // So an explicitly given fully transparent color is also ignored, and the layout's own text
    // colors stay.
    if (color == 0) return

    with (binding) {
      textPercentValue.setTextColor(color)
      textPercentSign.setTextColor(color)
    }
  }

  private fun setLabel(value: String?) {
    binding.textLabel.setText(value)
  }

  fun updatePercentage(percentage: Percentage) {
    with (binding) {
      // The raw value goes through toPowerFormatted, while the percent is shown with plain
      // toString.
      textLabelValue.setText(percentage.value.toPowerFormatted())
      textPercentValue.setText(percentage.percent.toString())
    }
  }
}
