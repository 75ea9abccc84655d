package com.quatefen.solarapp.plant_notification_details;

public final class R {
  private R() {}

  public static final class id {
    private id() {}

    public static int buttonNotificationSave = 0x7f0a00bb;

    public static int buttonNotificationTypes = 0x7f0a00bc;

    public static int buttonNotificationUsers = 0x7f0a00bd;

    public static int editNotificationName = 0x7f0a0169;

    public static int notificationStatusBottomSheet = 0x7f0a02a3;

    public static int plantNotificationTypesMultiSelection = 0x7f0a02eb;

    public static int plantUserSelection = 0x7f0a02ef;

    public static int textNotificationName = 0x7f0a040a;

    public static int transmissionTimeBottomSheet = 0x7f0a0461;
  }

  public static final class layout {
    private layout() {}

    public static int fragment_notification_type_selection = 0x7f0d005b;

    public static int fragment_plant_notification_details = 0x7f0d0061;

    public static int fragment_user_selection = 0x7f0d0075;
  }
}
