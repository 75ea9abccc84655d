package com.quatefen.solarapp.android.util

import android.os.Build

import androidx.fragment.app.Fragment

import com.quatefen.solarapp.android.features_pro.mainkey.MainKeyFragment
import com.quatefen.solarapp.android.features_pro.service_code.ServiceCodeFragment
import com.quatefen.solarapp.setup_wizard.SetupWizardFragment
import com.quatefen.solarapp.setup_wizard.screens.restart.AllowForDeviceRestartFragment
import com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code.ScanWiFiQrCodeFragment
import com.quatefen.solarapp.setup_wizard.screens.zeroconf.ZeroconfSearchFragment

import kotlin.reflect.KClass

/**
 * Exposed as a read-only List, although it is built as a mutable list that is filled once at
 * initialization. Every device gets the first four fragment classes; the API-level check below
 * decides the other two.
 */
val noticeIsSetupWizard: List<KClass<out Fragment>> = mutableListOf<KClass<out Fragment>>(
    MainKeyFragment::class,
    AllowForDeviceRestartFragment::class,
    ScanWiFiQrCodeFragment::class,
    ZeroconfSearchFragment::class
).apply {
    // SetupWizardFragment and ServiceCodeFragment are only added on Android 6.0 (API 23) and newer.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        add(SetupWizardFragment::class)
        add(ServiceCodeFragment::class)
    }
}
