/*
 * Displays a single text value inflated from its own layout. It reads no XML attributes, so its
 * content is set only through setValue.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.core.databinding.ViewPlenticoinsBinding

class PlenticoinsView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

  private val binding =
      ViewPlenticoinsBinding.inflate(LayoutInflater.from(context), this, true)

  fun setValue(value: String?) {
    binding.textViewValue.setText(value)
  }
}
