/*
 * Bottom-sheet row view that inflates its icon-and-title layout into itself and fills both from
 * XML attributes once, during construction.
 */
package app.core.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.R
import app.core.databinding.ItemBottomSheetIconBinding
import app.core.extension.getString

class BottomSheetItemIcon @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  /**
   * Inflated with attachToRoot true, so the inflated children become this layout's children; it
   * must exist before init runs, which property order ensures.
   */
  private val binding =
    ItemBottomSheetIconBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    resolveAttributes(attrs)
  }

  private fun resolveAttributes(attrs: AttributeSet?) {
    val typedArray =
      context.obtainStyledAttributes(attrs, R.styleable.BottomSheetItemIcon)

    try {
      setIcon(typedArray.getDrawable(R.styleable.BottomSheetItemIcon_bsii_icon))
      setTitle(typedArray.getString(context, R.styleable.BottomSheetItemIcon_bsii_title))
    } finally {
      // Recycled in finally so the styled attributes are released even if reading them throws.
      typedArray.recycle()
    }
  }

  private fun setIcon(icon: Drawable?) = binding.itemIcon.setImageDrawable(icon)

  private fun setTitle(value: String?) = binding.itemText.setText(value)

}
