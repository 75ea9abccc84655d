/*
 * Maps this app's 72 data-binding layouts from their Android layout resource ids to binding
 * classes, and maps a root view's tag string back to its layout id. A layout resource id is first
 * translated through INTERNAL_LAYOUT_ID_LOOKUP into a dense local number from 1 to 72, and
 * getDataBinder switches on that number. The root view's tag must then equal the single literal
 * accepted for that layout before the matching binding is constructed. getLayoutId works in the
 * opposite direction through InnerLayoutIdLookup, and convertBrIdToString reads names from
 * InnerBrLookup; both holder classes fill themselves on first use. collectDependencies hands the
 * framework one further mapper from the base adapters library.
 */
package com.quatefen.solarapp.android;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.quatefen.solarapp.android.databinding.ActivityLoginBindingImpl;
import com.quatefen.solarapp.android.databinding.ActivityLoginProBindingImpl;
import com.quatefen.solarapp.android.databinding.ActivityMainBindingImpl;
import com.quatefen.solarapp.android.databinding.CalendarDayBindingImpl;
import com.quatefen.solarapp.android.databinding.CustomDialogBindingImpl;
import com.quatefen.solarapp.android.databinding.CustomNeutralDialogBindingImpl;
import com.quatefen.solarapp.android.databinding.DialogListBindingImpl;
import com.quatefen.solarapp.android.databinding.DialogPlantSortingBindingImpl;
import com.quatefen.solarapp.android.databinding.DividerBindingImpl;
import com.quatefen.solarapp.android.databinding.DividerDarkBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentContactInstallerBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentDatasourceDetailsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentEventsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentHistoryBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentInverterListBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentNewsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentNewsDetailsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentPlantDetailsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentPlantSettingsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentPortalAccountBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentProHomeBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentProScannerBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentProSearchDatasourceBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentProUnlockCodeBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentServiceBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentSettingsBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentSettingsProBindingImpl;
import com.quatefen.solarapp.android.databinding.FragmentWebPageBindingImpl;
import com.quatefen.solarapp.android.databinding.FullScreenChartBindingImpl;
import com.quatefen.solarapp.android.databinding.IncludeAboutBindingImpl;
import com.quatefen.solarapp.android.databinding.IncludeCustomSettingsBindingImpl;
import com.quatefen.solarapp.android.databinding.IncludeLayoutOptionsSettingBindingImpl;
import com.quatefen.solarapp.android.databinding.IncludeLoginFormBindingImpl;
import com.quatefen.solarapp.android.databinding.IncludeUserInfoBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemConsumptionDetailsBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemDropdownBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemEventDetailsBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemEventTitleBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemGenerationDetailsBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemHighlightsListBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemHistoryBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemHistoryCardBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemHorizontalListBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemInverterBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemInvertersListBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemListButtonBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemListUserBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemLiveDataSingleBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemNewsBigBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemNewsBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemPlantBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemPlantInverterBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemPlantMenuBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemPlantSettingsBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemRemovableInverterBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemTextBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemVerticalListBindingImpl;
import com.quatefen.solarapp.android.databinding.ItemWeatherBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetAlignedIconButtonBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetBatteriesPageBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetBatteryItemBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetCalendarBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetCommercialSimulationBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetErrorViewBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetHistoryValueBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetIconButtonBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetInfoBarBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetInfoValueBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetInverterItemBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetPercentBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetSimulationBindingImpl;
import com.quatefen.solarapp.android.databinding.WidgetWeatherBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Extends DataBinderMapper so the framework can ask it for bindings by layout id. All state is
 * static and is filled in static initializers, so an instance holds nothing of its own and every
 * instance answers alike. Each layout appears in five places that must agree: its LAYOUT_
 * constant, its INTERNAL_LAYOUT_ID_LOOKUP entry, its switch case with its tag literal, its
 * InnerLayoutIdLookup entry, and its import.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers start at 1, not 0, because SparseIntArray.get returns 0 for a key it does not
   * hold, and getDataBinder reads 0 as an unknown layout. A constant set to 0 would therefore make
   * its layout unreachable. The values must also stay distinct, since Java rejects duplicate case
   * labels in the switch below.
   */
  private static final int LAYOUT_ACTIVITYLOGIN = 1;

  private static final int LAYOUT_ACTIVITYLOGINPRO = 2;

  private static final int LAYOUT_ACTIVITYMAIN = 3;

  private static final int LAYOUT_CALENDARDAY = 4;

  private static final int LAYOUT_CUSTOMDIALOG = 5;

  private static final int LAYOUT_CUSTOMNEUTRALDIALOG = 6;

  private static final int LAYOUT_DIALOGLIST = 7;

  private static final int LAYOUT_DIALOGPLANTSORTING = 8;

  private static final int LAYOUT_DIVIDER = 9;

  private static final int LAYOUT_DIVIDERDARK = 10;

  /**
   * The numbers follow the ascending order of the layout names, so fragment_ layouts take 11
   * through 28. Every reference in this class goes through the constant names rather than raw
   * numbers, so renumbering changes nothing as long as the values stay distinct and positive.
   */
  private static final int LAYOUT_FRAGMENTCONTACTINSTALLER = 11;

  private static final int LAYOUT_FRAGMENTDATASOURCEDETAILS = 12;

  private static final int LAYOUT_FRAGMENTEVENTS = 13;

  private static final int LAYOUT_FRAGMENTHISTORY = 14;

  private static final int LAYOUT_FRAGMENTINVERTERLIST = 15;

  private static final int LAYOUT_FRAGMENTNEWS = 16;

  private static final int LAYOUT_FRAGMENTNEWSDETAILS = 17;

  private static final int LAYOUT_FRAGMENTPLANTDETAILS = 18;

  private static final int LAYOUT_FRAGMENTPLANTSETTINGS = 19;

  private static final int LAYOUT_FRAGMENTPORTALACCOUNT = 20;

  private static final int LAYOUT_FRAGMENTPROHOME = 21;

  private static final int LAYOUT_FRAGMENTPROSCANNER = 22;

  private static final int LAYOUT_FRAGMENTPROSEARCHDATASOURCE = 23;

  private static final int LAYOUT_FRAGMENTPROUNLOCKCODE = 24;

  private static final int LAYOUT_FRAGMENTSERVICE = 25;

  private static final int LAYOUT_FRAGMENTSETTINGS = 26;

  private static final int LAYOUT_FRAGMENTSETTINGSPRO = 27;

  private static final int LAYOUT_FRAGMENTWEBPAGE = 28;

  private static final int LAYOUT_FULLSCREENCHART = 29;

  private static final int LAYOUT_INCLUDEABOUT = 30;

  private static final int LAYOUT_INCLUDECUSTOMSETTINGS = 31;

  private static final int LAYOUT_INCLUDELAYOUTOPTIONSSETTING = 32;

  private static final int LAYOUT_INCLUDELOGINFORM = 33;

  private static final int LAYOUT_INCLUDEUSERINFO = 34;

  /**
   * Names that start with item_ take 35 through 58. Pairs such as item_news and item_news_big get
   * neighbouring numbers, 49 and 50, but stay separate cases.
   */
  private static final int LAYOUT_ITEMCONSUMPTIONDETAILS = 35;

  private static final int LAYOUT_ITEMDROPDOWN = 36;

  private static final int LAYOUT_ITEMEVENTDETAILS = 37;

  private static final int LAYOUT_ITEMEVENTTITLE = 38;

  private static final int LAYOUT_ITEMGENERATIONDETAILS = 39;

  private static final int LAYOUT_ITEMHIGHLIGHTSLIST = 40;

  private static final int LAYOUT_ITEMHISTORY = 41;

  private static final int LAYOUT_ITEMHISTORYCARD = 42;

  private static final int LAYOUT_ITEMHORIZONTALLIST = 43;

  private static final int LAYOUT_ITEMINVERTER = 44;

  private static final int LAYOUT_ITEMINVERTERSLIST = 45;

  private static final int LAYOUT_ITEMLISTBUTTON = 46;

  private static final int LAYOUT_ITEMLISTUSER = 47;

  private static final int LAYOUT_ITEMLIVEDATASINGLE = 48;

  private static final int LAYOUT_ITEMNEWS = 49;

  private static final int LAYOUT_ITEMNEWSBIG = 50;

  private static final int LAYOUT_ITEMPLANT = 51;

  private static final int LAYOUT_ITEMPLANTINVERTER = 52;

  private static final int LAYOUT_ITEMPLANTMENU = 53;

  private static final int LAYOUT_ITEMPLANTSETTINGS = 54;

  private static final int LAYOUT_ITEMREMOVABLEINVERTER = 55;

  private static final int LAYOUT_ITEMTEXT = 56;

  private static final int LAYOUT_ITEMVERTICALLIST = 57;

  private static final int LAYOUT_ITEMWEATHER = 58;

  /**
   * Names that start with widget_ take the last block, 59 through 72.
   */
  private static final int LAYOUT_WIDGETALIGNEDICONBUTTON = 59;

  private static final int LAYOUT_WIDGETBATTERIESPAGE = 60;

  private static final int LAYOUT_WIDGETBATTERYITEM = 61;

  private static final int LAYOUT_WIDGETCALENDAR = 62;

  private static final int LAYOUT_WIDGETCOMMERCIALSIMULATION = 63;

  private static final int LAYOUT_WIDGETERRORVIEW = 64;

  private static final int LAYOUT_WIDGETHISTORYVALUE = 65;

  private static final int LAYOUT_WIDGETICONBUTTON = 66;

  private static final int LAYOUT_WIDGETINFOBAR = 67;

  private static final int LAYOUT_WIDGETINFOVALUE = 68;

  private static final int LAYOUT_WIDGETINVERTERITEM = 69;

  private static final int LAYOUT_WIDGETPERCENT = 70;

  private static final int LAYOUT_WIDGETSIMULATION = 71;

  /**
   * 72 is both the highest local number and the number of layouts. That is why the lookup array
   * and the tag map below are created with capacity 72. These capacities are only hints, because
   * both containers grow when more entries are put.
   */
  private static final int LAYOUT_WIDGETWEATHER = 72;

  /**
   * Keyed by R.layout resource id and valued by local number. It is built once, in the static
   * block, when the class initializes. Any id that was never put returns 0, the not-found value of
   * SparseIntArray.get.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(72);

  static {
    // The order of these puts does not change the result, because each key is a different layout
    // resource. If two R.layout references resolved to the same id, the later put would overwrite
    // the earlier one and leave one local number unreachable.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login, LAYOUT_ACTIVITYLOGIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_login_pro, LAYOUT_ACTIVITYLOGINPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.calendar_day, LAYOUT_CALENDARDAY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_dialog, LAYOUT_CUSTOMDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.custom_neutral_dialog, LAYOUT_CUSTOMNEUTRALDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_list, LAYOUT_DIALOGLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_plant_sorting, LAYOUT_DIALOGPLANTSORTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider, LAYOUT_DIVIDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.divider_dark, LAYOUT_DIVIDERDARK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_contact_installer, LAYOUT_FRAGMENTCONTACTINSTALLER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_datasource_details, LAYOUT_FRAGMENTDATASOURCEDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_events, LAYOUT_FRAGMENTEVENTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_history, LAYOUT_FRAGMENTHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_inverter_list, LAYOUT_FRAGMENTINVERTERLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news, LAYOUT_FRAGMENTNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_news_details, LAYOUT_FRAGMENTNEWSDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant_details, LAYOUT_FRAGMENTPLANTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_plant_settings, LAYOUT_FRAGMENTPLANTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_portal_account, LAYOUT_FRAGMENTPORTALACCOUNT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_home, LAYOUT_FRAGMENTPROHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_scanner, LAYOUT_FRAGMENTPROSCANNER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_search_datasource, LAYOUT_FRAGMENTPROSEARCHDATASOURCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_pro_unlock_code, LAYOUT_FRAGMENTPROUNLOCKCODE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_service, LAYOUT_FRAGMENTSERVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings, LAYOUT_FRAGMENTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_settings_pro, LAYOUT_FRAGMENTSETTINGSPRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_web_page, LAYOUT_FRAGMENTWEBPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.full_screen_chart, LAYOUT_FULLSCREENCHART);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_about, LAYOUT_INCLUDEABOUT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_custom_settings, LAYOUT_INCLUDECUSTOMSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_layout_options_setting, LAYOUT_INCLUDELAYOUTOPTIONSSETTING);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_login_form, LAYOUT_INCLUDELOGINFORM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.include_user_info, LAYOUT_INCLUDEUSERINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_consumption_details, LAYOUT_ITEMCONSUMPTIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_dropdown, LAYOUT_ITEMDROPDOWN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_details, LAYOUT_ITEMEVENTDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_event_title, LAYOUT_ITEMEVENTTITLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_generation_details, LAYOUT_ITEMGENERATIONDETAILS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_highlights_list, LAYOUT_ITEMHIGHLIGHTSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history, LAYOUT_ITEMHISTORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_history_card, LAYOUT_ITEMHISTORYCARD);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_horizontal_list, LAYOUT_ITEMHORIZONTALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inverter, LAYOUT_ITEMINVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_inverters_list, LAYOUT_ITEMINVERTERSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_button, LAYOUT_ITEMLISTBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_list_user, LAYOUT_ITEMLISTUSER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_live_data_single, LAYOUT_ITEMLIVEDATASINGLE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news, LAYOUT_ITEMNEWS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_news_big, LAYOUT_ITEMNEWSBIG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plant, LAYOUT_ITEMPLANT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plant_inverter, LAYOUT_ITEMPLANTINVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plant_menu, LAYOUT_ITEMPLANTMENU);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_plant_settings, LAYOUT_ITEMPLANTSETTINGS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_removable_inverter, LAYOUT_ITEMREMOVABLEINVERTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_text, LAYOUT_ITEMTEXT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_vertical_list, LAYOUT_ITEMVERTICALLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_weather, LAYOUT_ITEMWEATHER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_aligned_icon_button, LAYOUT_WIDGETALIGNEDICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_batteries_page, LAYOUT_WIDGETBATTERIESPAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_battery_item, LAYOUT_WIDGETBATTERYITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_calendar, LAYOUT_WIDGETCALENDAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_commercial_simulation, LAYOUT_WIDGETCOMMERCIALSIMULATION);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_error_view, LAYOUT_WIDGETERRORVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_history_value, LAYOUT_WIDGETHISTORYVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_icon_button, LAYOUT_WIDGETICONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_info_bar, LAYOUT_WIDGETINFOBAR);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_info_value, LAYOUT_WIDGETINFOVALUE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_inverter_item, LAYOUT_WIDGETINVERTERITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_percent, LAYOUT_WIDGETPERCENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_simulation, LAYOUT_WIDGETSIMULATION);
    // After this last put the array holds 72 pairs, one per LAYOUT_ constant, so every local
    // number from 1 to 72 can come out of a lookup.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.widget_weather, LAYOUT_WIDGETWEATHER);
  }

  /**
   * Builds the binding for a layout with one root view. It translates layoutId, returns null when
   * the id is unknown, requires a non-null tag on the view, and then compares that tag against
   * exactly one literal for the layout. For example, R.layout.item_text gives 56, and a view
   * tagged "layout/item_text_0" yields a new ItemTextBindingImpl. The same view with any other tag
   * throws IllegalArgumentException naming item_text.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // An id absent from the table comes back as 0, which the next test treats as a layout this
    // class does not handle.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // A layout this class does not list is answered with null instead of an exception, and it
    // never reaches the tag checks below.
    if(localizedLayoutId > 0) {
      // The tag is read as a plain Object. It is compared with String.equals called on the
      // literal, so a tag that is not a String simply fails to match instead of raising a
      // ClassCastException.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding, so the method fails
      // fast with RuntimeException before any case runs. Unknown layouts never reach this check.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // The switch has no default. Every value the lookup can produce (1 to 72) has a case, and
      // each case either returns or throws. Control leaves the switch only if a local number were
      // added without a case, and the method then falls through to return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYLOGIN: {
          // The layout id alone chooses this case; the tag only decides whether the case accepts
          // the view. Exact equality matters where one name is a prefix of another:
          // "layout/activity_login_pro_0" does not equal this literal, so a login_pro view passed
          // with the activity_login id throws here instead of getting the wrong binding.
          if ("layout/activity_login_0".equals(tag)) {
            return new ActivityLoginBindingImpl(component, view);
          }
          // The message appends the received tag by string concatenation, which calls its
          // toString, so a rejected view shows what it actually carried.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOGINPRO: {
          if ("layout/activity_login_pro_0".equals(tag)) {
            return new ActivityLoginProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if ("layout/activity_main_0".equals(tag)) {
            return new ActivityMainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_CALENDARDAY: {
          if ("layout/calendar_day_0".equals(tag)) {
            return new CalendarDayBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for calendar_day is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMDIALOG: {
          if ("layout/custom_dialog_0".equals(tag)) {
            return new CustomDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_CUSTOMNEUTRALDIALOG: {
          if ("layout/custom_neutral_dialog_0".equals(tag)) {
            return new CustomNeutralDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for custom_neutral_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGLIST: {
          if ("layout/dialog_list_0".equals(tag)) {
            return new DialogListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_list is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGPLANTSORTING: {
          if ("layout/dialog_plant_sorting_0".equals(tag)) {
            return new DialogPlantSortingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_plant_sorting is invalid. Received: " + tag);
        }
        // divider and divider_dark share a prefix. Only the full literal "layout/divider_0"
        // selects DividerBindingImpl, so a divider_dark tag that reaches this case throws.
        case  LAYOUT_DIVIDER: {
          if ("layout/divider_0".equals(tag)) {
            return new DividerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for divider is invalid. Received: " + tag);
        }
        case  LAYOUT_DIVIDERDARK: {
          if ("layout/divider_dark_0".equals(tag)) {
            return new DividerDarkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for divider_dark is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCONTACTINSTALLER: {
          if ("layout/fragment_contact_installer_0".equals(tag)) {
            return new FragmentContactInstallerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_contact_installer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDATASOURCEDETAILS: {
          if ("layout/fragment_datasource_details_0".equals(tag)) {
            return new FragmentDatasourceDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_datasource_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEVENTS: {
          if ("layout/fragment_events_0".equals(tag)) {
            return new FragmentEventsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_events is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTHISTORY: {
          if ("layout/fragment_history_0".equals(tag)) {
            return new FragmentHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_history is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTINVERTERLIST: {
          if ("layout/fragment_inverter_list_0".equals(tag)) {
            return new FragmentInverterListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_inverter_list is invalid. Received: " + tag);
        }
        // fragment_news is told apart from fragment_news_details by the whole tag string.
        // item_news and item_news_big are separated the same way.
        case  LAYOUT_FRAGMENTNEWS: {
          if ("layout/fragment_news_0".equals(tag)) {
            return new FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTNEWSDETAILS: {
          if ("layout/fragment_news_details_0".equals(tag)) {
            return new FragmentNewsDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_news_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTDETAILS: {
          if ("layout/fragment_plant_details_0".equals(tag)) {
            return new FragmentPlantDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plant_details is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPLANTSETTINGS: {
          if ("layout/fragment_plant_settings_0".equals(tag)) {
            return new FragmentPlantSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_plant_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPORTALACCOUNT: {
          if ("layout/fragment_portal_account_0".equals(tag)) {
            return new FragmentPortalAccountBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_portal_account is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROHOME: {
          if ("layout/fragment_pro_home_0".equals(tag)) {
            return new FragmentProHomeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_home is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROSCANNER: {
          if ("layout/fragment_pro_scanner_0".equals(tag)) {
            return new FragmentProScannerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_scanner is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROSEARCHDATASOURCE: {
          if ("layout/fragment_pro_search_datasource_0".equals(tag)) {
            return new FragmentProSearchDatasourceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_search_datasource is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROUNLOCKCODE: {
          if ("layout/fragment_pro_unlock_code_0".equals(tag)) {
            return new FragmentProUnlockCodeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_pro_unlock_code is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSERVICE: {
          if ("layout/fragment_service_0".equals(tag)) {
            return new FragmentServiceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_service is invalid. Received: " + tag);
        }
        // fragment_settings and fragment_settings_pro are separate local numbers, 26 and 27, with
        // separate literals. A view with the pro tag passed under the plain settings id is
        // rejected here, not redirected to the pro case.
        case  LAYOUT_FRAGMENTSETTINGS: {
          if ("layout/fragment_settings_0".equals(tag)) {
            return new FragmentSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTINGSPRO: {
          if ("layout/fragment_settings_pro_0".equals(tag)) {
            return new FragmentSettingsProBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_settings_pro is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBPAGE: {
          if ("layout/fragment_web_page_0".equals(tag)) {
            return new FragmentWebPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_web_page is invalid. Received: " + tag);
        }
        case  LAYOUT_FULLSCREENCHART: {
          if ("layout/full_screen_chart_0".equals(tag)) {
            return new FullScreenChartBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for full_screen_chart is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEABOUT: {
          if ("layout/include_about_0".equals(tag)) {
            return new IncludeAboutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_about is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDECUSTOMSETTINGS: {
          if ("layout/include_custom_settings_0".equals(tag)) {
            return new IncludeCustomSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_custom_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELAYOUTOPTIONSSETTING: {
          if ("layout/include_layout_options_setting_0".equals(tag)) {
            return new IncludeLayoutOptionsSettingBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_layout_options_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDELOGINFORM: {
          if ("layout/include_login_form_0".equals(tag)) {
            return new IncludeLoginFormBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_login_form is invalid. Received: " + tag);
        }
        case  LAYOUT_INCLUDEUSERINFO: {
          if ("layout/include_user_info_0".equals(tag)) {
            return new IncludeUserInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for include_user_info is invalid. Received: " + tag);
        }
        // Each case passes the same two arguments to its binding constructor: the component it
        // received and the tagged view. This method forwards the component unchanged and does not
        // inspect it.
        case  LAYOUT_ITEMCONSUMPTIONDETAILS: {
          if ("layout/item_consumption_details_0".equals(tag)) {
            return new ItemConsumptionDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_consumption_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMDROPDOWN: {
          if ("layout/item_dropdown_0".equals(tag)) {
            return new ItemDropdownBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_dropdown is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTDETAILS: {
          if ("layout/item_event_details_0".equals(tag)) {
            return new ItemEventDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMEVENTTITLE: {
          if ("layout/item_event_title_0".equals(tag)) {
            return new ItemEventTitleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_event_title is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGENERATIONDETAILS: {
          if ("layout/item_generation_details_0".equals(tag)) {
            return new ItemGenerationDetailsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_generation_details is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHIGHLIGHTSLIST: {
          if ("layout/item_highlights_list_0".equals(tag)) {
            return new ItemHighlightsListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_highlights_list is invalid. Received: " + tag);
        }
        // item_history and item_history_card differ only by a suffix. Equality on the whole string
        // keeps the card tag from being accepted here.
        case  LAYOUT_ITEMHISTORY: {
          if ("layout/item_history_0".equals(tag)) {
            return new ItemHistoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHISTORYCARD: {
          if ("layout/item_history_card_0".equals(tag)) {
            return new ItemHistoryCardBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_history_card is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMHORIZONTALLIST: {
          if ("layout/item_horizontal_list_0".equals(tag)) {
            return new ItemHorizontalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_horizontal_list is invalid. Received: " + tag);
        }
        // item_inverter and item_inverters_list differ from the letter s onward, and this literal
        // accepts only the first.
        case  LAYOUT_ITEMINVERTER: {
          if ("layout/item_inverter_0".equals(tag)) {
            return new ItemInverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inverter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINVERTERSLIST: {
          if ("layout/item_inverters_list_0".equals(tag)) {
            return new ItemInvertersListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_inverters_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTBUTTON: {
          if ("layout/item_list_button_0".equals(tag)) {
            return new ItemListButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_button is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLISTUSER: {
          if ("layout/item_list_user_0".equals(tag)) {
            return new ItemListUserBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_list_user is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLIVEDATASINGLE: {
          if ("layout/item_live_data_single_0".equals(tag)) {
            return new ItemLiveDataSingleBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_live_data_single is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWS: {
          if ("layout/item_news_0".equals(tag)) {
            return new ItemNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNEWSBIG: {
          if ("layout/item_news_big_0".equals(tag)) {
            return new ItemNewsBigBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_news_big is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANT: {
          if ("layout/item_plant_0".equals(tag)) {
            return new ItemPlantBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plant is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANTINVERTER: {
          if ("layout/item_plant_inverter_0".equals(tag)) {
            return new ItemPlantInverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plant_inverter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANTMENU: {
          if ("layout/item_plant_menu_0".equals(tag)) {
            return new ItemPlantMenuBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plant_menu is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPLANTSETTINGS: {
          if ("layout/item_plant_settings_0".equals(tag)) {
            return new ItemPlantSettingsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_plant_settings is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMREMOVABLEINVERTER: {
          if ("layout/item_removable_inverter_0".equals(tag)) {
            return new ItemRemovableInverterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_removable_inverter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXT: {
          if ("layout/item_text_0".equals(tag)) {
            return new ItemTextBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_text is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMVERTICALLIST: {
          if ("layout/item_vertical_list_0".equals(tag)) {
            return new ItemVerticalListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_vertical_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMWEATHER: {
          if ("layout/item_weather_0".equals(tag)) {
            return new ItemWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_weather is invalid. Received: " + tag);
        }
        // Every literal in this switch ends in _0, and no other suffix is accepted. A view of a
        // known layout whose tag ended differently would throw here, even though its layout id was
        // found.
        case  LAYOUT_WIDGETALIGNEDICONBUTTON: {
          if ("layout/widget_aligned_icon_button_0".equals(tag)) {
            return new WidgetAlignedIconButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_aligned_icon_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBATTERIESPAGE: {
          if ("layout/widget_batteries_page_0".equals(tag)) {
            return new WidgetBatteriesPageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_batteries_page is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETBATTERYITEM: {
          if ("layout/widget_battery_item_0".equals(tag)) {
            return new WidgetBatteryItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_battery_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCALENDAR: {
          if ("layout/widget_calendar_0".equals(tag)) {
            return new WidgetCalendarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_calendar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETCOMMERCIALSIMULATION: {
          if ("layout/widget_commercial_simulation_0".equals(tag)) {
            return new WidgetCommercialSimulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_commercial_simulation is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETERRORVIEW: {
          if ("layout/widget_error_view_0".equals(tag)) {
            return new WidgetErrorViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_error_view is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETHISTORYVALUE: {
          if ("layout/widget_history_value_0".equals(tag)) {
            return new WidgetHistoryValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_history_value is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETICONBUTTON: {
          if ("layout/widget_icon_button_0".equals(tag)) {
            return new WidgetIconButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_icon_button is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETINFOBAR: {
          if ("layout/widget_info_bar_0".equals(tag)) {
            return new WidgetInfoBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_info_bar is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETINFOVALUE: {
          if ("layout/widget_info_value_0".equals(tag)) {
            return new WidgetInfoValueBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_info_value is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETINVERTERITEM: {
          if ("layout/widget_inverter_item_0".equals(tag)) {
            return new WidgetInverterItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_inverter_item is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETPERCENT: {
          if ("layout/widget_percent_0".equals(tag)) {
            return new WidgetPercentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_percent is invalid. Received: " + tag);
        }
        case  LAYOUT_WIDGETSIMULATION: {
          if ("layout/widget_simulation_0".equals(tag)) {
            return new WidgetSimulationBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_simulation is invalid. Received: " + tag);
        }
        // Local number 72 is the last case. A new layout needs its own case with its own literal;
        // without one, its number would pass the lookup, skip the switch and return null.
        case  LAYOUT_WIDGETWEATHER: {
          if ("layout/widget_weather_0".equals(tag)) {
            return new WidgetWeatherBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for widget_weather is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids that are not in the table, or for a listed number with no case. Null
    // means no binding was made, so callers must check for it.
    return null;
  }

  /**
   * Entry point for layouts with several root views. It guards against a null or empty array,
   * translates the id, and for a known layout requires the first view to carry a tag. No case
   * handles multiple roots, so every path that does not throw returns null. For example, two views
   * for R.layout.item_text with a tagged first view give null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Checked first so that views[0] below cannot fail on a missing or empty array. Both cases
    // give null without consulting the lookup.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same translation as in the single-view overload; 0 means the layout is not listed.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read, and the other views are not examined. A null tag
      // throws, as in the single-view path.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No tag literal is compared here, so a non-null tag of any value passes, and the result is
    // null.
    return null;
  }

  /**
   * Reverse of the tag check: turns a root tag string into its R.layout id. Null and unrecognised
   * tags both give 0, the same sentinel the forward lookup uses. For example,
   * "layout/widget_percent_0" returns R.layout.widget_percent, while "layout/widget_percent_1" or
   * "widget_percent" return 0, because matching is exact key equality.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag is answered before the map is touched. The result matches what an absent key
    // would give, since no null key is ever put.
    if (tag == null) {
      return 0;
    }
    // Referencing InnerLayoutIdLookup here triggers its static initializer, so the map is filled
    // on the first getLayoutId call, not when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The ternary unboxes only a non-null Integer. Unboxing a missing entry directly would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name stored for a numeric id in InnerBrLookup, or null when the id is absent,
   * because SparseArray.get returns null for missing keys. Ids 0 to 30 are present: 0 gives
   * "_all", 26 gives "text" and 30 gives "vm", while 31 or -1 give null. No default replaces null,
   * so callers must handle it.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // The first call initializes InnerBrLookup, the same lazy pattern as the tag map.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Reports the other mappers this one relies on; here there is a single base-adapters mapper. A
   * new list and a new mapper instance are created on every call, so callers may keep or change
   * the returned list without affecting later calls.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single element added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the id-to-name table. As a static nested class, it is initialized only when sKeys
   * is first touched, which happens in convertBrIdToString. Keys run from 0 to 30 without gaps, so
   * 31 entries exactly fill the initial capacity.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(31);

    static {
      // Keys are put in ascending order. SparseArray keeps its keys sorted and binary-searches
      // them, so ascending puts append at the end instead of shifting earlier entries. After
      // "_all" at 0, the names also run in ascending string order against their numbers.
      sKeys.put(0, "_all");
      sKeys.put(1, "autarky");
      sKeys.put(2, "backgroundColor");
      sKeys.put(3, "battery");
      sKeys.put(4, "button");
      sKeys.put(5, "co2Savings");
      sKeys.put(6, "contacts");
      sKeys.put(7, "count");
      sKeys.put(8, "credentials");
      sKeys.put(9, "data");
      sKeys.put(10, "emptyText");
      sKeys.put(11, "foregroundColor");
      sKeys.put(12, "hasWifiIcon");
      sKeys.put(13, "image");
      sKeys.put(14, "installer_contacts");
      sKeys.put(15, "inverter");
      sKeys.put(16, "label");
      sKeys.put(17, "moneyEarned");
      sKeys.put(18, "plant");
      sKeys.put(19, "roles");
      sKeys.put(20, "savedPowerCosts");
      sKeys.put(21, "showAdd");
      sKeys.put(22, "showCamera");
      sKeys.put(23, "showDivider");
      sKeys.put(24, "ssoUser");
      sKeys.put(25, "submitText");
      sKeys.put(26, "text");
      sKeys.put(27, "title");
      sKeys.put(28, "user");
      sKeys.put(29, "value");
      // 30 is the highest key; any id above it, or below 0, returns null from convertBrIdToString.
      sKeys.put(30, "vm");
    }
  }

  /**
   * Holder for the tag-to-layout map read by getLayoutId, initialized on first use like
   * InnerBrLookup. With initial capacity 72, HashMap rounds its table up to 128 buckets. At the
   * default load factor of 0.75 it resizes only past 96 entries, so all 72 tags fit without
   * rehashing.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(72);

    static {
      // Each key must match, character for character, the literal that the corresponding switch
      // case accepts. If one changed and the other did not, getLayoutId and getDataBinder would
      // disagree about the same view. A duplicate key would keep only the value from the last put.
      sKeys.put("layout/activity_login_0", R.layout.activity_login);
      sKeys.put("layout/activity_login_pro_0", R.layout.activity_login_pro);
      sKeys.put("layout/activity_main_0", R.layout.activity_main);
      sKeys.put("layout/calendar_day_0", R.layout.calendar_day);
      sKeys.put("layout/custom_dialog_0", R.layout.custom_dialog);
      sKeys.put("layout/custom_neutral_dialog_0", R.layout.custom_neutral_dialog);
      sKeys.put("layout/dialog_list_0", R.layout.dialog_list);
      sKeys.put("layout/dialog_plant_sorting_0", R.layout.dialog_plant_sorting);
      sKeys.put("layout/divider_0", R.layout.divider);
      sKeys.put("layout/divider_dark_0", R.layout.divider_dark);
      sKeys.put("layout/fragment_contact_installer_0", R.layout.fragment_contact_installer);
      sKeys.put("layout/fragment_datasource_details_0", R.layout.fragment_datasource_details);
      sKeys.put("layout/fragment_events_0", R.layout.fragment_events);
      sKeys.put("layout/fragment_history_0", R.layout.fragment_history);
      sKeys.put("layout/fragment_inverter_list_0", R.layout.fragment_inverter_list);
      sKeys.put("layout/fragment_news_0", R.layout.fragment_news);
      sKeys.put("layout/fragment_news_details_0", R.layout.fragment_news_details);
      sKeys.put("layout/fragment_plant_details_0", R.layout.fragment_plant_details);
      sKeys.put("layout/fragment_plant_settings_0", R.layout.fragment_plant_settings);
      sKeys.put("layout/fragment_portal_account_0", R.layout.fragment_portal_account);
      sKeys.put("layout/fragment_pro_home_0", R.layout.fragment_pro_home);
      sKeys.put("layout/fragment_pro_scanner_0", R.layout.fragment_pro_scanner);
      sKeys.put("layout/fragment_pro_search_datasource_0", R.layout.fragment_pro_search_datasource);
      sKeys.put("layout/fragment_pro_unlock_code_0", R.layout.fragment_pro_unlock_code);
      sKeys.put("layout/fragment_service_0", R.layout.fragment_service);
      sKeys.put("layout/fragment_settings_0", R.layout.fragment_settings);
      sKeys.put("layout/fragment_settings_pro_0", R.layout.fragment_settings_pro);
      sKeys.put("layout/fragment_web_page_0", R.layout.fragment_web_page);
      sKeys.put("layout/full_screen_chart_0", R.layout.full_screen_chart);
      sKeys.put("layout/include_about_0", R.layout.include_about);
      sKeys.put("layout/include_custom_settings_0", R.layout.include_custom_settings);
      sKeys.put("layout/include_layout_options_setting_0", R.layout.include_layout_options_setting);
      sKeys.put("layout/include_login_form_0", R.layout.include_login_form);
      sKeys.put("layout/include_user_info_0", R.layout.include_user_info);
      sKeys.put("layout/item_consumption_details_0", R.layout.item_consumption_details);
      sKeys.put("layout/item_dropdown_0", R.layout.item_dropdown);
      sKeys.put("layout/item_event_details_0", R.layout.item_event_details);
      sKeys.put("layout/item_event_title_0", R.layout.item_event_title);
      sKeys.put("layout/item_generation_details_0", R.layout.item_generation_details);
      sKeys.put("layout/item_highlights_list_0", R.layout.item_highlights_list);
      sKeys.put("layout/item_history_0", R.layout.item_history);
      sKeys.put("layout/item_history_card_0", R.layout.item_history_card);
      sKeys.put("layout/item_horizontal_list_0", R.layout.item_horizontal_list);
      sKeys.put("layout/item_inverter_0", R.layout.item_inverter);
      sKeys.put("layout/item_inverters_list_0", R.layout.item_inverters_list);
      sKeys.put("layout/item_list_button_0", R.layout.item_list_button);
      sKeys.put("layout/item_list_user_0", R.layout.item_list_user);
      sKeys.put("layout/item_live_data_single_0", R.layout.item_live_data_single);
      sKeys.put("layout/item_news_0", R.layout.item_news);
      sKeys.put("layout/item_news_big_0", R.layout.item_news_big);
      sKeys.put("layout/item_plant_0", R.layout.item_plant);
      sKeys.put("layout/item_plant_inverter_0", R.layout.item_plant_inverter);
      sKeys.put("layout/item_plant_menu_0", R.layout.item_plant_menu);
      sKeys.put("layout/item_plant_settings_0", R.layout.item_plant_settings);
      sKeys.put("layout/item_removable_inverter_0", R.layout.item_removable_inverter);
      sKeys.put("layout/item_text_0", R.layout.item_text);
      sKeys.put("layout/item_vertical_list_0", R.layout.item_vertical_list);
      sKeys.put("layout/item_weather_0", R.layout.item_weather);
      sKeys.put("layout/widget_aligned_icon_button_0", R.layout.widget_aligned_icon_button);
      sKeys.put("layout/widget_batteries_page_0", R.layout.widget_batteries_page);
      sKeys.put("layout/widget_battery_item_0", R.layout.widget_battery_item);
      sKeys.put("layout/widget_calendar_0", R.layout.widget_calendar);
      sKeys.put("layout/widget_commercial_simulation_0", R.layout.widget_commercial_simulation);
      sKeys.put("layout/widget_error_view_0", R.layout.widget_error_view);
      sKeys.put("layout/widget_history_value_0", R.layout.widget_history_value);
      sKeys.put("layout/widget_icon_button_0", R.layout.widget_icon_button);
      sKeys.put("layout/widget_info_bar_0", R.layout.widget_info_bar);
      sKeys.put("layout/widget_info_value_0", R.layout.widget_info_value);
      sKeys.put("layout/widget_inverter_item_0", R.layout.widget_inverter_item);
      sKeys.put("layout/widget_percent_0", R.layout.widget_percent);
      sKeys.put("layout/widget_simulation_0", R.layout.widget_simulation);
      // Last of the 72 entries; it pairs with LAYOUT_WIDGETWEATHER, the highest local number.
      sKeys.put("layout/widget_weather_0", R.layout.widget_weather);
    }
  }
}
