/*
 * Combines name, protocol and authentication checks into one verdict for the data source.
 */
package com.quatefen.solarapp.plant_datasource_details.validation

import app.core.validation.ValidationState

data class DataSourceDetailsValidationState(
    val isRemoteAccessEnabled: Boolean,
    val dataSourceNameState: ValidationState,
    val protocolValidationState: DataSourceProtocolValidationState,
    val authenticationValidationState: DataSourceAuthenticationValidationState
) {

    fun isValid(): Boolean {
        // The name is always checked; with remote access off, invalid protocol or auth fields are
        // ignored.
        return dataSourceNameState.isValid && (
                !isRemoteAccessEnabled || (authenticationValidationState.isValid() && protocolValidationState.isValid())
                )
    }
}
