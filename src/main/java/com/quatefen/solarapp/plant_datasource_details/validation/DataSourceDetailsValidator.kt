package com.quatefen.solarapp.plant_datasource_details.validation

import app.core.R
import app.core.validation.ValidationState
import java.net.URI

/**
 * Checks the remote-access address fields of the data source details form.
 */
object DataSourceDetailsValidator {

    /**
     * [uri] is the hostname with the protocol as scheme ("https://host"); it is valid when a host
     * can be read from it.
     */
    fun validateHostname(uri: String): ValidationState {
        val host = runCatching { URI(uri).host }.getOrNull()
        if (host.isNullOrBlank()) return ValidationState.Error(message = R.string.error_hostname)
        return ValidationState.Valid
    }

    /**
     * An IPv4 address: four dot-separated numbers from 0 to 255.
     */
    fun validateIpAddress(ipAddress: String): ValidationState {
        if (ipAddress.isBlank()) return ValidationState.Blank
        val parts = ipAddress.split('.')
        val isValid = parts.size == 4 &&
            parts.all { part -> part.length in 1..3 && part.all(Char::isDigit) && part.toInt() <= 255 }
        return if (isValid) ValidationState.Valid else ValidationState.Error(message = R.string.error_ip_address)
    }

    /**
     * The port is optional: empty is valid, else it is a number from 1 to 65535.
     */
    fun validatePort(port: String): ValidationState {
        if (port.isEmpty()) return ValidationState.Valid
        val number = port.takeIf { it.length <= 5 && it.all(Char::isDigit) }?.toInt()
        return if (number != null && number in 1..65535) ValidationState.Valid
        else ValidationState.Error(message = R.string.error_port)
    }
}
