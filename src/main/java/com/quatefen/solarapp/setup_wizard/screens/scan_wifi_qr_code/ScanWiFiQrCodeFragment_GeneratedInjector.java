package com.quatefen.solarapp.setup_wizard.screens.scan_wifi_qr_code;

/**
 * Hilt implements this on its component so the fragment's fields are filled in when it attaches.
 */
public interface ScanWiFiQrCodeFragment_GeneratedInjector {
  void injectScanWiFiQrCodeFragment(ScanWiFiQrCodeFragment scanWiFiQrCodeFragment);
}
