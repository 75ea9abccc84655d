/*
 * Outcome of an inverter scan: a parsed serial, or an error given as a string resource id.
 */
package com.quatefen.solarapp.android.vm.pro

sealed class InvertersScanAction {
    data class Success(val inverterSerial: String) : InvertersScanAction()
    data class Error(val message: Int): InvertersScanAction()
}
