/*
 * Holds remote-access and authentication flags alongside the nested validation state describing
 * the data source details.
 */
package com.quatefen.solarapp.plant_datasource_details.model

import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceDetailsValidationState

data class DataSourceDetailsUIState(
    val isRemoteAccessEnabled: Boolean,
    val isAuthenticationEnabled: Boolean,
    val dataSourceDetailsValidationState: DataSourceDetailsValidationState
)
