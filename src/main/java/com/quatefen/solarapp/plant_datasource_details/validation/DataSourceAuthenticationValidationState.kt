/*
 * Validates authentication settings: when disabled it always passes, and username/password passes
 * with no field check.
 */
package com.quatefen.solarapp.plant_datasource_details.validation

import app.core.validation.ValidationDataState
import common.remoteAccess.model.AuthType

data class DataSourceAuthenticationValidationState(
    val isAuthenticationEnabled : Boolean,
    val authType : ValidationDataState<AuthType?>,
    val apiKey : ValidationDataState<String>,
) {
    fun isValid(): Boolean {
        // Bearer also needs a valid apiKey; a null authType fails when authentication is enabled.
        return !isAuthenticationEnabled ||
                authType.data == AuthType.USERNAME_PASSWORD ||
                (authType.data == AuthType.BEARER_AUTHENTICATION && apiKey.state.isValid)
    }
}
