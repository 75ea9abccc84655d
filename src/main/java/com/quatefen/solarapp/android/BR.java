// The data-binding variable ids that the generated bindings use (the real build generates this
// class; the names and ids are DataBinderMapperImpl's InnerBrLookup).
package com.quatefen.solarapp.android;

/**
 * One int per data-binding variable name, numbered from 1 in alphabetical order; bindings use
 * these ids in setVariable and property-change calls.
 */
public class BR {
  /**
   * Id 0 stands for every property: notifyPropertyChanged with it refreshes all bound values.
   */
  public static final int _all = 0;
  public static final int autarky = 1;
  public static final int backgroundColor = 2;
  public static final int battery = 3;
  public static final int button = 4;
  public static final int co2Savings = 5;
  public static final int contacts = 6;
  public static final int count = 7;
  public static final int credentials = 8;
  public static final int data = 9;
  public static final int emptyText = 10;
  public static final int foregroundColor = 11;
  public static final int hasWifiIcon = 12;
  public static final int image = 13;
  /**
   * The underscore stays in the name, so code refers to it as BR.installer_contacts.
   */
  public static final int installer_contacts = 14;
  public static final int inverter = 15;
  public static final int label = 16;
  public static final int moneyEarned = 17;
  public static final int plant = 18;
  public static final int roles = 19;
  public static final int savedPowerCosts = 20;
  public static final int showAdd = 21;
  public static final int showCamera = 22;
  public static final int showDivider = 23;
  public static final int ssoUser = 24;
  public static final int submitText = 25;
  public static final int text = 26;
  public static final int title = 27;
  public static final int user = 28;
  public static final int value = 29;
  /**
   * vm has the highest id, 30, which makes 31 ids counting _all.
   */
  public static final int vm = 30;
}
