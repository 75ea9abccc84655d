/*
 * A ConstraintLayout that inflates a data-bound circle layout for one LiveDataItem and switches it
 * between a large center look and small enabled or disabled looks. setData must run before any
 * state method, getType or click, because data is lateinit and all of them read it. Each look
 * change tints the circle and icon, fading over 250 ms from the last colors the animations
 * reached. The state field makes a repeated call for the look already shown return early.
 * Positions change separately, by applying ConstraintSets from the companion through
 * setConstraints.
 */
package com.quatefen.solarapp.android.widget

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.PorterDuff
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.transition.TransitionManager
import app.core.extension.color
import app.core.extension.toPx
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetCircleLivedataBottomBinding

class LiveDataItemCircle @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Which look is applied; starting at None means the first call to any transition always runs.
     */
    enum class State {
        /**
         * Center item, has no click action.
         */
        Center,

        /**
         * Small enabled item, has click action.
         */
        Small,

        /**
         * Small item in disabled state, has click action.
         */
        Disabled,

        /**
         * Initial state before the item was moved to any other state.
         */
        None
    }

    companion object {

        /**
         * Loads the constraints of the top layout resource so they can be applied to this view's
         * root; each call builds a new set.
         */
        fun getTextTopConstraints(context: Context): ConstraintSet {
            return ConstraintSet().apply {
                clone(context, R.layout.widget_circle_livedata_top)
            }
        }

        fun getCenterConstraints(context: Context): ConstraintSet {
            return ConstraintSet().apply {
                clone(context, R.layout.widget_circle_livedata_center)
            }
        }
    }

    /**
     * Inflated with attachToParent true, so the bottom layout is added as a child here;
     * setConstraints casts binding.root to ConstraintLayout, so that layout's root must be one.
     */
    val binding: WidgetCircleLivedataBottomBinding = DataBindingUtil.inflate(
            LayoutInflater.from(context),
            R.layout.widget_circle_livedata_bottom,
            this,
            true
    )

    private lateinit var data: LiveDataItem

    var coordinates = Pair(0f, 0f)

    private val whiteColor = ContextCompat.getColor(context, android.R.color.white)
    private val greyColor = ContextCompat.getColor(context, R.color.grey_circle)

    private var state: State = State.None
    /**
     * Both tints start grey, so the first animation fades from grey to the target.
     */
    private var currentCircleColor: Int = greyColor
    private var currentImageColor: Int = greyColor

    init {
        context.obtainStyledAttributes(
                attrs,
                R.styleable.LiveDataItemCircle
        ).apply {
            // The finally block returns the TypedArray even if reading the attribute throws.
            try {
                // Show the text above the circle?
                val isInTheCenter = getBoolean(R.styleable.LiveDataItemCircle_is_text_top, false)

                if (isInTheCenter) {
                    // At construction a true is_text_top applies the top constraints at once,
                    // without a transition.
                    setConstraints(getTextTopConstraints(context), false)
                }
            } finally {
                recycle()
            }
        }
    }

    /**
     * withAnimation = start delayed transition which animates changes between views.
     */
    fun setConstraints(constraints: ConstraintSet, withAnimation: Boolean) {
        if (withAnimation) {
            // Must run before applyTo so the transition records the old positions and animates to
            // the new ones.
            TransitionManager.beginDelayedTransition(binding.root as ViewGroup)
        }
        constraints.applyTo(binding.root as ConstraintLayout)
    }

    fun toCenterCircle() {
        if (state == State.Center) {
            return
        }
        // Disabled uses another background drawable, so the light grey circle is restored before
        // tinting it.
        if (state == State.Disabled) {
            binding.circle.setBackgroundResource(R.drawable.circle_light_grey)
        }
        // The circle fades to the item type's color and the icon to white.
        animateCircleColor(context.color(data.type.color))

        animateImageColor(whiteColor)

        // Set at once; the running image animation's frames then overwrite it until they end on
        // the same white.
        binding.image.setColorFilter(whiteColor, PorterDuff.Mode.SRC_ATOP)
        binding.image.setPadding(12.toPx, 12.toPx, 12.toPx, 2.toPx)
        binding.name.setTextColor(whiteColor)
        binding.value.setTextColor(whiteColor)
        // The center item has no click action.
        binding.root.isClickable = false

        state = State.Center
    }

    /**
     * Picks the look from data.enabled, so setData must have run.
     */
    fun toSmallCircle() {
        if (data.enabled) {
            toEnabledCircle()
        } else {
            toDisabledSmallCircle()
        }
    }

    private fun toEnabledCircle() {
        if (state == State.Small) {
            return
        }
        // Same restore as in toCenterCircle, since the disabled drawable would otherwise stay.
        if (state == State.Disabled) {
            binding.circle.setBackgroundResource(R.drawable.circle_light_grey)
        }
        val typeColor = ContextCompat.getColor(context, data.type.color)

        // The circle fades back to grey while the icon and both texts take the type color.
        animateCircleColor(greyColor)

        animateImageColor(typeColor)

        val padding = 10.toPx
        binding.image.setPadding(padding, padding, padding, padding)
        binding.name.setTextColor(typeColor)
        binding.value.setTextColor(typeColor)
        binding.root.isClickable = true

        state = State.Small
    }

    private fun toDisabledSmallCircle() {
        if (state == State.Disabled) {
            return
        }
        // Only the background and icon change here: the circle color is not animated, so
        // currentCircleColor keeps its last value, and text colors stay as the previous look left
        // them.
        binding.circle.setBackgroundResource(R.drawable.ic_disabled_background)

        animateImageColor(context.color(data.type.color))

        val padding = 10.toPx
        binding.image.setPadding(padding, padding, padding, padding)
        binding.root.isClickable = true

        state = State.Disabled
    }

    private fun animateCircleColor(toColor: Int) {
        // ArgbEvaluator blends each color channel; the start is the last frame value, so a change
        // begun mid-fade starts from the color reached, not the old target.
        val anim = ValueAnimator.ofObject(ArgbEvaluator(), currentCircleColor, toColor)
        anim.duration = 250
        anim.addUpdateListener { animator ->
            binding.circle.background.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
            currentCircleColor = animator.animatedValue as Int
        }
        anim.start()
    }

    private fun animateImageColor(toColor: Int) {
        val anim = ValueAnimator.ofObject(ArgbEvaluator(), currentImageColor, toColor)
        anim.duration = 250
        anim.addUpdateListener { animator ->
            binding.image.setColorFilter(animator.animatedValue as Int, PorterDuff.Mode.SRC_ATOP)
            currentImageColor = animator.animatedValue as Int
        }
        anim.start()
    }

    fun setData(data: LiveDataItem) {
        // Kept for the state methods and click callback, and pushed into the binding for the
        // layout's expressions.
        this.data = data
        binding.data = data
    }

    fun getType(): LiveDataItemType {
        return data.type
    }

    fun setClickListener(callback: (LiveDataItem) -> Unit) {
        // data is read at click time, so a later setData changes what the callback receives.
        binding.root.setOnClickListener {
            callback.invoke(data)
        }
    }
}
