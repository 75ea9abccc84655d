/*
 * Shows six item circles, fills them from live plant data and lets the user bring a circle to the
 * center by tapping it. setData updates the last-updated label and binds items to circles by
 * position. On its first call it also schedules a capture of every circle's on-screen position 100
 * ms later. swap exchanges the stored positions of the tapped circle and the center circle,
 * animates both views to them, trades their constraint sets and marks the tapped circle as the new
 * center.
 */
package com.quatefen.solarapp.android.widget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.databinding.DataBindingUtil
import app.core.util.Utils
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetLiveDataCirclesBinding
import com.quatefen.solarapp.android.vm.PlantLiveData
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class LiveDataCircles @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val TAG: String = LiveDataCircles::class.java.simpleName

    private val binding: WidgetLiveDataCirclesBinding
    /**
     * Order matters: the n-th circle receives the n-th entry of PlantLiveData.items.
     */
    private var circles: List<LiveDataItemCircle>
    /**
     * Starts as item0 and is reassigned on every swap; swap compares types against it.
     */
    private var centerCircle: LiveDataItemCircle

    private var coordinatesCalculated = false
    private var clickCallback: ((LiveDataItem) -> Unit)? = null

    /**
     * Constraints that place a circle at the center; handed to whichever circle becomes the new
     * center.
     */
    private var centerConstraint: ConstraintSet = ConstraintSet()

    init {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.widget_live_data_circles, this, true)

        circles = listOf(binding.item0, binding.item1, binding.item2, binding.item3, binding.item4, binding.item5)

        centerCircle = binding.item0

        centerConstraint = LiveDataItemCircle.getCenterConstraints(context)
        centerCircle.setConstraints(centerConstraint, false)
    }

    fun setClickCallback(callback: (LiveDataItem) -> Unit) {
        clickCallback = callback
    }

    fun setData(plantLiveData: PlantLiveData) {
        // Converted to UTC before formatting, so the label shows UTC wall-clock time.
        val dateTime = DateTime(plantLiveData.dateTime).withZone(DateTimeZone.UTC)
        val formatedDateTime = Utils.getFormattedDateTime(dateTime, "dd.MM.yyyy, HH:mm")
        binding.lastUpdated.text = context.getString(R.string.livedata_lastupdated, formatedDateTime)

        if (!coordinatesCalculated) {
            Handler().postDelayed({
                for (it in circles) {
                    // swap animates toward these stored values, not toward live view positions.
                    it.coordinates = Pair(it.x, it.y)
                }

                coordinatesCalculated = true
            }, 100)
        }

        // zip stops at the shorter list, so surplus items or circles stay unbound.
        for ((circle, data) in circles.zip(plantLiveData.items)) {
            circle.setData(data)
            if (circle.id == centerCircle.id) {
                circle.toCenterCircle()
                if (!data.enabled) {
                    // A disabled center item is swapped out for the solar panel circle after a
                    // short delay, letting the layout settle and the coordinates be captured first.
                    Handler().postDelayed({ swap(LiveDataItemType.SolarPanel) }, 100)
                }
            } else {
                circle.toSmallCircle()
            }

            // The callback fires for every tap, but only an enabled item triggers a swap.
            circle.setClickListener { it ->
                clickCallback?.invoke(it)
                if (it.enabled) {
                    swap(circle)
                }
            }
        }
    }

    private fun swap(selectedCircle: LiveDataItemCircle) {
        // For example, tapping the current center circle ends here.
        if (selectedCircle.type == centerCircle.type) {
            Log.d(TAG, "Same type circles won't be swapped.")
            return
        }

        // Swap the coordinates
        val tempCoord = centerCircle.coordinates
        centerCircle.coordinates = selectedCircle.coordinates
        selectedCircle.coordinates = tempCoord

        // Start the animation
        val animx1 = ObjectAnimator.ofFloat(centerCircle, "x", centerCircle.coordinates.first)
        val animy1 = ObjectAnimator.ofFloat(centerCircle, "y", centerCircle.coordinates.second)
        val animx2 = ObjectAnimator.ofFloat(selectedCircle, "x", selectedCircle.coordinates.first)
        val animy2 = ObjectAnimator.ofFloat(selectedCircle, "y", selectedCircle.coordinates.second)
        val animator = AnimatorSet()
        animator.playTogether(animx1, animy1, animx2, animy2)
        animator.start()

        // Change the constrains
        val constraint = ConstraintSet()
        // Copies the selected circle's current constraints before they are replaced, so the old
        // center can take them over.
        constraint.clone(selectedCircle.binding.root as ConstraintLayout)
        selectedCircle.setConstraints(centerConstraint, true)
        selectedCircle.toCenterCircle()
        centerCircle.setConstraints(constraint, true)
        centerCircle.toSmallCircle()

        // Change the center circle
        centerCircle = selectedCircle
    }

    fun swap(toType: LiveDataItemType) {
        // Only the first circle of that type is used; with no match, nothing happens.
        val selected = circles.firstOrNull {
            it.type == toType
        }

        if (selected != null) {
            swap(selected)
        }
    }
}
