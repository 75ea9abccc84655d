/*
 * One-shot events for the export flow: loading, success, an error with an optional API error, and
 * a rejected date range.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.plant_settings.datasources.export

import common.api.response.ApiResponseError

sealed class DataSourceExportEvent {
    object Loading : DataSourceExportEvent()

    object Success : DataSourceExportEvent()

    data class Error(val error: ApiResponseError?) : DataSourceExportEvent()

    object BadDateRangeSelected : DataSourceExportEvent()
}
