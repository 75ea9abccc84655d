/*
 * A FrameLayout button that inflates widget_icon_button through data binding and takes its first
 * text, icon and state from XML attributes. After that, setData or setState drive it: they push
 * color resource ids into the binding and apply them at once. setCount and removeCount manage a
 * separate count text.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetIconButtonBinding

class IconButtonView @JvmOverloads constructor(
	context: Context,
	attrs: AttributeSet? = null,
	defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

	private var state: IconButtonState

	/**
	 * Declared before init, which reads it, because Kotlin runs property initializers and init
	 * blocks from top to bottom.
	 */
	val binding: WidgetIconButtonBinding = DataBindingUtil.inflate<WidgetIconButtonBinding>(
		LayoutInflater.from(context),
		R.layout.widget_icon_button,
		this,
		false
	)

	init {
		val typedArray = context.obtainStyledAttributes(attrs, R.styleable.IconButtonView, defStyleAttr, 0)

		typedArray.getString(R.styleable.IconButtonView_text)?.let {
			binding.text.text = it
		}

		typedArray.getDrawable(R.styleable.IconButtonView_icon)?.let {
			binding.icon.setImageDrawable(it)
		}

		// XML value 0 gives Active and the default 1 gives NotActive; 2 and any other number give
		// Disabled, so Selected can only be set from code.
		state = when (typedArray.getInteger(R.styleable.IconButtonView_state, 1)) {
			0 -> IconButtonState.Active
			1 -> IconButtonState.NotActive
			2 -> IconButtonState.Disabled // here disabled is white bg
			else -> IconButtonState.Disabled
		}

		setState(state)

		typedArray.recycle()
	}

	/**
	 * Each branch sets both colors as resource ids; Active and NotActive clear the icon tint that
	 * Selected or Disabled leave behind.
	 */
	fun setState(state: IconButtonState) {
		this.state = state
		when (state) {
			IconButtonState.Selected -> {
				binding.foregroundColor = android.R.color.white
				binding.backgroundColor = R.color.proColorPrimary
				binding.icon.setColorFilter(
					ContextCompat.getColor(context, android.R.color.white),
					android.graphics.PorterDuff.Mode.SRC_IN
				)
			}
			IconButtonState.Active -> {
				binding.icon.clearColorFilter()
				binding.foregroundColor = R.color.proColorPrimary
				binding.backgroundColor = android.R.color.white
			}
			IconButtonState.NotActive -> {
				binding.icon.clearColorFilter()
				binding.foregroundColor = R.color.grey
				binding.backgroundColor = android.R.color.white
			}
			IconButtonState.Disabled -> {
				binding.foregroundColor = R.color.grey
				binding.element.foreground = null
				binding.icon.setColorFilter(
					ContextCompat.getColor(context, R.color.grey),
					android.graphics.PorterDuff.Mode.SRC_IN
				)
				binding.backgroundColor = android.R.color.white
			}
		}

		// Applies the new binding values now rather than on the next frame.
		binding.executePendingBindings()
	}

	fun setData(data: IconButtonData) {
		binding.icon.setImageResource(data.icon)
		binding.text.setText(data.text)
		setState(data.state)
	}

	/**
	 * Null shows a dash, and 0 to 99 show as digits; 100 or more shows 99+, so 150 becomes 99+,
	 * while a negative number prints as it is.
	 */
	fun setCount(count: Int?) {
		if (count == null) {
			binding.count = "-"
		} else {
			if (count < 100) {
				binding.count = count.toString()
			} else {
				binding.count = "99+"
			}
		}
	}

	fun removeCount() {
		binding.count = null
	}
}
