package com.quatefen.solarapp.plant_notifications;

public final class R {
  private R() {}

  public static final class id {
    public static int adapter_plant_notification_id = 2131361875;

    public static int buttonCreateNotification = 2131361964;

    public static int emptyNotifications = 2131362164;

    public static int ipnButtonDelete = 2131362313;

    public static int ipnButtonEdit = 2131362314;

    public static int ipnSwitchActive = 2131362315;

    public static int ipnTextFrequency = 2131362316;

    public static int ipnTextName = 2131362317;

    public static int loadingNotifications = 2131362366;

    public static int plantNotificationsList = 2131362540;

    public static int swipeRefreshNotifications = 2131362753;

    public static int textNotificationsTitle = 2131362827;

    public static int vpnlRecyclerPlantNotifications = 2131363037;

    private id() {}
  }

  public static final class layout {
    public static int fragment_plant_notifications = 2131558498;

    public static int item_plant_notification = 2131558559;

    public static int view_plant_notifications_list = 2131558680;

    private layout() {}
  }
}
