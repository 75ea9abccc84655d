/*
 * Pairs optional webview authentication data with a settings state. Both default to null, so
 * either can be left out.
 */
package com.quatefen.solarapp.android.features_pro.service_code

import common.plenticore.AuthenticatedWebviewData
import common.plenticore.SettingsState

data class OptionCodesResponse(
    val authenticatedWebviewData: AuthenticatedWebviewData? = null,
    val settingsState: SettingsState? = null
)
