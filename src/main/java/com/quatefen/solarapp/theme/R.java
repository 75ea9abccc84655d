package com.quatefen.solarapp.theme;

public final class R {
  private R() {}

  public static final class color {
    public static int background = 2131099677;

    public static int battery = 2131099682;

    public static int black = 2131099684;

    public static int blue = 2131099685;

    public static int blue_100 = 2131099686;

    public static int blue_200 = 2131099687;

    public static int blue_300 = 2131099688;

    public static int car = 2131099703;

    public static int chart_axis = 2131099709;

    public static int colorAccent = 2131099710;

    public static int colorPrimary = 2131099711;

    public static int colorPrimaryDark = 2131099712;

    public static int crimson_100 = 2131099724;

    public static int crimson_900 = 2131099725;

    public static int divider = 2131099776;

    public static int error = 2131099777;

    public static int feedIn = 2131099780;

    public static int green_100 = 2131099783;

    public static int green_200 = 2131099784;

    public static int green_300 = 2131099785;

    public static int green_600 = 2131099786;

    public static int grey = 2131099787;

    public static int grey_circle = 2131099788;

    public static int grey_dark = 2131099789;

    public static int grey_light = 2131099790;

    public static int grey_light_2 = 2131099791;

    public static int grid = 2131099792;

    public static int heatPump = 2131099793;

    public static int house = 2131099796;

    public static int icon = 2131099798;

    public static int indicator = 2131099800;

    public static int info = 2131099801;

    public static int light_blue = 2131099802;

    public static int orange = 2131100326;

    public static int plantSelected = 2131100344;

    public static int proColorPrimary = 2131100353;

    public static int proColorPrimaryDark = 2131100354;

    public static int red = 2131100698;

    public static int search_background = 2131100701;

    public static int selfConsumption = 2131100706;

    public static int soc = 2131100707;

    public static int solarPanel = 2131100708;

    public static int sort_bg_selector = 2131100709;

    public static int sort_text_selector = 2131100710;

    public static int switch_thumb_selector = 2131100717;

    public static int switch_track_selector = 2131100718;

    public static int textLight = 2131100719;

    public static int textLightSecondary = 2131100720;

    public static int textPrimary = 2131100721;

    public static int textSecondary = 2131100722;

    public static int textTertiary = 2131100723;

    public static int transparent = 2131100726;

    public static int wallbox = 2131100728;

    public static int warning = 2131100729;

    public static int warningBackground = 2131100730;

    public static int warningText = 2131100731;

    public static int white = 2131100732;

    private color() {}
  }

  public static final class dimen {
    public static int big = 2131165266;

    public static int calendar_item_height = 2131165269;

    public static int card_elevation = 2131165270;

    public static int card_margin = 2131165271;

    public static int chart_history_height = 2131165275;

    public static int circle_image_size = 2131165276;

    public static int corner_radius = 2131165285;

    public static int design_bottom_navigation_active_text_size = 2131165291;

    public static int design_bottom_navigation_height = 2131165293;

    public static int design_bottom_navigation_icon_size = 2131165294;

    public static int design_bottom_navigation_text_size = 2131165300;

    public static int device_image_size = 2131165336;

    public static int empty_view_icon_size = 2131165339;

    public static int extra_small = 2131165340;

    public static int extra_xsmall = 2131165341;

    public static int home_card = 2131165353;

    public static int huge = 2131165358;

    public static int icon_big_size = 2131165359;

    public static int icon_button_size = 2131165360;

    public static int icon_button_width = 2131165361;

    public static int icon_size = 2131165362;

    public static int icon_small_size = 2131165363;

    public static int image_explanation_large = 2131165364;

    public static int image_explanation_medium = 2131165365;

    public static int live_data_circle = 2131165369;

    public static int live_data_circle_image_width = 2131165370;

    public static int live_data_circle_radius_1 = 2131165371;

    public static int live_data_circle_radius_2 = 2131165372;

    public static int live_data_circle_radius_3 = 2131165373;

    public static int live_data_circle_radius_4 = 2131165374;

    public static int live_data_circle_radius_5 = 2131165375;

    public static int medium = 2131165707;

    public static int news_image = 2131165903;

    public static int plant_image_chart_size = 2131165933;

    public static int plant_image_size = 2131165934;

    public static int progress_bar_size = 2131165935;

    public static int progress_button_corner_radius = 2131165936;

    public static int progress_button_height = 2131165937;

    public static int qr_sample_size = 2131165938;

    public static int scanner_size = 2131165939;

    public static int settings_default_plants_height = 2131165940;

    public static int small = 2131165941;

    public static int space_big = 2131165942;

    public static int space_large = 2131165943;

    public static int space_normal = 2131165944;

    public static int space_small = 2131165945;

    public static int space_xbig = 2131165946;

    public static int space_xlarge = 2131165947;

    public static int space_xsmall = 2131165948;

    public static int space_xxbig = 2131165949;

    public static int space_xxsmall = 2131165950;

    public static int spacing_large = 2131165951;

    public static int spacing_medium = 2131165952;

    public static int spacing_small = 2131165953;

    public static int spacing_small_medium = 2131165954;

    public static int spacing_xlarge = 2131165955;

    public static int spacing_xsmall = 2131165956;

    public static int spacing_xxlarge = 2131165957;

    public static int spacing_xxsmall = 2131165958;

    public static int text_size_large = 2131165959;

    public static int text_size_medium = 2131165960;

    public static int text_size_small = 2131165961;

    public static int text_size_xlarge = 2131165962;

    public static int text_size_xsmall = 2131165963;

    public static int text_size_xxlarge = 2131165964;

    public static int text_size_xxsmall = 2131165965;

    public static int text_size_xxxlarge = 2131165966;

    public static int very_big = 2131166006;

    public static int weather_item_height = 2131166007;

    public static int web_inverter_image_size = 2131166008;

    private dimen() {}
  }

  public static final class drawable {
    public static int ic_thumb_image = 2131230989;

    public static int rounded_background = 2131231092;

    public static int rounded_background_blue = 2131231093;

    public static int switch_thumb = 2131231096;

    public static int switch_track = 2131231097;

    private drawable() {}
  }

  public static final class font {
    public static int roboto_bold = 2131296256;

    public static int roboto_bold_italic = 2131296257;

    public static int roboto_italic = 2131296258;

    public static int roboto_medium = 2131296259;

    public static int roboto_medium_italic = 2131296260;

    public static int roboto_regular = 2131296261;

    private font() {}
  }

  public static final class integer {
    public static int chart_labels_big_size = 2131427333;

    public static int chart_labels_size = 2131427334;

    public static int chart_labels_small_size = 2131427335;

    public static int slide_animation_duration = 2131427391;

    private integer() {}
  }

  public static final class style {
    public static int AppTheme = 2132017163;

    public static int AppTheme_AlertDialog = 2132017164;

    public static int AppTheme_MaterialAlertDialog = 2132017165;

    public static int AppTheme_Pro = 2132017166;

    public static int Button = 2132017440;

    public static int ButtonAccent = 2132017447;

    public static int ButtonBlue = 2132017448;

    public static int ButtonLight = 2132017449;

    public static int ButtonTransparent = 2132017450;

    public static int ButtonTransparent_Black = 2132017451;

    public static int ButtonTransparent_Black_Big = 2132017452;

    public static int ButtonTransparent_ExtraSmall = 2132017453;

    public static int ButtonTransparent_Small = 2132017454;

    public static int ButtonTransparent_Small_Bold = 2132017455;

    public static int Button_Accent = 2132017441;

    public static int Button_Blue = 2132017442;

    public static int Button_Disabled = 2132017443;

    public static int Button_Light = 2132017444;

    public static int Button_Negative = 2132017445;

    public static int Button_Positive = 2132017446;

    public static int CustomSwitch = 2132017460;

    public static int Dialog = 2132017461;

    public static int DropdownLayout = 2132017463;

    public static int Hint = 2132017465;

    public static int Input = 2132017466;

    public static int MaterialCardView = 2132017487;

    public static int NewsHeadline = 2132017488;

    public static int SnackbarText = 2132017582;

    public static int SortOptionButton = 2132017583;

    public static int Switch = 2132017584;

    public static int Text = 2132017585;

    public static int TextBlue = 2132017716;

    public static int TextBlue_Big = 2132017717;

    public static int TextBlue_Big_Bold = 2132017718;

    public static int TextBlue_ExtraSmall = 2132017719;

    public static int TextBlue_ExtraSmall_Bold = 2132017720;

    public static int TextBlue_Small = 2132017721;

    public static int TextBlue_Small_Bold = 2132017722;

    public static int TextButton = 2132017723;

    public static int TextDark = 2132017724;

    public static int TextDark_Big = 2132017725;

    public static int TextDark_Big_Bold = 2132017726;

    public static int TextDark_Bold = 2132017727;

    public static int TextDark_ExtraSmall = 2132017728;

    public static int TextDark_ExtraSmall_Bold = 2132017729;

    public static int TextDark_Huge = 2132017730;

    public static int TextDark_Huge_Bold = 2132017731;

    public static int TextDark_Small = 2132017732;

    public static int TextDark_Small_Bold = 2132017733;

    public static int TextDark_Small_Description = 2132017734;

    public static int TextGrey = 2132017735;

    public static int TextGrey_Big = 2132017736;

    public static int TextGrey_Big_Bold = 2132017737;

    public static int TextGrey_ExtraSmall = 2132017738;

    public static int TextGrey_Small = 2132017739;

    public static int TextGrey_Small_Bold = 2132017740;

    public static int TextInputLayout = 2132017741;

    public static int TextLight = 2132017742;

    public static int TextLight_Big = 2132017743;

    public static int TextLight_Big_Bold = 2132017744;

    public static int TextLight_Bold = 2132017745;

    public static int TextLight_ExtraSmall = 2132017746;

    public static int TextLight_Small = 2132017747;

    public static int TextLight_Small_Bold = 2132017748;

    public static int TextWhite = 2132017749;

    public static int TextWhite_Big = 2132017750;

    public static int TextWhite_Big_Bold = 2132017751;

    public static int TextWhite_Bold = 2132017752;

    public static int TextWhite_ExtraSmall = 2132017753;

    public static int TextWhite_ExtraSmall_Bold = 2132017754;

    public static int TextWhite_Small = 2132017755;

    public static int TextWhite_Small_Bold = 2132017756;

    public static int Text_Bold = 2132017586;

    public static int Text_Button = 2132017587;

    public static int Text_Clickable = 2132017588;

    public static int Text_Clickable_Light = 2132017589;

    public static int Text_Hint = 2132017590;

    public static int Text_Hint_Small = 2132017591;

    public static int Text_Light = 2132017592;

    public static int Text_Percentage = 2132017593;

    public static int Text_Subtitle = 2132017594;

    public static int Text_Title = 2132017595;

    public static int TransparentDialog = 2132017972;

    private style() {}
  }
}
