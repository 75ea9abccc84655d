/*
 * Configures an MPAndroidChart CombinedChart from a ChartData. applyStyle and applySocStyle each
 * work out the axis text colour and size, run the private setup helpers for interaction, legend, x
 * axis and y axes, and finish by replacing the chart's data with chartData.combinedData. In
 * applyStyle, the right axis is kept for a line data set whose label matches the localized soc
 * string. reCalculateYAxis runs after the generic y-axis setup, so its maximum, granularity and
 * unit formatter replace the earlier values. The legend helpers and applyGrouping stand apart from
 * this sequence and act directly on a chart's legend or on a BarData.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import android.content.Context
import androidx.annotation.IntegerRes
import androidx.core.content.ContextCompat
import app.core.extension.color
import app.core.extension.fontScale
import app.core.extension.percent
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.charts.CombinedChart
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.data.BarData
import com.quatefen.solarapp.theme.R
import kotlin.math.ceil
import kotlin.math.max
import kotlin.math.roundToInt

internal object ChartStyling {

    /**
     * Fallback left-axis maximum used when chartData.yMaximum is zero or negative. When SOC is
     * shown, it is also the lowest starting value for the left maximum before rounding up.
     */
    private const val DEFAULT_AXIS_MAXIMUM = 1.2f

    /**
     * One formatter instance, created on first use, is shared by the SOC right axis and the
     * applySocStyle left axis.
     */
    private val percentageAxisFormatter by lazy { PercentageAxisFormatter() }

    /**
     * Every touch interaction switch follows enableInteraction. The 750 ms Y animation runs every
     * time a style is applied.
     */
    private fun chartSetup(
        combinedChart: CombinedChart,
        enableInteraction: Boolean
    ) {
        combinedChart.extraBottomOffset = 5f
        combinedChart.extraLeftOffset = 5f
        combinedChart.isDoubleTapToZoomEnabled = enableInteraction
        combinedChart.isHighlightPerTapEnabled = enableInteraction
        combinedChart.isDragEnabled = enableInteraction
        combinedChart.description.isEnabled = false
        combinedChart.setPinchZoom(enableInteraction)
        combinedChart.setScaleEnabled(enableInteraction)
        combinedChart.animateY(750, Easing.EaseInSine)
    }

    private fun legendSetup(
        legend: Legend,
        chartData: ChartData,
        textColor: Int,
        textSize: Float
    ) {
        // When showLegend is false the legend is hidden entirely, so the text and layout settings
        // only matter when it is shown.
        if (chartData.showLegend) {
            legend.isEnabled = true
            legend.form = Legend.LegendForm.CIRCLE
            legend.textColor = textColor
            legend.textSize = textSize
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.isWordWrapEnabled = true
        } else {
            legend.isEnabled = false
        }
    }

    private fun rightSocAxisSetup(
        combinedChart: CombinedChart,
        chartData: ChartData,
        showSoc: Boolean
    ) {
        val data = chartData.combinedData
        // The SOC series is found by comparing each line data set's label with the localized soc
        // string. A data set with any other label leaves the right axis disabled.
        val socDataSet = data.lineData?.dataSets?.firstOrNull {
            it.label == combinedChart.context.getString(app.core.R.string.soc)
        }
        if (!showSoc || socDataSet == null) {
            combinedChart.axisRight.isEnabled = false
        } else {
            // Binding the data set to the right axis plots it on the fixed 0–100 scale. With
            // granularity 25, the axis shows 0, 25, 50, 75 and 100.
            socDataSet.axisDependency = combinedChart.axisRight.axisDependency
            with(combinedChart.axisRight) {
                isEnabled = true
                axisMinimum = 0f
                axisMaximum = 100f
                isGranularityEnabled = true
                granularity = 25f
                valueFormatter = percentageAxisFormatter
                setDrawGridLines(false)
            }
        }
    }

    private fun xAxisSetup(
        combinedChart: CombinedChart,
        xAxis: XAxis,
        chartData: ChartData,
        textColor: Int,
        textSize: Float,
        halveLabels: Boolean
    ) {
        xAxis.setDrawGridLines(false)
        xAxis.axisMaximum = chartData.xMaximum
        xAxis.isGranularityEnabled = true
        xAxis.axisMinimum = chartData.xMinimum
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = textColor
        // X labels are drawn 5 smaller than the shared size, while y labels are drawn 2 smaller.
        xAxis.textSize = textSize - 5
        // CHECKSTYLE:OFF Magic Number
        // halve the label count when there are more than 12 labels
        val labelCount = chartData.visibleLabels
        // For example, 24 labels become 12, and 13 become 7 because 6.5 rounds up. A count of 12
        // or fewer is never halved.
        val labelCountReduced = labelCount > 12 && halveLabels
        val visibleLabels = if (labelCountReduced) {
            (labelCount / 2.0).roundToInt()
        } else {
            labelCount
        }
        xAxis.setLabelCount(visibleLabels)
        // CHECKSTYLE:ON

        xAxis.valueFormatter = chartData.xAxisValueFormatter
        // Existing limit lines are removed first so that styling the same chart again does not
        // stack lines. A limit at or beyond xMaximum is dropped.
        combinedChart.xAxis.removeAllLimitLines()
        val xLimitLine = chartData.xLimitLine?.takeIf { it < chartData.xMaximum }
        if (xLimitLine != null) {
            val limitLine = LimitLine(xLimitLine)
            limitLine.lineColor = textColor
            combinedChart.xAxis.addLimitLine(limitLine)
        }
    }

    private fun yAxisSetup(
        yAxis: YAxis,
        textColor: Int,
        textSize: Float
    ) {
        yAxis.textColor = textColor
        yAxis.textSize = textSize - 2
        yAxis.axisLineColor = textColor
        yAxis.isGranularityEnabled = true
        yAxis.gridColor = textColor
        // Both y axes start at zero with no zero line; the callers set the maximum afterwards.
        yAxis.axisMinimum = 0f
        yAxis.setDrawZeroLine(false)
    }

    fun applyPrognosisLegendStyle(context: Context, combinedChart: CombinedChart) {
        // Only legends with more than three entries get the prognosis marker, which turns the last
        // entry into a black stroked circle of width 1.
        if (combinedChart.legend.entries.size > 3) {
            val legendEntries = combinedChart.legend.entries
            val lastEntry = legendEntries.last()
            lastEntry.form = Legend.LegendForm.CIRCLE_STROKE
            lastEntry.formColor = context.color(android.R.color.black)
            lastEntry.formLineWidth = 1f
            // setCustom keeps the legend on these entries until applyDefaultLegend calls
            // resetCustom.
            combinedChart.legend.setCustom(legendEntries)
        }
    }

    fun applyDefaultLegend(combinedChart: CombinedChart) {
        combinedChart.legend.resetCustom()
        // After the custom entries are dropped, notifyDataSetChanged lets the chart rebuild its
        // legend from the data.
        combinedChart.notifyDataSetChanged()
    }

    fun applySocStyle(
        combinedChart: CombinedChart,
        enableInteraction: Boolean,
        chartData: ChartData,
        @IntegerRes labelsSize: Int = R.integer.chart_labels_size,
        scaleFonts: Boolean = true,
        halveLabels: Boolean = false
    ) {
        // Axis colour comes from a colour resource. Label size comes from an integer resource and
        // is multiplied by the context's fontScale when scaleFonts is true: for example, 14 at
        // fontScale 1.3 gives 18.2.
        val textColor = ContextCompat.getColor(combinedChart.context, R.color.chart_axis)
        val textSize = combinedChart.context.resources.getInteger(labelsSize).toFloat()
        val textSizeScaled = if (scaleFonts) {
            textSize * combinedChart.context.fontScale
        } else {
            textSize
        }

        chartSetup(combinedChart, enableInteraction)

        xAxisSetup(combinedChart, combinedChart.xAxis, chartData, textColor, textSizeScaled, halveLabels)

        yAxisSetup(combinedChart.axisLeft, textColor, textSizeScaled)
        with(combinedChart.axisLeft) {
            valueFormatter = percentageAxisFormatter
            // The left axis shows percentages up to yMaximum, or up to 1.2 when yMaximum is not
            // positive.
            axisMaximum = if (chartData.yMaximum > 0f) chartData.yMaximum else DEFAULT_AXIS_MAXIMUM
        }

        // Here the legend and right axis are switched off outright rather than through legendSetup
        // and rightSocAxisSetup. The old data is cleared before the new combined data is assigned.
        combinedChart.apply {
            legend.isEnabled = false
            axisRight.isEnabled = false
            setData(null)
            data = chartData.combinedData
        }
    }

    /**
     * Bars are grouped so that each group fills exactly one x unit. Grouping starts at -0.5, which
     * centres every group on its integer x. Zero or one data set is left ungrouped with width 0.3.
     */
    fun applyGrouping(barData: BarData) {
        if (barData.dataSetCount <= 1) {
            barData.barWidth = 0.3f
        } else if (barData.dataSetCount == 2) {
            // Horizontal bar grouping: (2 * barWidth) + groupSpace = 1
            // 2 * 0.3 + 0.4 = 1
            barData.barWidth = 0.3f
            barData.groupBars(-0.5f, 0.4f, 0f)
        } else if (barData.dataSetCount == 3) {
            // For three data sets: 3 * 0.2 + 0.4 = 1, with no space between bars.
            barData.barWidth = 0.2f
            barData.groupBars(-0.5f, 0.4f, 0f)
        } else {
            // Any count above three has no defined layout and fails immediately.
            throw IllegalStateException("Bar grouping for data set count ${barData.dataSetCount} is not defined.")
        }
    }

    private fun yAxisSetupWithUnitText(
        yAxis: YAxis,
        chartData: ChartData
    ) {
        val unitText = chartData.unitData.unit
        // Left-axis labels carry the unit text from chartData.unitData.
        yAxis.valueFormatter = UnitAxisFormatter(unitText)
    }

    private fun reCalculateYAxis(
        combinedChart: CombinedChart,
        chartData: ChartData,
        showSoc: Boolean
    ) {
        val yAxis: YAxis
        val correctedMax: Float

        val data = chartData.combinedData
        // any yields null when there is no line data, so only an explicit true counts as SOC being
        // present.
        val socDataSet = data.lineData?.dataSets?.any {
            it.label == combinedChart.context.getString(app.core.R.string.soc)
        }
        if (showSoc && socDataSet == true) {
            // With SOC on the right axis, the left maximum is at least 1.2, rounded up to a whole
            // number and split into four steps. For example, yMaximum 3.4 gives a maximum of 4
            // with granularity 1, and yMaximum 0.5 gives 2 with granularity 0.5.
            correctedMax = max(chartData.yMaximum, DEFAULT_AXIS_MAXIMUM)
            yAxis = combinedChart.axisLeft

            yAxis.axisMinimum = 0f
            val absMax = ceil(correctedMax).toFloat()
            yAxis.axisMaximum = absMax
            yAxis.isGranularityEnabled = true
            yAxis.granularity = absMax / 4
            yAxisSetupWithUnitText(yAxis, chartData)
        } else {
            yAxis = combinedChart.axisLeft
            // Without SOC, the maximum is percent(yMaximum, 130f) for a positive yMaximum and 1.2
            // otherwise. Granularity is switched off, so the library chooses the step.
            correctedMax = percent(chartData.yMaximum, 130f)

            yAxis.axisMaximum = if (chartData.yMaximum > 0f) correctedMax else DEFAULT_AXIS_MAXIMUM
            yAxis.isGranularityEnabled = false
            yAxisSetupWithUnitText(yAxis, chartData)
        }
    }

    fun applyStyle(
        combinedChart: CombinedChart,
        enableInteraction: Boolean,
        chartData: ChartData,
        @IntegerRes labelsSize: Int = R.integer.chart_labels_size,
        scaleFonts: Boolean = true,
        halveLabels: Boolean = false,
        showSoc: Boolean
    ) {
        val textColor = ContextCompat.getColor(combinedChart.context, R.color.chart_axis)
        val textSize = combinedChart.context.resources.getInteger(labelsSize).toFloat()
        val textSizeScaled = if (scaleFonts) {
            textSize * combinedChart.context.fontScale
        } else {
            textSize
        }

        chartSetup(combinedChart, enableInteraction)

        legendSetup(combinedChart.legend, chartData, textColor, textSizeScaled)

        xAxisSetup(combinedChart, combinedChart.xAxis, chartData, textColor, textSizeScaled, halveLabels)

        // Both axes get the shared text settings and a zero minimum before rightSocAxisSetup
        // either fixes the right axis to 0–100 or disables it.
        yAxisSetup(combinedChart.axisLeft, textColor, textSizeScaled)
        yAxisSetup(combinedChart.axisRight, textColor, textSizeScaled)

        rightSocAxisSetup(combinedChart, chartData, showSoc)

        // This must run after yAxisSetup so that its maximum, granularity and unit formatter take
        // effect.
        reCalculateYAxis(
            combinedChart,
            chartData,
            showSoc
        )

        combinedChart.apply {
            // Data is assigned last, after every axis is configured, and the old data is cleared
            // first.
            setData(null)
            data = chartData.combinedData
        }
    }
}
