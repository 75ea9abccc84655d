/*
 * Displays one history entry as a row of value, unit, percentage and label. It binds a copy of
 * HistoryValueData whose value is replaced by its asUnitFormatted form. setData picks the label
 * from the entry type and colors the three value texts. setDefaultColor and setValuesColor can
 * later recolor them without rebinding.
 */
package com.quatefen.solarapp.android.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.annotation.ColorRes
import androidx.databinding.DataBindingUtil
import app.core.extension.textColor
import app.core.util.asUnitFormatted
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.databinding.WidgetHistoryValueBinding
import common.model.history.HistoryValueData
import common.model.history.HistoryValueType

class HistoryValue @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    private val binding: WidgetHistoryValueBinding = DataBindingUtil.inflate(
        LayoutInflater.from(context), R.layout.widget_history_value, this, true
    )

    /**
     * Never reassigned and read only by setDefaultColor, which therefore always restores
     * textPrimary whatever color setData was given.
     */
    private var defaultColor = com.quatefen.solarapp.theme.R.color.textPrimary

    fun setData(
        data: HistoryValueData,
        @ColorRes color: Int = com.quatefen.solarapp.theme.R.color.textPrimary
    ) {
        binding.data = with(data) {
            copy(
                value = value.asUnitFormatted()
            )
        }
        binding.label.setText(
            when (data.type) {
                HistoryValueType.FromInverter -> app.core.R.string.from_inverter
                HistoryValueType.FromGrid -> app.core.R.string.from_grid
                HistoryValueType.OwnConsumption -> app.core.R.string.self_consumption
                HistoryValueType.FromBattery -> app.core.R.string.from_battery
                HistoryValueType.FeedIn -> app.core.R.string.feed_in
                HistoryValueType.None -> app.core.R.string.empty
            }
        )
        setValuesColor(color)
        // Applies the new binding data now rather than on the next frame, so the row is complete
        // when setData returns.
        binding.executePendingBindings()
    }

    fun setDefaultColor() = setValuesColor(defaultColor)

    fun setValuesColor(@ColorRes color: Int) {
        binding.value.textColor(color)
        binding.unit.textColor(color)
        binding.percentage.textColor(color)
    }
}
