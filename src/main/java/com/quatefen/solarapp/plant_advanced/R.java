package com.quatefen.solarapp.plant_advanced;

public final class R {
  private R() {}

  public static final class id {
    public static int itemDeleteRemoteAccess = 2131362321;

    private id() {}
  }

  public static final class layout {
    public static int fragment_plant_advanced_settings = 2131558492;

    private layout() {}
  }
}
