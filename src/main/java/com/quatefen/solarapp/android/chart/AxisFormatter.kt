/*
 * Builds x-axis label formatters for history charts. Each one picks a date mapper from the
 * calendar selection and applies it to every point's timestamp in order.
 */
package com.quatefen.solarapp.android.chart

import common.model.history.CalendarSelection
import common.model.history.HistoryDataItem

object AxisFormatter {

    val standard: (selection: CalendarSelection, data: List<HistoryDataItem>) -> CustomValueAxisFormatter =
        { historySelection, data ->
            val mapper = when (historySelection) {
                // The mapper matches the selection's own unit, so a Day chart is labelled by hour
                // and an Overall chart by year.
                CalendarSelection.Day -> DataSetMapper.hourMapper
                CalendarSelection.Month -> DataSetMapper.dayMapper
                CalendarSelection.Year -> DataSetMapper.monthMapper
                CalendarSelection.Overall -> DataSetMapper.yearMapper
            }

            CustomValueAxisFormatter(data.map { it.dateTime.timestamp }.map { mapper(it) })
        }

    val energyBalance: (selection: CalendarSelection, data: List<Long>?) -> CustomValueAxisFormatter? =
        { historySelection, data ->
            val mapper = when (historySelection) {
                // Here the mapper is one unit coarser than in standard, so a Day selection labels
                // days and a Month selection labels months.
                CalendarSelection.Day -> DataSetMapper.dayMapper
                CalendarSelection.Month -> DataSetMapper.monthMapper
                CalendarSelection.Year -> DataSetMapper.yearMapper
                // Overall has no coarser unit, so the lambda returns null. A null data list also
                // gives null instead of a formatter.
                CalendarSelection.Overall -> null
            }
            mapper?.let {
                data?.map { it: Long -> mapper(it) }?.let { CustomValueAxisFormatter(it) }
            }

        }
}
