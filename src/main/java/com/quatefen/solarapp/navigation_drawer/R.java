package com.quatefen.solarapp.navigation_drawer;

public final class R {
  private R() {}

  public static final class attr {
    private attr() {}

    public static int plv_title = 2130969500;

    public static int plv_type = 2130969501;
  }

  public static final class id {
    private id() {}

    public static int adapter_plant_item_id = 2131361874;

    public static int address = 2131361883;

    public static int background_header = 2131361917;

    public static int barrierPlantsListBottom = 2131361924;

    public static int buttonAddPlant = 2131361954;

    public static int buttonConfirmMaxPlantsResults = 2131361962;

    public static int button_edit = 2131361999;

    public static int button_settings = 2131362002;

    public static int button_version_switch = 2131362003;

    public static int image_plant = 2131362297;

    public static int image_selected = 2131362298;

    public static int navigation_drawer = 2131362451;

    public static int plantsList = 2131362548;

    public static int plenticoinsView = 2131362551;

    public static int proButtonAddPlant = 2131362559;

    public static int recyclerPlants = 2131362579;

    public static int search = 2131362618;

    public static int settings = 2131362662;

    public static int space_header_bottom = 2131362698;

    public static int textEditPlantsMaxResults = 2131362792;

    public static int textFieldPlantsMaxResults = 2131362809;

    public static int textTitle = 2131362847;

    public static int text_user_email = 2131362884;

    public static int title = 2131362894;

    public static int vplEmptyView = 2131363035;

    public static int vplLoadingView = 2131363036;
  }

  public static final class layout {
    private layout() {}

    public static int navigation_drawer = 2131558621;

    public static int plant_item = 2131558639;

    public static int view_plants_list = 2131558683;
  }

  public static final class styleable {
    private styleable() {}

    public static int PlantsListView_plv_title;

    public static int PlantsListView_plv_type = 1;

    public static int[] PlantsListView = {
      2130969500, 2130969501
    };
  }
}
