/*
 * Custom tile view that inflates widget_icon_button through data binding and switches between a
 * wide text layout and a compact icon layout. Its initial text, icon and state come from XML
 * attributes in init, and setData later replaces type, content, width and state from an
 * IconButtonData. setState recolors the tile per IconButtonState; because the Selected icon tint
 * depends on type, setData stores type before it applies the state. Clicks report the type held at
 * click time through the chainable setOnClickListener.
 */
package com.quatefen.solarapp.android.widget.icon_button

import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.core.extension.gone
import app.core.extension.visible
import app.core.widget.IconButtonType
import app.core.widget.IconButtonType.AddPlenticionsCardCodes
import app.core.widget.IconButtonType.OpenShop
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetIconButtonBinding
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState.Active
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState.Disabled
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState.NotActive
import com.quatefen.solarapp.android.widget.icon_button.IconButtonState.Selected
import com.quatefen.solarapp.android.widget.icon_button.IconButtonWidthRatio.WidthRatio1x
import com.quatefen.solarapp.android.widget.icon_button.IconButtonWidthRatio.WidthRatio3x
import com.quatefen.solarapp.theme.R.color.grey
import com.quatefen.solarapp.theme.R.color.proColorPrimary

class IconButtonView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  inflateInEditMode: Boolean = true,
) : FrameLayout(context, attrs, defStyleAttr) {

  private lateinit var state: IconButtonState
  val binding: WidgetIconButtonBinding =
      DataBindingUtil.inflate(
          LayoutInflater.from(context),
          R.layout.widget_icon_button,
          this,
          inflateInEditMode
      )
  var type: IconButtonType? = null

  init {
    // Load attributes
    context.obtainStyledAttributes(attrs, R.styleable.IconButtonView, defStyleAttr, 0).apply {
      getString(R.styleable.IconButtonView_button_text)?.let {
        binding.text.setText(it)
      }
      getDrawable(R.styleable.IconButtonView_button_icon)?.let {
        binding.icon.setImageDrawable(it)
      }
      // Attribute value 0 maps to Active, a missing value defaults to 1 and NotActive, and any
      // other number, such as 2, gives Disabled, so Selected cannot be set from XML.
      val buttonState = getInteger(R.styleable.IconButtonView_button_state, 1)
      state = when (buttonState) {
        0 -> Active
        1 -> NotActive
        else -> Disabled
      }
      setState(state)
      // Recycle only after every attribute read, since the typed array goes back to a shared pool.
      recycle()
    }
  }

  fun setData(data: IconButtonData) {
    type = data.type
    binding.apply {
      // Wide tiles hide the icon layout and fill title, subtitle and description; a null text or
      // description leaves the old value, but a null subtitle clears the shown one.
      if (data.width == WidthRatio3x) {
        iconButton.gone()
        textButton.visible()
        data.text?.let {
          title.setText(it)
        }
        subtitle.setText(data.subtitle)
        data.description?.let {
          description.setText(it)
        }
      } else {
        iconButton.visible()
        textButton.gone()
        data.icon?.let {
          icon.setImageResource(it)
        }
        data.text?.let {
          text.setText(it)
        }
      }
      // A null state keeps the current colors; running after type is set lets Selected choose its
      // icon tint from the new type.
      data.state?.let { setState(it) }
      with(element.layoutParams as ConstraintLayout.LayoutParams) {
        // The ratio string comes from the width's value, falling back to WidthRatio1x when width
        // is null.
        this.dimensionRatio = data.width?.value ?: WidthRatio1x.value
      }

      binding.setHasWifiIcon(data.hasWifiIcon ?: false)

    }
  }

  /**
   * Overload taking a lambda rather than an OnClickListener; the listener sits on element and
   * reads type on each click, so a later setData changes what is reported, and it returns this for
   * chaining.
   */
  fun setOnClickListener(action: (iconButtonType: IconButtonType?) -> Unit): IconButtonView {
    binding.element.setOnClickListener {
      action(type)
    }
    return this
  }

  fun setState(state: IconButtonState) {
    this.state = state

    when (state) {
      Active -> {
        binding.apply {
          // Active and NotActive clear the icon filter because Selected and Disabled set a tint
          // that would otherwise carry over into the next state.
          icon.clearColorFilter()
          setForegroundColor(proColorPrimary)
          setBackgroundColor(android.R.color.white)
        }
      }
      Selected -> {
        binding.apply {
          setForegroundColor(android.R.color.white)
          setBackgroundColor(proColorPrimary)
          // Icons for AddPlenticionsCardCodes and OpenShop are recolored solid black with SRC_IN,
          // while all others get a white MULTIPLY filter.
          val isBlackIcon = type == AddPlenticionsCardCodes || type == OpenShop
          icon.setColorFilter(
            if (isBlackIcon) ContextCompat.getColor(context, android.R.color.black)
            else ContextCompat.getColor(context, android.R.color.white),
            if (isBlackIcon) PorterDuff.Mode.SRC_IN else PorterDuff.Mode.MULTIPLY)
        }
      }
      NotActive -> {
        binding.apply {
          icon.clearColorFilter()
          setForegroundColor(grey)
          setBackgroundColor(android.R.color.white)
        }
      }
      Disabled -> {
        binding.apply {
          setForegroundColor(grey)
          // Disabled also removes element's foreground drawable and tints the icon grey with
          // SRC_IN.
          element.foreground = null
          icon.setColorFilter(ContextCompat.getColor(context, grey), PorterDuff.Mode.SRC_IN)
          setBackgroundColor(android.R.color.white)
        }
      }
    }
    // Pushes the changed binding values to the views now instead of on the next frame.
    binding.executePendingBindings()
  }

  fun setText(text: String?) {
    // Writes only to the compact layout's text view; wide tiles show their label in title instead.
    binding.text.setText(text)
  }
}
