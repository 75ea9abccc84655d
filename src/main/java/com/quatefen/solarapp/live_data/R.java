package com.quatefen.solarapp.live_data;

/** @noinspection ALL */
public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_wallbox = 2131230994;

    private drawable() {
    }
  }

  public static final class id {
    public static int adapter_web_inverter_item_id = 2131361879;

    public static int buttonOpen = 2131361982;

    public static int charge = 2131362028;

    public static int charging_cycles = 2131362029;

    public static int image = 2131362289;

    public static int imagePlant = 2131362293;

    public static int ip = 2131362312;

    public static int loadingView = 2131362369;

    public static int loadingWebInverters = 2131362373;

    public static int name = 2131362442;

    public static int percentBattery = 2131362501;

    public static int percentFeedIn = 2131362502;

    public static int percentGrid = 2131362503;

    public static int percentInverter = 2131362504;

    public static int percentSelfConsumption = 2131362505;

    public static int percentWallboxBattery = 2131362506;

    public static int percentWallboxGrid = 2131362507;

    public static int percentWallboxInverter = 2131362508;

    public static int pieChart = 2131362513;

    public static int pieChartWallbox = 2131362514;

    public static int plantConsumptionCard = 2131362535;

    public static int plantGenerationCard = 2131362538;

    public static int plantStateOfCharge = 2131362542;

    public static int plantWallboxCard = 2131362544;

    public static int recyclerWebInverters = 2131362583;

    public static int spacerPlantConsumption = 2131362701;

    public static int spacerPlantWallbox = 2131362702;

    public static int swipeRefreshLiveData = 2131362752;

    public static int textConsumptionPower = 2131362780;

    public static int textGenerationPower = 2131362816;

    public static int textSubtitle = 2131362845;

    public static int textTitle = 2131362847;

    public static int textWallboxTitle = 2131362867;

    public static int textWallboxTotal = 2131362868;

    public static int webInverters = 2131363042;

    private id() {
    }
  }

  public static final class layout {
    public static int fragment_live_data = 2131558487;

    public static int item_web_inverter = 2131558567;

    public static int view_plant_consumption_card = 2131558678;

    /**
     * Plant Generation Views
     */
    public static int view_plant_generation_card = 2131558679;

    /**
     * Plant State of Charge Card View
     */
    public static int view_plant_state_of_charge_card = 2131558681;

    public static int view_plant_wallbox_card = 2131558682;

    /**
     * Web Inverters Views
     */
    public static int view_web_inverters = 2131558691;

    private layout() {
    }
  }
}
