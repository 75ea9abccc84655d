/*
 * Shows a label, a value and its measure unit, with the value and unit sharing one text colour.
 * XML attributes set the colour, label and unit once at construction. After that, callers update
 * the value, texts and colour through the public setters.
 */
package app.core.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import app.core.R
import app.core.databinding.ViewWithMeasureUnitBinding
import app.core.extension.getString
import app.core.extension.updateTextColor

class WithMeasureUnitView(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {

    private val binding = ViewWithMeasureUnitBinding.inflate(
        LayoutInflater.from(context),
        this,
        true
    )

    init {
        resolveAttributes(attrs)
    }

    private fun resolveAttributes(attrs: AttributeSet?) {
        context.obtainStyledAttributes(attrs, R.styleable.WithMeasureUnitView).apply {

            try {

                // A missing colour attribute reads as 0.
                val color = getColor(R.styleable.WithMeasureUnitView_wmu_color, 0)
                val label = getString(context, R.styleable.WithMeasureUnitView_wmu_label)
                val measureUnit = getString(context, R.styleable.WithMeasureUnitView_wmu_measure_unit)

                setColor(color)
                setLabel(label)
                setMeasureUnit(measureUnit)

            } finally {
                recycle()
            }

        }
    }

    // A color of 0 means no color was set, so the defaults are kept
    private fun setColor(color: Int) {
        // Fully transparent black, 0x00000000, also equals 0, so it is ignored here just like an
        // absent attribute.
        if (color == 0) return

        binding.textValue.setTextColor(color)
        binding.textMeasureUnit.setTextColor(color)
    }

    /**
     * Unlike setColor, this applies any value, including 0, through updateTextColor.
     */
    fun updateColor(color: Int) {
        binding.textValue.updateTextColor(color)
        binding.textMeasureUnit.updateTextColor(color)
    }

    fun setValue(value: String) {
        binding.textValue.text = value
    }

    fun setLabel(label: String?) {
        // A null label clears the text instead of leaving the previous one.
        binding.textLabel.text = label ?: ""
    }

    fun setMeasureUnit(measureUnit: String?) {
        binding.textMeasureUnit.text = measureUnit ?: ""
    }

}
