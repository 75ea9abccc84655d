/*
 * A selectable inverter tile that toggles between Default and Selected on click, passing the bound
 * inverter to the callback when it selects and null when it deselects, then tinting the circle and
 * the icon with a 250 ms color animation. The owner can call select and toDefault to set the state
 * from outside without firing the callback, for example to clear the other tiles. The click
 * handler reads the lateinit inverter, so setInverter must run before the first click.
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
import com.quatefen.solarapp.android.databinding.WidgetInverterItemBinding
import common.model.SimulationInverter

class InverterItem : ConstraintLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    ) {
        // With no primary constructor, the property initializers run before this body, so binding
        // is already inflated when the listener is attached.
        binding.root.setOnClickListener {
            if (state == State.Default) {
                callback?.invoke(inverter)
                toSelected()
            } else {
                // Deselecting reports null so the owner knows nothing is chosen now.
                callback?.invoke(null)
                toDefault()
            }
        }
    }

    private var callback: ((SimulationInverter?) -> Unit)? = null

    private lateinit var inverter: SimulationInverter

    private val binding: WidgetInverterItemBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.widget_inverter_item, this, true
    )

    enum class State { Default, Selected }

    private var state: State = State.Default
    private val activeColor = ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.solarPanel)
    private val whiteColor = ContextCompat.getColor(context, android.R.color.white)
    private val greyColor = ContextCompat.getColor(context, com.quatefen.solarapp.theme.R.color.grey_circle)
    /**
     * Holds the color shown right now rather than the target color. If the tile is clicked again
     * mid-animation, the new animation starts from the blended color instead of jumping.
     */
    private var currentCircleColor = greyColor
    private var currentImageColor = activeColor

    fun setCallback(callback: (SimulationInverter?) -> Unit) {
        this.callback = callback
    }

    fun setInverter(inverter: SimulationInverter) {
        this.inverter = inverter
        binding.inverter = inverter
    }

    private fun animateCircleColor(color: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), currentCircleColor, color)
        animator.duration = 250

        animator.addUpdateListener {
            binding.circle.background.setColorFilter(
                it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP
            )
            // Saving each frame keeps currentCircleColor in step with the screen. Halfway from
            // grey to active, a toDefault call fades back from that midpoint.
            currentCircleColor = it.animatedValue as Int
        }

        animator.start()

    }

    private fun animateImageColor(color: Int) {
        val animator = ValueAnimator.ofObject(ArgbEvaluator(), currentImageColor, color)
        animator.duration = 250

        animator.addUpdateListener {
            binding.image.setColorFilter(it.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
            currentImageColor = it.animatedValue as Int
        }

        animator.start()
    }

    private fun toSelected() {
        animateCircleColor(activeColor)
        animateImageColor(whiteColor)

        state = State.Selected
    }

    /**
     * Sets the look and state without invoking the callback.
     */
    fun select(select: Boolean) {
        if (select) toSelected() else toDefault()
    }

    fun toDefault() {
        animateCircleColor(greyColor)
        animateImageColor(activeColor)
        state = State.Default
    }
}
