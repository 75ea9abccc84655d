/*
 * Shows one labelled energy share, or hides itself. setData binds a PercentData and formats its
 * value with toEnergy. A null argument hides the view and binds zeroed placeholder data instead.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import app.core.util.toEnergy
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetPercentBinding

class Percent : LinearLayout {

    constructor(context: Context) : this(context, null, 0)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    private val binding: WidgetPercentBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context),
        R.layout.widget_percent, this, true
    )


    fun setData(data: PercentData?) {
        if (data != null) {

            binding.data = data
            binding.value.text = data.value.toEnergy()
            binding.root.visibility = View.VISIBLE
        } else {
            // A placeholder with a transparent color, 0 percent, the generation label and 0.0
            // keeps the layout's binding expressions working while the view is gone.
            binding.data = PercentData(
                android.R.color.transparent,
                0,
                app.core.R.string.generation,
                0.0
            )

            binding.value.text = 0.0.toEnergy()
            binding.root.visibility = View.GONE
        }
    }
}
