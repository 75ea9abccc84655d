package com.quatefen.solarapp.plant_create_or_edit;

public final class R {
  private R() {}

  public static final class id {
    public static int barrierMap = 2131361923;

    public static int bottomSheetCurrency = 2131361936;

    public static int buttonLocation = 2131361976;

    public static int buttonSave = 2131361991;

    public static int buttonUseLocation = 2131361996;

    public static int cardSearch = 2131362016;

    public static int cardView = 2131362017;

    public static int dateField = 2131362098;

    public static int dropdownChartPreference = 2131362142;

    public static int dropdownPlantType = 2131362143;

    public static int fragmentMap = 2131362230;

    public static int fragmentPlaces = 2131362231;

    public static int imagePlant = 2131362293;

    public static int itemCamera = 2131362320;

    public static int itemGallery = 2131362323;

    public static int plantEditLoadingView = 2131362536;

    public static int textFieldCity = 2131362798;

    public static int textFieldFeedInCompensation = 2131362805;

    public static int textFieldPlantInstalledPower = 2131362807;

    public static int textFieldPlantName = 2131362808;

    public static int textFieldPostalCode = 2131362810;

    public static int textFieldPowerPurchaseCompensation = 2131362811;

    public static int textFieldStreet = 2131362813;

    public static int textFieldStreetNumber = 2131362814;

    public static int textTitle = 2131362847;

    private id() {}
  }

  public static final class layout {
    public static int bottom_sheet_plant_image = 2131558438;

    public static int fragment_plant_create_or_edit = 2131558493;

    public static int fragment_plant_location = 2131558496;

    private layout() {}
  }
}
