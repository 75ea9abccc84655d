/*
 * Validates connection fields by protocol: IP needs address and port; hypertext needs host name
 * and port.
 */
package com.quatefen.solarapp.plant_datasource_details.validation

import app.core.validation.ValidationDataState
import common.remoteAccess.extensions.isHypertext
import common.remoteAccess.model.ProtocolType

data class DataSourceProtocolValidationState(
    val protocol: ValidationDataState<ProtocolType?>,
    val ipAddress: ValidationDataState<String>,
    val hostName: ValidationDataState<String>,
    val port: ValidationDataState<String>
) {
    fun isValid(): Boolean {
        // Fields of the unselected protocol are ignored, so an invalid hostName doesn't fail an IP
        // setup.
        return (protocol.data == ProtocolType.IP && (ipAddress.state.isValid && port.state.isValid)
                || (protocol.data.isHypertext() && (hostName.state.isValid && port.state.isValid)))
    }
}
