package com.quatefen.solarapp.setup_wizard;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    /**
     * The title of a <code>SetupWizardCardView</code>.
     */
    public static int swc_title = 0x7f040435;
  }

  public static final class drawable {
    private drawable() {}

    public static int ic_pic_for_scanning = 0x7f0800f3;
  }

  public static final class id {
    private id() {}

    public static int buttonRestart = 0x7f0a00c5;

    public static int camera = 0x7f0a00da;

    public static int details = 0x7f0a0146;

    public static int foundServiceAddress = 0x7f0a01a8;

    public static int foundServiceApplication = 0x7f0a01a9;

    public static int foundServiceHost = 0x7f0a01aa;

    public static int foundServiceKey = 0x7f0a01ab;

    public static int foundServiceName = 0x7f0a01ac;

    public static int foundServicePort = 0x7f0a01ad;

    public static int foundServiceSerialName = 0x7f0a01ae;

    public static int foundServiceSetupIsCompleted = 0x7f0a01af;

    public static int foundServiceSubtype = 0x7f0a01b0;

    public static int foundServiceText = 0x7f0a01b1;

    public static int foundServiceTxtRecord = 0x7f0a01b2;

    public static int foundServiceType = 0x7f0a01b3;

    public static int foundServiceUrls = 0x7f0a01b4;

    public static int foundServices = 0x7f0a01b5;

    public static int httpTcpDetails = 0x7f0a01e0;

    public static int httpTcpText = 0x7f0a01e1;

    public static int jmDNSSearchCard = 0x7f0a021a;

    public static int loadingView = 0x7f0a0241;

    public static int plants_card = 0x7f0a02f6;

    public static int progressBar = 0x7f0a0302;

    public static int scanWifiQrCode = 0x7f0a032d;

    public static int scaningInstraction = 0x7f0a032e;

    public static int scannerView = 0x7f0a0330;

    public static int scbHttpTcpDetails = 0x7f0a0331;

    public static int scbHttpTcpText = 0x7f0a0332;

    public static int searchLocalNetwork = 0x7f0a033c;

    public static int sectionDescription = 0x7f0a0359;

    public static int sectionTitle = 0x7f0a035a;

    public static int setupWizardCardTitle = 0x7f0a0368;

    public static int spacerJmDNSSearchCard = 0x7f0a038c;

    public static int spacerWizardCardTitle = 0x7f0a038f;

    public static int spacerZeroconfSearchCard = 0x7f0a0390;

    public static int swipeRefreshLiveData = 0x7f0a03c0;

    public static int swipeRefreshSetupWizard = 0x7f0a03c4;

    public static int textViewScanWifiTitle = 0x7f0a0430;

    public static int zeroconfSearchCard = 0x7f0a04fc;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_allow_for_device_restart = 0x7f0d0049;

    public static int fragment_jmdns_search = 0x7f0d0053;

    public static int fragment_quatefen_search = 0x7f0d0054;

    public static int fragment_scan_wifi_qr_code = 0x7f0d006d;

    public static int fragment_search_local_network = 0x7f0d006e;

    public static int fragment_setup_wizard = 0x7f0d0073;

    public static int fragment_zeroconf_search = 0x7f0d0078;

    public static int item_found_service_jmdns = 0x7f0d008a;

    public static int item_found_service_loading_zeroconf = 0x7f0d008b;

    public static int item_found_service_section_zeroconf = 0x7f0d008c;

    public static int item_found_service_zeroconf = 0x7f0d008d;

    public static int view_scanner = 0x7f0d011e;

    public static int view_setup_wizard_card = 0x7f0d0120;
  }

  public static final class styleable {
    private styleable() {}

    public static int[] SetupWizardCardView = {
      0x7f040435
    };

    /**
     * <p>This symbol is the offset where the {@link com.quatefen.solarapp.setup_wizard.R.attr#swc_title}
     * attribute's value can be found in the {@link #SetupWizardCardView} array.
     */
    public static int SetupWizardCardView_swc_title = 0;
  }
}
