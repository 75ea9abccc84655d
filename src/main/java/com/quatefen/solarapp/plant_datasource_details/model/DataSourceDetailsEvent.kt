/*
 * Event holding an optional API error; the default null means no error is carried.
 */
package com.quatefen.solarapp.plant_datasource_details.model

import common.api.response.ApiResponseError

data class DataSourceDetailsEvent(
    val error: ApiResponseError? = null
)
