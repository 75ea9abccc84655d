/*
 * Copies the validation state of each field in a DataSourceDetailsValidationState onto the
 * matching view in the data-source details layout. The public updateValidationState sets the name
 * field first. It then hands the protocol and authentication sub-states to private helpers, and
 * each helper touches only its own fields.
 */
package com.quatefen.solarapp.plant_datasource_details.extensions

import app.core.extension.setValidationState

import com.quatefen.solarapp.plant_datasource_details.databinding.FragmentDataSourceDetailsBinding
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceAuthenticationValidationState
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceDetailsValidationState
import com.quatefen.solarapp.plant_datasource_details.validation.DataSourceProtocolValidationState

/**
 * Only the auth type and the API key get a state here; the username and password views are never
 * updated by this code.
 */
private fun FragmentDataSourceDetailsBinding.updateAuthenticationValidationState(
    state: DataSourceAuthenticationValidationState
) {
    // Authentication
    authTypeBottomSheet.setValidationState(state.authType.state)

    // API Key
    textFieldApiKey.setValidationState(state.apiKey.state)
}

private fun FragmentDataSourceDetailsBinding.updateProtocolValidationState(
    state: DataSourceProtocolValidationState
) {
    // Protocol
    protocolTypeBottomSheet.setValidationState(state.protocol.state)


    // The IP address, hostname and port fields are all updated whatever the protocol is, because
    // hiding fields that don't apply is left to the visibility extensions.
    textFieldDataSourceIpAddress.setValidationState(state.ipAddress.state)
    textFieldDataSourceHostname.setValidationState(state.hostName.state)
    textFieldDataSourcePort.setValidationState(state.port.state)
}

fun FragmentDataSourceDetailsBinding.updateValidationState(
    state: DataSourceDetailsValidationState
) {
    // Name
    textFieldDataSourceName.setValidationState(state.dataSourceNameState)

    updateProtocolValidationState(state.protocolValidationState)
    updateAuthenticationValidationState(state.authenticationValidationState)
}
