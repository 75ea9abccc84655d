/*
 * Builds the MPAndroidChart CombinedData for the history charts: stacked day lines with an
 * optional high line and state-of-charge line, stacked energy bars for consumption and generation,
 * grouped energy-balance bars with an optional averaged bubble series, and a standalone
 * state-of-charge line. Most public methods take the largest value in their input, let Units pick
 * a unit from it, and scale the plotted values by that unit's divider. Each then wraps the result
 * in a ChartData with axis bounds and an entry count. getDivider feeds the x mapping of every line
 * chart, and getPrognosis is reached only from the two energy-balance methods; the object holds no
 * mutable state.
 */
package com.quatefen.solarapp.android.chart

import android.content.Context
import android.util.Log

import app.core.extension.isThisYear
import app.core.extension.sum

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.models.history.HistoryData
import com.quatefen.solarapp.android.models.history.HistorySelection
import com.quatefen.solarapp.android.util.UnitData
import com.quatefen.solarapp.android.util.Units

import common.model.aggregated.EnergyData
import common.model.history.CalendarSelection
import common.model.history.HighLine
import common.model.history.HistoryDataItem
import common.model.history.HistoryDataItems
import common.simulation.VBatterySimulation

object ChartDataProvider {

    private val TAG = ChartDataProvider::class.java.simpleName

    /**
     * A value of the bar width number in the range [0.0 - 1.0], e.g. 0.400 for 40%.
     * Note that this number only applies to "regular" bar charts (with single-bars, non-grouped).
     */
    private const val BAR_WIDTH = 0.400f

    /**
     * Serves as the day x-axis maximum, as the day entry count, and as the threshold given to
     * getDivider for every day line.
     */
    private const val DAY_MAXIMUM_X = 24f

    /**
     * Helper function to get the proper divider.
     * Returns VBatterySimulation.divider when the entries don't fit below maxValue,
     * otherwise the number of entries.
     */
    private fun getDivider(entriesCount: Int, maxValue: Float): Float {
        // For example, 96 entries give 97 > 24 and so VBatterySimulation.divider, while 20 entries
        // give 21 <= 24 and so 20.
        return if (entriesCount + 1 > maxValue) {
            VBatterySimulation.divider.toFloat()
        }
        else {
            entriesCount.toFloat()
        }
    }

    /**
     * Builds five coverage stacks from the items, turns them into cumulative lines in an order
     * chosen by highLineType, and optionally adds an unstacked high line and a state-of-charge
     * line; y values are scaled by a power unit chosen from the largest cumulative value.
     */
    fun getDay(
            context: Context,
            historyDataItems: HistoryDataItems.Day,
            highLineType: HighLine = HighLine.None,
            showSoc: Boolean
    ): ChartData {
        val gridStack = ChartStack(
                historyDataItems.items.map { it.homeCoverageGrid.toFloat() },
                R.color.grey_light,
                context.getString(R.string.network_reference)
        )
        val pvStack = ChartStack(
                historyDataItems.items.map { it.homeCoveragePv.toFloat() },
                R.color.solarPanel,
                context.getString(R.string.direct_consumption)
        )
        val batteryStack = ChartStack(
                historyDataItems.items.map { it.homeCoverageBattery.toFloat() },
                R.color.battery,
                context.getString(R.string.battery_discharge)
        )
        val batteryChargeStack = ChartStack(
                historyDataItems.items.map { it.adjustedBatteryChargeEnergy.toFloat() },
                R.color.light_blue,
                context.getString(R.string.battery_charge)
        )
        val feedInStack = ChartStack(
                historyDataItems.items.map { it.adjustedFeedIn.toFloat() },
                R. color.orange,
                context.getString(R.string.feed_into_grid)
        )
        
        // With HighLine.None this stack has no entries and the R.string.empty label, and it is
        // never added to the chart.
        val highLineStack = ChartStack(
                when (highLineType) {
                    HighLine.None -> emptyList()
                    HighLine.HomeConsumption -> historyDataItems.items.map { it.homeConsumption.toFloat() }
                    HighLine.OwnConsumption -> historyDataItems.items.map { (it.homeCoveragePv + it.adjustedBatteryChargeEnergy).toFloat() }
                },
                android.R.color.black,
                context.getString(when (highLineType) {
                    HighLine.None -> R.string.empty
                    HighLine.HomeConsumption -> R.string.home_consumption
                    HighLine.OwnConsumption -> R.string.own_consumption
                }),
                false
        )
        
        // Turns every stack into the running sum of itself and all stacks before it
        val stackData = { chartStacks: List<ChartStack> ->
            val stacksCopy = chartStacks.map { it.copy() }
            chartStacks.mapIndexed { index, chartStack ->
                chartStack.entries = stacksCopy.take(index + 1).fold(emptyList<Float>()) { acc, cs -> acc sum cs.entries }
                // Entries are read from the copies made before mapping, because each stack in the
                // list is reassigned as the map proceeds and reading the originals would add
                // already accumulated totals a second time; the same stack objects are returned.
                chartStack
            }
        }
        
        val chartStacks = when (highLineType) {
            HighLine.None, HighLine.HomeConsumption -> stackData(listOf(pvStack, batteryStack, gridStack, batteryChargeStack, feedInStack))
            HighLine.OwnConsumption -> stackData(listOf(pvStack, batteryChargeStack, batteryStack, gridStack, feedInStack))
        }.toMutableList()
        
        if (highLineType != HighLine.None) {
            // Added after stacking so it is not summed into the other lines; index 0 makes it the
            // last data set once the list is reversed.
            chartStacks.add(0, highLineStack)
        }
        
        // An empty stack counts as 1f, so empty items still give a positive maximum to pick a unit
        // from.
        val maximumValue = chartStacks.maxOf { it.entries.maxOrNull() ?: 1f }
        val unitData = Units.getPowerUnit(maximumValue, true)
        val maximumY = maximumValue.div(unitData.divider)
        
        val chartData = CombinedData()
        
        // Each stack is mapped to entries with the unit divider and a divider from its own entry
        // count, paired with its stack for color, fill and label, and reversed so that the
        // outermost cumulative line comes first and the high line last.
        val lineDataSets = chartStacks
                .map {
                    DataSetMapper
                            .getLineDataMapper(unitData.divider, getDivider(it.entries.size, DAY_MAXIMUM_X))
                            .let { map -> it.entries.mapIndexed(map) }
                }
                .zip(chartStacks)
                .map { DataSetProvider.getLineDataSet(context, it.first, it.second.color, it.second.filled, it.second.label) }
                .asReversed()
                .toMutableList()
        
        // The state-of-charge line is added after the reversal, so it is always last, and it uses
        // a divider of 1f, so it is not scaled by the power unit.
        if (showSoc) {
            historyDataItems.stateOfCharge?.let { soc ->
                val socData = soc.rawData.map { it.value.toFloat() }
                lineDataSets.add(getSocLine(context, socData))
            }
        }
        
        val lineData = LineData(lineDataSets.toList())
        chartData.setData(lineData)
        
        // Day charts always report highLine as true, whatever highLineType is.
        return ChartData(
                maximumX = DAY_MAXIMUM_X,
                maximumY = maximumY,
                data = chartData,
                unitData = unitData,
                highLine = true,
                maximumEntries = DAY_MAXIMUM_X.toInt()
        )
    }

    /**
     * Builds an unfilled line from raw state-of-charge values, mapped with a y divider of 1f and
     * an x divider from getDivider against the 24-hour axis.
     */
    private fun getSocLine(context: Context, socData: List<Float>): LineDataSet {
        val socLine = ChartStack(
                socData,
                R.color.soc,
                context.getString(R.string.soc),
                false
        )

        val divider = getDivider(socLine.entries.size, DAY_MAXIMUM_X)
        val xyMapper = DataSetMapper.getLineDataMapper(1f, divider)
        val mappedSoc = socLine.entries.mapIndexed(xyMapper)
        return DataSetProvider.getLineDataSet(context, mappedSoc, socLine.color, socLine.filled, socLine.label)
    }

    /**
     * Draws one stacked bar per item, with PV, battery and grid coverage from bottom to top,
     * scaled by an energy unit chosen from the largest home consumption.
     */
    fun getConsumption(context: Context, historyDataItems: HistoryDataItems, historySelection: HistorySelection): ChartData {
        val historyDataItemsAdjusted = when (historySelection.calendarSelection) {
            // The Overall selection keeps only the last nine items; every other selection keeps
            // all of them.
            CalendarSelection.Overall -> historyDataItems.items.takeLast(9)
            else -> historyDataItems.items
        }
        // The y maximum comes from home consumption, not from the sum of the three stacked parts;
        // with no items it is 1f.
        val maximumValue = historyDataItemsAdjusted.maxByOrNull { it.homeConsumption }?.homeConsumption?.toFloat() ?: 1f
        val maximumX = ChartHelper.getMaxEntries(historySelection.date, historySelection.calendarSelection)
        val unitData = Units.getEnergyUnit(maximumValue, true)
        val maximumY = maximumValue.div(unitData.divider)
        val entries = historyDataItemsAdjusted.mapIndexed { index: Int, item: HistoryDataItem -> BarEntry(index.toFloat(), floatArrayOf(
                item.homeCoveragePv.toFloat().div(unitData.divider),
                item.homeCoverageBattery.toFloat().div(unitData.divider),
                item.homeCoverageGrid.toFloat().div(unitData.divider)
        ))}

        val colors = arrayOf(R.color.solarPanel, R.color.battery, R.color.grid)
        val labels = arrayOf(R.string.direct_consumption, R.string.battery_discharge, R.string.network_reference)
        val dataSet = DataSetProvider.getBarDataSet(context, entries, colors, labels)

        val barData = BarData(dataSet)
        barData.barWidth = BAR_WIDTH

        val chartData = CombinedData()
        chartData.setData(barData)

        // The negative minimum leaves space left of the first bar, which is centered at x = 0.
        return ChartData(
                minimumX = -BAR_WIDTH,
                maximumX = maximumX,
                maximumY = maximumY,
                data = chartData,
                xAxisFormatter = AxisFormatter.standard(historySelection.calendarSelection, historyDataItemsAdjusted),
                unitData = unitData,
                maximumEntries = maximumX.toInt()
        )
    }

    /**
     * Draws one stacked bar per item from own consumption minus battery charge, battery charge and
     * feed-in, scaled by an energy unit chosen from the larger of generation and feed-in.
     */
    fun getGeneration(context: Context, historyDataItems: HistoryDataItems.AllOther, historySelection: HistorySelection): ChartData {
        val historyDataItemsAdjusted = when (historySelection.calendarSelection) {
            CalendarSelection.Overall -> historyDataItems.items.takeLast(9)
            else -> historyDataItems.items
        }

        // The y maximum uses generation and feed-in only, not the sum of the stacked parts; with
        // no items it is 1f.
        val maximumValue = historyDataItemsAdjusted.map { maxOf(it.generation, it.feedIn) }.maxOrNull()?.toFloat() ?: 1f
        val maximumX = ChartHelper.getMaxEntries(historySelection.date, historySelection.calendarSelection)
        val unitData = Units.getEnergyUnit(maximumValue, true)
        val maximumY = maximumValue.div(unitData.divider)
        val batteryChargeLocalAndGrid = historyDataItemsAdjusted.map { (it.selfConsumption - it.adjustedBatteryChargeEnergy).toFloat() }
        val batteryChargeOnlyGrid = historyDataItemsAdjusted.map { it.adjustedBatteryChargeEnergy }
        // A feed-in of zero or less is drawn as 0f, so the top segment never goes below the
        // others.
        val feedInData = historyDataItemsAdjusted.map { if (it.feedIn.toFloat() > 0) it.feedIn.toFloat() else 0f }

        val mappedEntries = listOf(
                batteryChargeLocalAndGrid.map { it.div(unitData.divider) },
                batteryChargeOnlyGrid.map { it.div(unitData.divider) },
                feedInData.map { it.div(unitData.divider) }
        )
                .let {
                    // The three lists are turned into rows, one per item, cut to the shortest
                    // list's length; all three come from the same items, so their lengths match.
                    val sizes = it.map { list -> list.size }
                    val max = sizes.minOrNull()

                    return@let if (max != null) {
                        val iterators = it.map { list -> list.iterator() }

                        // List fills its indices in order, so each row takes the next value of
                        // every iterator; for example, [a1, a2], [b1, b2] and [c1, c2] become [a1,
                        // b1, c1] and [a2, b2, c2].
                        List(max) { iterators.map { iterator -> iterator.next() } }
                    } else {
                        emptyList()
                    }
                }
                .mapIndexed { index, list -> BarEntry(index.toFloat(), list.map { value -> value.toFloat() }.toFloatArray()) }

        val colors = arrayOf(R.color.solarPanel, R.color.light_blue, R.color.orange)
        val labels = arrayOf(R.string.own_consumption, R.string.battery_charge, R.string.feed_into_grid)
        val dataSet = DataSetProvider.getBarDataSet(context, mappedEntries, colors, labels)

        @Suppress("SpreadOperator") val barData = BarData(*arrayOf(dataSet))
        barData.barWidth = BAR_WIDTH

        val chartData = CombinedData()
        chartData.setData(barData)

        return ChartData(
                minimumX = -BAR_WIDTH,
                maximumX = maximumX,
                maximumY = maximumY,
                data = chartData,
                xAxisFormatter = AxisFormatter.standard(historySelection.calendarSelection, historyDataItemsAdjusted),
                unitData = unitData,
                maximumEntries = maximumX.toInt()
        )
    }

    /**
     * Draws one bar data set of home consumption per energy-balance series, grouped side by side,
     * and adds a bubble prognosis for the current year when there are more than two series.
     */
    fun getConsumptionEnergyBalance(context: Context, historyData: HistoryData): ChartData {
        val historyDataItems = historyData.energyBalanceData
        val calendarSelection = historyData.historySelection.calendarSelection
        val date = historyData.historySelection.date
        val maximumX = ChartHelper.getEnergyBalanceMaxEntries(date, calendarSelection)
        // The y maximum is the largest home consumption across all series, or 1f when there are
        // none.
        val maximumValue = historyDataItems.map { it.coverage }
                                   .flatMap { it.rawData }
                                   .maxByOrNull { it.homeConsumption }?.homeConsumption?.toFloat() ?: 1f

        val rawData = historyDataItems.map { it.coverage.rawData }
        val unitData = Units.getEnergyUnit(maximumValue, true)
        val maximumY = maximumValue.div(unitData.divider)
        // Each series is mapped with the unit's bar mapper and then paired with a label and a
        // color; zip stops at the shortest list, so series beyond the number of labels or colors
        // are dropped.
        val dataSets =
                rawData
                        .map { history ->
                            DataSetMapper
                                    .getBarDataMapper(unitData)
                                    .let { history.map { it.homeConsumption.toFloat() }.mapIndexed(it) }
                        }
                        .zip(ChartHelper.getLabels(historyData.historySelection))
                        .map { it.first to BarDataSet(it.first, it.second) }
                        .zip(ChartHelper.getChartColors(context))
                        .map {
                            it.first.second.apply {
                                setDrawValues(false)
                                color = it.second
                            }
                        }

        val barData = BarData(dataSets)
        // Grouping runs after all data sets are in place, since it acts on the whole BarData.
        ChartStyling.applyGrouping(barData)

        val chartData = CombinedData()
        chartData.setData(barData)

        // The prognosis call can return null when any series holds too few entries; the bars are
        // set before it either way.
        if (date.isThisYear() && rawData.size > 2) {
            val data = rawData.map { historyDataItem -> historyDataItem.map { it.homeConsumption.toFloat() } }
            chartData.setData(getPrognosis(context, unitData, data))
        }

        // The axis formatter takes the dates of the first series, or null when there is none; the
        // Year selection turns the high line off.
        return ChartData(
                minimumX = -BAR_WIDTH,
                maximumX = maximumX,
                maximumY = maximumY,
                data = chartData,
                xAxisFormatter = AxisFormatter.energyBalance(historyData.historySelection.calendarSelection, rawData.firstOrNull()?.map { it.dateTime }),
                unitData = unitData,
                highLine = historyData.historySelection.calendarSelection != CalendarSelection.Year,
                maximumEntries = maximumX.toInt()
        )
    }

    /**
     * Works like getConsumptionEnergyBalance, but plots the ac values of each series, and both the
     * y maximum and the prognosis come from those values.
     */
    fun getGenerationEnergyBalance(context: Context, historyData: HistoryData): ChartData {
        val calendarSelection = historyData.historySelection.calendarSelection
        val date = historyData.historySelection.date
        val historyDataItems = historyData.energyBalanceData
        val maximumX = ChartHelper.getEnergyBalanceMaxEntries(date, calendarSelection)
        val maximumValue = historyDataItems.map { it.ac }
                .flatMap { it.rawData }
                .maxByOrNull { it.value }?.value?.toFloat() ?: 1f

        val acRawData = historyDataItems.map { it.ac.rawData }
        val unitData = Units.getEnergyUnit(maximumValue, true)
        val maximumY = maximumValue.div(unitData.divider)
        val dataSets = acRawData
                        .map { history ->
                            DataSetMapper
                                    .getBarDataMapper(unitData)
                                    .let { history.map { it.value.toFloat() }.mapIndexed(it) }
                        }
                        .zip(ChartHelper.getLabels(historyData.historySelection))
                        .map { it.first to BarDataSet(it.first, it.second) }
                        .zip(ChartHelper.getChartColors(context))
                        .map {
                            it.first.second.apply {
                                setDrawValues(false)
                                color = it.second
                            }
                        }

        val barData = BarData(dataSets)
        ChartStyling.applyGrouping(barData)


        val chartData = CombinedData()
        chartData.setData(barData)

        // The prognosis is attempted only for the current year with more than two series, and it
        // is fed the raw ac values, not the scaled bars.
        if (date.isThisYear() && acRawData.size > 2) {
            val data = acRawData.map { historyDataItem -> historyDataItem.map { it.value.toFloat() } }
            chartData.setData(getPrognosis(context, unitData, data))
        }

        return ChartData(
                minimumX = -BAR_WIDTH,
                maximumX = maximumX,
                maximumY = maximumY,
                data = chartData,
                xAxisFormatter = AxisFormatter.energyBalance(historyData.historySelection.calendarSelection, acRawData.firstOrNull()?.map { it.dateTime }),
                unitData = unitData,
                highLine = historyData.historySelection.calendarSelection != CalendarSelection.Year,
                maximumEntries = maximumX.toInt()
        )
    }

    /**
     * Averages each of the first twelve positions across all series into one bubble value, and
     * returns null unless every series has at least twelve entries.
     */
    private fun getPrognosis(context: Context, unitData: UnitData, data: List<List<Float>>): BubbleData? {
        val bubbles = mutableListOf<Float>()

        // A single series with eleven or fewer entries is enough to skip the prognosis, since the
        // loop below reads indices 0 to 11 of every series.
        if (data.any { it.size <= 11 }) { // There is no enough data to show prognosis
            Log.d(TAG, "There is no enough data to show prognosis.")
            return null
        }

        (0..11).forEach { index ->
            val prognosis = data.filter { it[index] > 0 }.map { it[index] }
            // Only positive values count; for example, values 10, 0 and 14 at one position give
            // (10 + 14) / 2 = 12, while 10, 0 and 0 leave one value and add no average.
            if (prognosis.size > 1) { // Do not show bubble if there is 1 or less items
                bubbles.add(prognosis.sum() / prognosis.size)
            } else {
                // Float.MAX_VALUE is added instead of an average, so the bubble list always has
                // twelve values and each keeps its position.
                bubbles.add(Float.MAX_VALUE)
            }
        }

        val bubbleDataSet = DataSetProvider.getBubblesDataSet(context, unitData, bubbles)
        return BubbleData(bubbleDataSet)
    }

    /**
     * Wraps a single state-of-charge line on the 24-hour day axis, with no high line.
     */
    fun getSoc(context: Context, soc: EnergyData): ChartData {
        val socData = soc.rawData
        val mappedSoc = socData.map { it.value.toFloat() }
        val socLine = getSocLine(context, mappedSoc)

        val lineData = LineData(socLine)

        val chartData = CombinedData()
        chartData.setData(lineData)

        // The y axis is fixed at 100 and the unit divider at 1f, so percentages are shown as they
        // are, with an empty unit label.
        return ChartData(
                maximumX = DAY_MAXIMUM_X,
                maximumY = 100f,
                data = chartData,
                unitData = UnitData(1f, ""), // This is %
                highLine = false,
                maximumEntries = DAY_MAXIMUM_X.toInt()
        )
    }
}
