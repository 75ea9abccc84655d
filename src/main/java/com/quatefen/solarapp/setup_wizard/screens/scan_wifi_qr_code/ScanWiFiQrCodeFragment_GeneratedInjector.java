/*
 * Declares a Hilt entry point in the fragment component whose single method lets that component
 * inject dependencies into a ScanWiFiQrCodeFragment instance.
 */
package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ScanWiFiQrCodeFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ScanWiFiQrCodeFragment_GeneratedInjector {
  void injectScanWiFiQrCodeFragment(ScanWiFiQrCodeFragment scanWiFiQrCodeFragment);
}
