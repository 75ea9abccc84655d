/*
 * Turns history items into MPAndroidChart CombinedData wrapped in ChartData, with axis bounds, a
 * display unit and a label count. Wallbox, generation and consumption periods become one stacked
 * bar per item. Energy-balance periods become grouped bar sets, one per entry of
 * energyBalanceData, plus optional prognosis bubbles. A day becomes cumulative line stacks with
 * optional high-line, wallbox and state-of-charge lines. Each public method works on its own: it
 * finds the largest raw value, picks a unit from it, divides entries by unit.divider and builds
 * the data sets through DataSetProvider. The only shared state is plantsCache, read for the
 * selected plant's wallbox flag and chart divider preference.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import android.content.Context
import android.util.Log

import app.core.extension.isThisYear
import app.core.extension.sum
import app.core.plant.PlantsCache
import app.core.util.UnitData
import app.core.util.Units

import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.BarEntry
import com.github.mikephil.charting.data.BubbleData
import com.github.mikephil.charting.data.CombinedData
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistoryData
import com.quatefen.solarapp.android.features.bottom_navigation.history.model.HistorySelection
import com.quatefen.solarapp.theme.R

import common.extension.zip
import common.model.aggregated.EnergyData
import common.model.history.CalendarSelection
import common.model.history.HighLine
import common.model.history.HistoryDataItem
import common.model.history.HistoryDataItems
import common.model.plant.ChartDividerProvider

class ChartDataProvider(
    val plantsCache: PlantsCache,
) {
    /**
     * Used only by the log line in getPrognosis.
     */
    private val TAG: String = ChartDataProvider::class.java.simpleName

    /**
     * Bars sit at whole-number x positions one unit apart, so a width of 0.4 leaves a gap between
     * neighbours. The same value, negated, becomes xMinimum for the bar charts.
     */
    private val BAR_WIDTH = 0.4f
    /**
     * Day and SoC charts span 24 x units; getDivider and the line mappers fit any number of
     * samples into this range.
     */
    private val DAY_MAXIMUM_X: Float = 24f

    fun getWallbox(
        context: Context,
        historyDataItems: HistoryDataItems,
        historySelection: HistorySelection
    ): ChartData {
        val items = when (historySelection.calendarSelection) {
            // Overall keeps only the newest nine items; takeLast returns the whole list when there
            // are fewer.
            CalendarSelection.Overall -> historyDataItems.items.takeLast(9)
            else -> historyDataItems.items
        }

        // The axis maximum comes from the total wallbox value, not from the sum of the three
        // segments. An empty list falls back to 1F, so the unit choice and maxY never start from
        // zero.
        val maxEntry: Float =
            items.maxByOrNull { it.wallbox }?.wallbox?.toFloat() ?: 1F
        val maxX = ChartHelper.getMaxEntries(historySelection.date, historySelection.calendarSelection)
        val unit = Units.getEnergyUnit(maxEntry, true)
        // maxY is in display units; for example, a unit whose divider is 1000 turns a maximum of
        // 12000 into a maxY of 12.
        val maxY = maxEntry / unit.divider

        // Each item becomes one stacked bar at x = index. The segments are PV, battery and grid,
        // in the same order as the colors and labels arrays below.
        val entries = items.mapIndexed { index, historyDataItem ->
            BarEntry(
                index.toFloat(),
                floatArrayOf(
                    historyDataItem.wallboxPv.toFloat() / unit.divider,
                    historyDataItem.wallboxBattery.toFloat() / unit.divider,
                    historyDataItem.wallboxGrid.toFloat() / unit.divider
                )
            )
        }

        // Indexes here must line up with the segment order of each BarEntry; reordering one array
        // without the others mislabels the stack.
        val colors = arrayOf(R.color.solarPanel, R.color.battery, R.color.grid)
        val labels = arrayOf(
            app.core.R.string.direct_consumption,
            app.core.R.string.battery_discharge,
            app.core.R.string.network_reference
        )
        val icons = DataSetProvider.getBarDataSet(context, entries, colors, labels)

        val data = BarData(icons).apply {
            barWidth = BAR_WIDTH
        }
        val combinedData = CombinedData().apply {
            setData(data)
        }

        val selection = historySelection.calendarSelection
        // The formatter gets the same trimmed item list, so label i belongs to bar i.
        val axisFormatter = AxisFormatter.standard(selection, items)

        // The minimum is the negative of BAR_WIDTH, so the first bar, centred on 0, is not cut off
        // at the left edge.
        return ChartData(
            xMinimum = -BAR_WIDTH,
            xMaximum = maxX,
            yMaximum = maxY,
            xAxisValueFormatter = axisFormatter,
            combinedData = combinedData,
            unitData = unit,
            visibleLabels = maxX.toInt()
        )
    }

    /**
     * Builds the day line chart. Raw values are first stacked cumulatively, then scaled by one
     * power unit and spread over DAY_MAXIMUM_X.
     */
    fun getDay(
        context: Context,
        historyDataItems: HistoryDataItems.Day,
        highLineType: HighLine = HighLine.None,
        showSoc: Boolean,
    ): ChartData {
        val items = historyDataItems.items

        // Stack entries stay unscaled here; division by the unit happens only after every stack is
        // known.
        val gridStack = ChartStack(
            entries = items.map { it.homeCoverageGrid.toFloat() },
            color = R.color.grey_light,
            label = context.getString(app.core.R.string.network_reference)
        )
        val solarStack = ChartStack(
            entries = items.map { it.homeCoveragePv.toFloat() },
            color = R.color.solarPanel,
            label = context.getString(app.core.R.string.direct_consumption)
        )
        val batteryStack = ChartStack(
            entries = items.map { it.homeCoverageBattery.toFloat() },
            color = R.color.battery,
            label = context.getString(app.core.R.string.battery_discharge)
        )
        // Despite its name, feedStack carries the adjusted battery charge energy and is labelled
        // as battery charge.
        val feedStack = ChartStack(
            entries = items.map { it.adjustedBatteryChargeEnergy.toFloat() },
            color = R.color.light_blue,
            label = context.getString(app.core.R.string.battery_charge)
        )
        val returnStack = ChartStack(
            entries = items.map { it.adjustedFeedIn.toFloat() },
            color = R.color.orange,
            label = context.getString(app.core.R.string.feed_into_grid)
        )
        // None and Wallbox produce no high-line values. OwnConsumption is PV home coverage plus
        // adjusted battery charge for each sample.
        val highLineEntries = when (highLineType) {
            HighLine.None -> emptyList()
            HighLine.Wallbox -> emptyList()
            HighLine.HomeConsumption -> items.map { it.homeConsumption.toFloat() }
            HighLine.OwnConsumption -> items.map { (it.homeCoveragePv + it.adjustedBatteryChargeEnergy).toFloat() }
        }
        val highLine = when (highLineType) {
            HighLine.None -> app.core.R.string.empty
            HighLine.Wallbox -> app.core.R.string.empty
            HighLine.HomeConsumption -> app.core.R.string.home_consumption
            HighLine.OwnConsumption -> app.core.R.string.self_consumption
        }.let {
            context.getString(it)
        }
        // The high line is unfilled and black. It is added only when highLineType is not None, and
        // it is never accumulated with the other stacks.
        val highLineData = ChartStack(
            entries = highLineEntries,
            color = android.R.color.black,
            label = highLine,
            filled = false
        )

        // Replaces each stack's entries with the fold, through the sum extension, of its own
        // entries and those of every stack before it, so each filled area sits on top of the
        // previous ones. The fold reads from copies because mapIndexed reassigns
        // chartStack.entries as it goes. Without the copies, later stacks would add values that
        // were already accumulated.
        fun List<ChartStack>.addPreviousData(): List<ChartStack> {
            val copy = map { it.copy() }
            return mapIndexed { index: Int, chartStack: ChartStack ->
                chartStack.entries = copy.take(index + 1).fold(emptyList()) { acc, stack ->
                    acc.sum(stack.entries)
                }
                chartStack
            }
        }

        // OwnConsumption puts feedStack right after solarStack, so the top of the second
        // cumulative stack is PV plus battery charge, the same sum as its high line.
        val stacks: MutableList<ChartStack> = when (highLineType) {
            HighLine.None -> listOf(
                solarStack,
                batteryStack,
                gridStack,
                feedStack,
                returnStack
            )

            HighLine.Wallbox -> listOf(
                solarStack,
                batteryStack,
                gridStack,
                feedStack,
                returnStack
            )

            HighLine.HomeConsumption -> listOf(
                solarStack,
                batteryStack,
                gridStack,
                feedStack,
                returnStack
            )

            HighLine.OwnConsumption -> listOf(
                solarStack,
                feedStack,
                batteryStack,
                gridStack,
                returnStack
            )
        }.addPreviousData().toMutableList()

        if (highLineType != HighLine.None) {
            // Inserted after accumulation, so the high line keeps its own values.
            stacks.add(index = 0, element = highLineData)
        }

        val plant = plantsCache.getSelectedPlant()
        if (plant != null && plant.hasWallbox) {
            val wallboxStack = ChartStack(
                entries = items.map { historyDataItem -> historyDataItem.wallbox.toFloat() },
                color = R.color.wallbox,
                label = context.getString(app.core.R.string.wallbox),
                filled = false
            )
            // Inserted at index 0 after the high line, so when both exist the wallbox stack comes
            // first in the list.
            stacks.add(index = 0, element = wallboxStack)
        }

        // Taken over the cumulative stacks and the extra lines, so the tallest stack top sets the
        // scale. An empty stack counts as 1F.
        val maxEntry =
            stacks.map { item -> item.entries.maxOrNull() ?: 1F }.maxOrNull() ?: 1F
        // Day charts use a power unit, while the period charts use an energy unit.
        val unit = Units.getPowerUnit(maxEntry, true)
        val maxY = maxEntry / unit.divider

        val lines = stacks.map { stack ->
            val divider = getDivider(stack.entries.size, DAY_MAXIMUM_X)
            val dataMapper = DataSetMapper.getLineDataMapper(unit.divider, divider)
            stack.entries.mapIndexed { index: Int, float: Float ->
                dataMapper(index, float)
            }
        }.zip(stacks).map { pair ->
            val (entries, stack) = pair
            DataSetProvider.getLineDataSet(context, entries, stack.color, stack.filled, stack.label)
        }

        val maxX = DAY_MAXIMUM_X
        // Reversing puts the largest cumulative area first and the wallbox and high lines last.
        // MPAndroidChart draws data sets in list order, so the smaller areas and the unfilled
        // lines are painted over the larger ones.
        val transformedLines = lines.asReversed().toMutableList()

        //add soc to chart if enabled
        val soc = historyDataItems.stateOfCharge
        // The SoC line is appended after the reversal, so it is drawn last. Its values are not
        // divided by the unit and take no part in maxEntry.
        if (showSoc && soc != null) {
            val socEntries = soc.rawData.map { it.value.toFloat() }
            val socLine = getSocLine(context, socEntries)
            transformedLines.add(socLine)
        }

        val lineData = LineData(transformedLines.toList())
        val combinedData = CombinedData().apply {
            setData(lineData)
        }

        // xMinimum is left at ChartData's default here, since line points start at x = 0.
        return ChartData(
            xMaximum = maxX,
            yMaximum = maxY,
            combinedData = combinedData,
            unitData = unit,
            visibleLabels = DAY_MAXIMUM_X.toInt()
        )
    }

    /**
     * Stacked bars of generation split into direct use, battery charge and feed-in, one bar per
     * item.
     */
    fun getGeneration(
        context: Context,
        historyDataItems: HistoryDataItems.AllOther,
        historySelection: HistorySelection
    ): ChartData {
        val items: List<HistoryDataItem> = when (historySelection.calendarSelection) {
            CalendarSelection.Overall -> historyDataItems.items.takeLast(9)
            else -> historyDataItems.items
        }

        // Uses the larger of generation and feed-in per item as its scale candidate; an empty list
        // gives 1F.
        val maxEntry = items.map { maxOf(it.generation, it.feedIn) }.maxOrNull()?.toFloat() ?: 1F
        val maxX = ChartHelper.getMaxEntries(historySelection.date, historySelection.calendarSelection)
        val unit = Units.getEnergyUnit(maxEntry, true)
        val maxY = maxEntry / unit.divider

        // The direct part is self-consumption minus the energy that went into the battery.
        val directConsumption = items.map { (it.selfConsumption - it.adjustedBatteryChargeEnergy).toFloat() }
        val batteryCharge = items.map { it.adjustedBatteryChargeEnergy }
        // Negative feed-in is clamped to 0, so no segment reaches below the axis; for example, -50
        // becomes 0.
        val gridReturn = items.map { it.feedIn.toFloat() }
            .map { if (it > 0) it else 0F }
        // Combines the three scaled lists index by index into one value list per item. Each list
        // becomes a BarEntry with segments in the order of colors and labels.
        val entries = zip(
            directConsumption.map { it / unit.divider },
            batteryCharge.map { it / unit.divider },
            gridReturn.map { it / unit.divider },
        )
            .mapIndexed { index, values ->
                BarEntry(
                    index.toFloat(),
                    (values as List<Float>).toFloatArray()
                )
            }

        val colors = arrayOf(R.color.solarPanel, R.color.light_blue, R.color.orange)
        val labels = arrayOf(
            app.core.R.string.self_consumption,
            app.core.R.string.battery_charge,
            app.core.R.string.feed_into_grid
        )
        // Wrapped in an array so it can be spread into BarData's vararg constructor.
        val icons = arrayOf<IBarDataSet>(
            DataSetProvider.getBarDataSet(context, entries, colors, labels)
        )

        val data = BarData(*icons).apply {
            barWidth = BAR_WIDTH
        }
        val combinedData = CombinedData().apply {
            setData(data)
        }

        val selection = historySelection.calendarSelection
        val axisFormatter = AxisFormatter.standard(selection, items)

        return ChartData(
            xMinimum = -BAR_WIDTH,
            xMaximum = maxX,
            yMaximum = maxY,
            xAxisValueFormatter = axisFormatter,
            combinedData = combinedData,
            unitData = unit,
            visibleLabels = maxX.toInt()
        )
    }

    /**
     * Stacked bars of home coverage by PV, battery and grid. The scale comes from homeConsumption
     * rather than from the segment sum.
     */
    fun getConsumption(
        context: Context,
        historyDataItems: HistoryDataItems,
        historySelection: HistorySelection
    ): ChartData {
        val items = when (historySelection.calendarSelection) {
            CalendarSelection.Overall -> historyDataItems.items.takeLast(9)
            else -> historyDataItems.items
        }

        val maxEntry = items.maxByOrNull { it.homeConsumption }?.homeConsumption?.toFloat() ?: 1F
        val maxX = ChartHelper.getMaxEntries(historySelection.date, historySelection.calendarSelection)
        val unit = Units.getEnergyUnit(maxEntry, true)
        val maxY = maxEntry / unit.divider

        val entries = items.mapIndexed { index: Int, item: HistoryDataItem ->
            BarEntry(
                index.toFloat(),
                floatArrayOf(
                    item.homeCoveragePv.toFloat() / unit.divider,
                    item.homeCoverageBattery.toFloat() / unit.divider,
                    item.homeCoverageGrid.toFloat() / unit.divider,
                )
            )
        }

        val colors = arrayOf(R.color.solarPanel, R.color.battery, R.color.grid)
        val labels = arrayOf(
            app.core.R.string.direct_consumption,
            app.core.R.string.battery_discharge,
            app.core.R.string.network_reference
        )
        val icons = DataSetProvider.getBarDataSet(context, entries, colors, labels)

        val data = BarData(icons).apply {
            barWidth = BAR_WIDTH
        }
        val combinedData = CombinedData().apply {
            setData(data)
        }

        val selection = historySelection.calendarSelection
        val axisFormatter = AxisFormatter.standard(selection, items)

        return ChartData(
            xMinimum = -BAR_WIDTH,
            xMaximum = maxX,
            yMaximum = maxY,
            xAxisValueFormatter = axisFormatter,
            combinedData = combinedData,
            unitData = unit,
            visibleLabels = maxX.toInt()
        )
    }

    /**
     * Grouped bars for home consumption. Each energyBalanceData entry becomes one labelled,
     * colored bar set, and bar i of every set is grouped at the same x position.
     */
    fun getConsumptionEnergyBalance(
        context: Context,
        historyData: HistoryData
    ): ChartData {
        val energyBalanceData = historyData.energyBalanceData
        val selection = historyData.historySelection.calendarSelection
        val date = historyData.historySelection.date
        val maxX = ChartHelper.getEnergyBalanceMaxEntries(date, selection)
        val rawData = energyBalanceData.map { it.coverage }.flatMap { it.rawData }
        // The maximum is searched across the raw data of all sets together, so every set shares
        // one unit and one y range.
        val maxEntry: Float = rawData.maxByOrNull { it.getHomeConsumption() }?.getHomeConsumption()?.toFloat() ?: 1F
        val unit = Units.getEnergyUnit(maxEntry, true)
        val maxY = maxEntry / unit.divider

        val entries = energyBalanceData.map { balanceData ->
            val coverage = balanceData.coverage.rawData.map { it.getHomeConsumption().toFloat() }
            val dataMapper = DataSetMapper.getBarDataMapper(unit)
            coverage.mapIndexed { index, value ->
                dataMapper(index, value)
            }
        }

        // zip stops at the shortest list, so any set without a matching label or color is dropped.
        val labels = ChartHelper.getLabels(historyData.historySelection)
        val chartColors = ChartHelper.getChartColors(context)
        val set = entries.zip(labels).map { (entry, label) ->
            BarDataSet(entry, label)
        }.zip(chartColors).map { (dataSet, color) ->
            dataSet.apply {
                setDrawValues(false)
                setColor(color)
            }
        }

        val data = BarData(set)
        // Grouping is applied after all sets are added, so it can place the sets side by side per
        // index.
        ChartStyling.applyGrouping(data)

        val combinedData = CombinedData().apply { setData(data) }

        // A prognosis is attempted only for a date in the current year with more than two sets;
        // getPrognosis may still return null.
        val isStillActual = date.isThisYear() && energyBalanceData.size > 2
        if (isStillActual) {
            val allData = energyBalanceData.map { dataItem ->
                dataItem.coverage.rawData.map { it.getHomeConsumption().toFloat() }
            }
            val prognosisData = getPrognosis(context, unit, allData)
            combinedData.setData(prognosisData)
        }

        // Axis labels come from the timestamps of the first set only; with no sets, null is
        // passed.
        val axisFormatter = AxisFormatter.energyBalance(
            historyData.historySelection.calendarSelection,
            energyBalanceData.firstOrNull()?.coverage?.rawData?.map {
                it.dateTime.timestamp
            }
        )

        return ChartData(
            xMinimum = -0.4F,
            xMaximum = maxX,
            yMaximum = maxY,
            xAxisValueFormatter = axisFormatter,
            combinedData = combinedData,
            unitData = unit,
            visibleLabels = maxX.toInt()
        )
    }

    /**
     * Same structure as getConsumptionEnergyBalance, but it uses the AC values of each set in
     * place of home consumption.
     */
    fun getGenerationEnergyBalance(
        context: Context,
        historyData: HistoryData
    ): ChartData {
        val selection = historyData.historySelection.calendarSelection
        val date = historyData.historySelection.date
        val energyBalanceData = historyData.energyBalanceData
        val maxX = ChartHelper.getEnergyBalanceMaxEntries(date, selection)
        val rawData = energyBalanceData.map { it.ac }.flatMap { it.rawData }
        // The maximum is taken over the AC values of all sets, giving one shared unit; an empty
        // result gives 1F.
        val maxEntry: Float = rawData.maxByOrNull { it.value }?.value?.toFloat() ?: 1F
        val unit = Units.getEnergyUnit(maxEntry, true)
        val maxY = maxEntry / unit.divider

        val entries = energyBalanceData.map { balanceData ->
            val rawData = balanceData.ac.rawData.map { it.value.toFloat() }
            val dataMapper = DataSetMapper.getBarDataMapper(unit)
            rawData.mapIndexed { index, value ->
                dataMapper(index, value)
            }
        }
        val labels = ChartHelper.getLabels(historyData.historySelection)
        val chartColors = ChartHelper.getChartColors(context)
        val set = entries.zip(labels).map { (entry, label) ->
            BarDataSet(entry, label)
        }.zip(chartColors).map { (dataSet, color) ->
            dataSet.apply {
                setDrawValues(false)
                setColor(color)
            }
        }

        val data = BarData(set)
        // Applied once every set has been built, as in the consumption variant.
        ChartStyling.applyGrouping(data)

        val combinedData = CombinedData().apply { setData(data) }

        //show prognosis
        if (date.isThisYear() && energyBalanceData.size > 2) {
            val allData = energyBalanceData.map { dataItem ->
                dataItem.ac.rawData.map { it.value.toFloat() }
            }
            val prognosisData = getPrognosis(context, unit, allData)
            combinedData.setData(prognosisData)
        }

        val axisFormatter = AxisFormatter.energyBalance(
            historyData.historySelection.calendarSelection,
            energyBalanceData.firstOrNull()?.ac?.rawData?.map { it.dateTime.timestamp }
        )

        return ChartData(
            xMinimum = -0.4F,
            xMaximum = maxX,
            yMaximum = maxY,
            xAxisValueFormatter = axisFormatter,
            combinedData = combinedData,
            unitData = unit,
            visibleLabels = maxX.toInt()
        )
    }

    /**
     * A standalone state-of-charge line with a fixed y range of 100. UnitData(1f, "") leaves
     * values unscaled with an empty unit string.
     */
    fun getSoc(context: Context, soc: EnergyData): ChartData {
        val socEntries = soc.rawData.map { it.value.toFloat() }
        val socDataSet = getSocLine(context, socEntries)
        val data = LineData(socDataSet)

        val combinedData = CombinedData().apply {
            setData(data)
        }

        return ChartData(
            xMaximum = DAY_MAXIMUM_X,
            yMaximum = 100F,
            combinedData = combinedData,
            unitData = UnitData(1f, ""),
            visibleLabels = DAY_MAXIMUM_X.toInt()
        )
    }

    /**
     * Builds the unfilled SoC line. Values pass through with divider 1f, and only the x spacing
     * depends on the sample count.
     */
    private fun getSocLine(context: Context, socEntries: List<Float>): LineDataSet {
        val socStack = ChartStack(
            entries = socEntries,
            color = R.color.soc,
            label = context.getString(app.core.R.string.soc),
            filled = false
        )

        val divider = getDivider(socStack.entries.size, DAY_MAXIMUM_X)
        val dataMapper = DataSetMapper.getLineDataMapper(1f, divider)
        val mappedSocEntries = socStack.entries.mapIndexed(dataMapper)
        return DataSetProvider.getLineDataSet(
            context,
            mappedSocEntries,
            socStack.color,
            socStack.filled,
            socStack.label
        )
    }

    /**
     * For each of the first twelve indexes, averages the positive values found at that index
     * across all sets. For example, values 10, 0 and 30 give (10 + 30) / 2 = 20. Fewer than two
     * positive values store Float.MAX_VALUE instead. If any set has fewer than twelve entries, no
     * bubbles are built and null is returned.
     */
    private fun getPrognosis(
        context: Context,
        unitData: UnitData,
        entries: List<List<Float>>,
    ): BubbleData? {
        val data = mutableListOf<Float>()
        val isEnough = entries.all { it.size > 11 }
        if (isEnough) {
            repeat(12) { monthIndex ->
                val items = entries
                    .filter { it[monthIndex] > 0 }
                    .map { it[monthIndex] }
                val value = if (items.size > 1) items.sum() / items.size else Float.MAX_VALUE
                data.add(value)
            }
        } else {
            Log.d(TAG, "There is no enough data to show prognosis.")
            return null
        }
        val bubbleDataSet = DataSetProvider.getBubblesDataSet(context, unitData, data)
        return BubbleData(bubbleDataSet)
    }

    /**
     * The parameter shadows the field of the same name. With 24 or more samples (size + 1 > 24),
     * the divider comes from the selected plant's chart preference via ChartDividerProvider, with
     * null passed when there is no plant. Otherwise it is the sample count itself; for example, 10
     * samples give 10.
     */
    private fun getDivider(size: Int, DAY_MAXIMUM_X: Float) = when {
        size + 1 > DAY_MAXIMUM_X -> ChartDividerProvider.getDivider(
            plantsCache
                .getSelectedPlant()
                ?.chartPreference?.preference
        ).toFloat()

        else -> size.toFloat()
    }
}
