/*
 * Displays one Battery as a tappable tile that switches between a default look and a selected
 * look, animating the circle background and the image tint over 250 ms. A tap in Default reports
 * the battery to the callback and selects the tile. A tap in Selected reports null and deselects
 * it. select() lets outside code set the look without calling the callback. setBattery must run
 * before the first tap because the click handler reads the lateinit battery.
 */
package com.quatefen.solarapp.android.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetBatteryItemBinding
import common.model.Battery

class BatteryItem @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

  enum class State {
    Default,
    Selected,
  }

  private val binding: WidgetBatteryItemBinding =
    DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_battery_item, this, true)
  /**
   * Receives the battery when this tile becomes selected and null when it is deselected by a tap.
   */
  private var callback: ((Battery?) -> Unit)? = null
  /**
   * Tapping before setBattery throws UninitializedPropertyAccessException, since the click
   * listener reads this field.
   */
  private lateinit var battery: Battery
  private var state = State.Default

  private val blueColor = ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.battery)
  private val whiteColor = ContextCompat.getColor(context, android.R.color.white)
  private val greyColor = ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.grey_circle)

  /**
   * Starting colors match the Default look (grey circle, blue image), so an early toDefault()
   * animates between equal colors.
   */
  private var currentCircleColor = greyColor
  private var currentImageColor = blueColor

  init {
    binding.root.setOnClickListener {
      // The current state decides which way the tap toggles and whether the callback gets the
      // battery or null.
      if (state == State.Default) {
        callback?.invoke(battery)
        toSelected()
      } else {
        callback?.invoke(null)
        toDefault()
      }
    }
  }

  /**
   * Only changes the look and state; the callback is not invoked on this path.
   */
  fun select(isSelected: Boolean) {
    if (isSelected) {
      toSelected()
    } else {
      toDefault()
    }
  }

  fun setBattery(battery: Battery) {
    this.battery = battery
    binding.battery = battery
  }

  fun setCallback(callback: (Battery?) -> Unit) {
    this.callback = callback
  }

  fun toDefault() {
    animateCircleColor(greyColor)
    animateImageColor(blueColor)

    state = State.Default
  }

  private fun toSelected() {
    animateCircleColor(blueColor)
    animateImageColor(whiteColor)

    state = State.Selected
  }

  /**
   * Each frame writes the shown color back into currentCircleColor, so the next animation starts
   * from the last color actually drawn. SRC_ATOP tints only the drawable's existing pixels and
   * keeps its shape.
   */
  private fun animateCircleColor(newColor: Int) {
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), currentCircleColor, newColor)
    colorAnimation.duration = 250

    colorAnimation.addUpdateListener {
      binding.circle.background.setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
      currentCircleColor = it.animatedValue as Int
    }

    colorAnimation.start()
  }

  /**
   * Works the same way as the circle animation, but tints the image and tracks its last color in
   * currentImageColor.
   */
  private fun animateImageColor(newColor: Int) {
    val colorAnimation = ValueAnimator.ofObject(ArgbEvaluator(), currentImageColor, newColor)
    colorAnimation.duration = 250

    colorAnimation.addUpdateListener {
      binding.image.setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
      currentImageColor = it.animatedValue as Int
    }

    colorAnimation.start()
  }
}
