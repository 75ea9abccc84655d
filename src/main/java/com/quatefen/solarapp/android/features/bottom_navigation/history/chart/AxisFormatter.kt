/*
 * Builds x-axis label formatters for history charts: the selected calendar range picks a
 * DataSetMapper function, which converts each timestamp into the values passed to
 * CustomValueAxisFormatter.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.chart

import common.model.history.CalendarSelection
import common.model.history.HistoryDataItem

object AxisFormatter {

    /**
     * Reads each item's dateTime timestamp in list order, so the labels keep the data's order.
     */
    val standard: (CalendarSelection, List<HistoryDataItem>) -> CustomValueAxisFormatter = { calendarSelection, data ->
        val  mapper = when (calendarSelection) {
            CalendarSelection.Day -> DataSetMapper.hourMapper
            CalendarSelection.Month -> DataSetMapper.dayMapper
            CalendarSelection.Year -> DataSetMapper.monthMapper
            CalendarSelection.Overall -> DataSetMapper.yearMapper
        }
        CustomValueAxisFormatter(data.map { it.dateTime.timestamp }.map(mapper))
    }

    /**
     * Uses one level coarser than standard, e.g. Day uses dayMapper; null data or Overall gives no
     * formatter.
     */
    val energyBalance: (CalendarSelection, List<Long>?) -> CustomValueAxisFormatter? = { calendarSelection, data ->
        data?.let {
            val mapper = when (calendarSelection) {
                CalendarSelection.Day -> DataSetMapper.dayMapper
                CalendarSelection.Month -> DataSetMapper.monthMapper
                CalendarSelection.Year -> DataSetMapper.yearMapper
                else -> null
            }

            mapper?.let { CustomValueAxisFormatter(
                data.map(it)
            ) }
        }
    }
}
