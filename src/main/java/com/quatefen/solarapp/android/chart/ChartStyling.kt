/*
 * Styles MPAndroidChart CombinedChart views and feeds them data. applyStyle sets up a general
 * chart with a legend, both y-axes and unit labels on the left axis. applySocStyle sets up a
 * percentage chart with only the left axis and no legend. Both use the same private helpers for
 * gestures and animation, the x-axis and the y-axes, and both assign the data last. The remaining
 * functions size and group bars for up to three data sets, and change or restore the legend
 * entries already on a chart.
 */
package com.quatefen.solarapp.android.chart

import android.content.Context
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
import com.quatefen.solarapp.android.R
import kotlin.math.roundToInt

/**
 * Style for chart visuals (colors and text).
 */
object ChartStyling {

    /**
     * One lazily created formatter shared by applySocStyle and rightSocAxisSetup, so both
     * percentage axes reuse the same instance.
     */
    private val percentageAxisFormatter by lazy { PercentageAxisFormatter() }

    /**
     * Fallback maximum used by every y-axis when chartData.yMaximum is zero or negative, so the
     * axis still has a positive range.
     */
    private const val DEFAULT_AXIS_MAXIMUM = 1.2f

    fun applyStyle(
        chart: CombinedChart,
        isInteractionEnabled: Boolean,
        chartData: ChartData,
        sizeOfTextResource: Int = R.integer.chart_labels_size,
        autoScale: Boolean = true,
        detailedView: Boolean = false
    ) {
        val chartColor = ContextCompat.getColor(chart.context, R.color.chart_axis)
        // The text size comes from an integer resource and is optionally scaled by the font scale;
        // for example, 12 with fontScale 1.3 gives 15.6, or 12 when autoScale is false. The x-axis
        // later subtracts 5 from this size and the y-axes subtract 2.
        val sizeOfText = chart.context.resources.getInteger(sizeOfTextResource).toFloat() * if (autoScale) chart.context.fontScale else 1f
        
        chartSetup(chart, isInteractionEnabled)
        val legend = chart.legend
        legendSetup(legend, chartData, chartColor, sizeOfText)
        val xAxis = chart.xAxis
        xAxisSetup(chart, xAxis, chartData, chartColor, sizeOfText, detailedView)

        // Y-axis.
        val leftYAxis = chart.axisLeft
        yAxisSetup(leftYAxis, chartColor, sizeOfText)

        val rightYAxis = chart.axisRight
        yAxisSetup(rightYAxis, chartColor, sizeOfText)
        // This decides from the data itself whether the right axis is shown, by looking for a line
        // data set with the SoC label.
        rightSocAxisSetup(chart, chartData)

        val leftAxis = chart.getAxisLeft()
        // The left axis gets headroom from the percent helper applied to yMaximum with 130, unless
        // yMaximum is not positive.
        leftAxis.axisMaximum = if (chartData.yMaximum > 0) percent(
            chartData.yMaximum,
            130f
        ) else DEFAULT_AXIS_MAXIMUM
        leftAxis.valueFormatter = UnitAxisFormatter(chartData.unitData.unit)

        chart.data = null
        // The data is assigned only after the legend and axes are configured, so the chart is
        // built with the final settings.
        chart.data = chartData.combinedData
    }

    fun applySocStyle(
        chart: CombinedChart,
        isInteractionEnabled: Boolean,
        chartData: ChartData,
        sizeOfTextResource: Int = R.integer.chart_labels_size,
        autoScale: Boolean = true,
        detailedView: Boolean = false
    ) {
        val chartColor = ContextCompat.getColor(chart.context, R.color.chart_axis)
        val sizeOfText = chart.context.resources.getInteger(sizeOfTextResource).toFloat() * if (autoScale) chart.context.fontScale else 1f

        chartSetup(chart, isInteractionEnabled)

        val xAxis = chart.xAxis
        xAxisSetup(chart, xAxis, chartData, chartColor, sizeOfText, detailedView)

        // Y-axis.
        val leftYAxis = chart.axisLeft
        yAxisSetup(leftYAxis, chartColor, sizeOfText)

        val leftAxis = chart.getAxisLeft()
        leftAxis.valueFormatter = percentageAxisFormatter
        // Unlike applyStyle, the SoC chart uses yMaximum directly as the axis top, with no added
        // headroom.
        leftAxis.axisMaximum = if (chartData.yMaximum > 0) {
            chartData.yMaximum
        } else {
            DEFAULT_AXIS_MAXIMUM
        }

        chart.legend.isEnabled = false
        chart.axisRight.isEnabled = false

        chart.data = null
        chart.data = chartData.combinedData
    }

    private fun chartSetup(
        chart: CombinedChart,
        isInteractionEnabled: Boolean
    ) {
        // Small fixed offsets keep the bottom and left axis labels from being clipped at the chart
        // edge.
        chart.extraBottomOffset = 5f
        chart.extraLeftOffset = 5f
        chart.isDoubleTapToZoomEnabled = isInteractionEnabled
        chart.isHighlightPerTapEnabled = isInteractionEnabled
        chart.isDragEnabled = isInteractionEnabled
        chart.description.isEnabled = false
        chart.setPinchZoom(isInteractionEnabled)
        chart.setScaleEnabled(isInteractionEnabled)
        // The 750 ms ease-in-sine Y animation runs every time a style is applied, including
        // restyling an existing chart.
        chart.animateY(750, Easing.EaseInSine)
    }

    private fun legendSetup(
        legend: Legend,
        chartData: ChartData,
        chartColor: Int,
        sizeOfText: Float
    ) {
        if (chartData.showLegend) {
            legend.isEnabled = true
            legend.form = Legend.LegendForm.CIRCLE
            legend.textColor = chartColor
            legend.textSize = sizeOfText
            legend.verticalAlignment = Legend.LegendVerticalAlignment.TOP
            legend.horizontalAlignment = Legend.LegendHorizontalAlignment.CENTER
            legend.isWordWrapEnabled = true
        } else {
            legend.isEnabled = false
        }
    }

    private fun xAxisSetup(
        chart: CombinedChart,
        xAxis: XAxis,
        chartData: ChartData,
        chartColor: Int,
        sizeOfText: Float,
        detailedView: Boolean
    ) {
        xAxis.setDrawGridLines(false)
        xAxis.axisMaximum = chartData.xMaximum
        xAxis.setGranularityEnabled(true)
        xAxis.axisMinimum = chartData.xMinimum
        xAxis.position = XAxis.XAxisPosition.BOTTOM
        xAxis.textColor = chartColor
        xAxis.textSize = (sizeOfText - 5)
        // In the detailed view, more than 12 labels are halved and rounded. For example, 24
        // becomes 12 and 13 becomes 7, since 6.5 rounds up. At 12 or fewer, the count stays
        // unchanged.
        xAxis.labelCount = when {
            chartData.visibleLabels > 12 && detailedView -> {
                (chartData.visibleLabels / 2.0).roundToInt()
            }
            else -> {
                chartData.visibleLabels
            }
        }
        xAxis.valueFormatter = chartData.xAxisValueFormatter

        // Earlier limit lines are removed first, so restyling the same chart does not stack
        // duplicate lines.
        chart.xAxis.removeAllLimitLines()
        chartData.xLimitLine?.let { limit ->
            if (limit < chartData.xMaximum) {
                val splitLine = LimitLine(limit.toFloat())
                splitLine.lineColor = chartColor
                chart.xAxis.addLimitLine(splitLine)
            }
        }
    }

    private fun yAxisSetup(yAxis: YAxis, chartColor: Int, sizeOfText: Float) {
        yAxis.textColor = chartColor
        yAxis.textSize = (sizeOfText - 2)
        yAxis.axisLineColor = chartColor
        yAxis.setGranularityEnabled(true)
        yAxis.setGridColor(chartColor)
        // Every y-axis starts at zero, whatever the smallest data value is.
        yAxis.axisMinimum = 0f
        yAxis.setDrawAxisLine(false)
    }

    private fun rightSocAxisSetup(chart: CombinedChart, chartData: ChartData) {
        val socDataSetLabel = chart.context.getString(R.string.soc)

        // The SoC series is the first line data set whose label equals the localized R.string.soc
        // text. If combinedData or its line data is null, no series is found.
        val socDataSet = chartData.combinedData?.lineData?.dataSets?.find { lineDataSet ->
            lineDataSet.label == socDataSetLabel
        }
        if (socDataSet != null) {
            // The SoC series is plotted against the right axis, so its percentage scale is
            // independent of the left unit axis.
            socDataSet.axisDependency = chart.axisRight.axisDependency
            chart.axisRight.apply {
                isEnabled = true
                // The right axis top is fixed at 130 whenever yMaximum is positive, whatever the
                // actual SoC values are.
                axisMaximum = if (chartData.yMaximum > 0) {
                    130f
                } else {
                    DEFAULT_AXIS_MAXIMUM
                }
                valueFormatter = percentageAxisFormatter
                setDrawGridLines(false)
            }
        } else {
            // Without a SoC series, the right axis is hidden.
            chart.axisRight.isEnabled = false
        }
    }

    fun applyGrouping(barData: BarData) {
        // With groupBars, a group spans groupSpace plus count times (barWidth plus barSpace). For
        // two sets that is 0.4 + 2×0.3 = 1.0, and for three sets 0.4 + 3×0.2 = 1.0. Starting at
        // -0.5, group i therefore spans i-0.5 to i+0.5. Four or more sets throw
        // IllegalStateException.
        when (barData.dataSetCount) {
            0, 1 -> barData.barWidth = 0.3f
            2 -> {
                barData.barWidth = 0.3f
                barData.groupBars(-0.5f, 0.4f, 0f)
            }
            3 -> {
                barData.barWidth = 0.2f
                barData.groupBars(-0.5f, 0.4f, 0f)
            }
            else -> error("Bar grouping for data set count ${barData.dataSetCount} is not defined.")
        }
    }

    /**
     * Set color to last item in legend
     * when prognosis is enabled in chart
     */
    fun applyPrognosisLegendStyle(context: Context, chart: CombinedChart) {
        // Change last item in legend to black circle stroke
        val currentLegendSize = 3
        val dataSetSize = chart.legend.entries.size
        // The last legend entry is restyled only when the legend holds more than three entries.
        // Otherwise the legend is left untouched.
        if (dataSetSize > currentLegendSize) {
            val entries = chart.legend.entries
            entries.last().apply {
                form = Legend.LegendForm.CIRCLE_STROKE
                formColor = context.color(android.R.color.black)
                formLineWidth = 1f
            }
            // Making the edited entries custom stops the chart from recomputing and overwriting
            // them from the data sets.
            chart.legend.setCustom(entries)
        }
    }

    /**
     * Apply default legend.
     */
    fun applyDefaultLegend(chart: CombinedChart) {
        // Dropping the custom entries and notifying the chart makes it rebuild the legend from the
        // current data sets.
        chart.legend.resetCustom()
        chart.notifyDataSetChanged()
    }
}
