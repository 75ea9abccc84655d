/*
 * Frame layout that inflates the aligned icon button layout through data binding and exposes the
 * binding, so callers set its content there.
 */
package com.quatefen.solarapp.android.widget.icon_button

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetAlignedIconButtonBinding

class AlignedIconButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  inflateInEditMode: Boolean = true,
): FrameLayout(context, attrs, defStyleAttr) {

  /**
   * inflateInEditMode is passed as the attach-to-parent argument: with the default true the
   * inflated layout becomes this frame's child, with false it is inflated but not added.
   */
  val binding: WidgetAlignedIconButtonBinding =
    DataBindingUtil.inflate(
      LayoutInflater.from(context),
      R.layout.widget_aligned_icon_button,
      this,
      inflateInEditMode
    )
}
