/*
 * Header view that inflates its layout into itself and sets the title text once from the hv_title
 * XML attribute during construction.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.R
import app.core.databinding.ViewHeaderBinding
import app.core.extension.getString

class HeaderView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

  private val binding =
      ViewHeaderBinding.inflate(LayoutInflater.from(context), this, true)

  init {
    resolveAttributes(attrs)
  }

  private fun resolveAttributes(attrs: AttributeSet?) {
    val typedArray =
        context.obtainStyledAttributes(attrs, R.styleable.HeaderView)

    try {
      with (binding) {
        title.setText(typedArray.getString(context, R.styleable.HeaderView_hv_title))
      }
    } finally {
      // Recycled in finally so the typed array is released even when reading the title throws.
      typedArray.recycle()
    }
  }
}
