/*
 * Holds the integer resource ID of the upgrade-required fragment layout.
 */
package com.quararo.upgraderequired;

public final class R$layout {
  public static int fragmentUpgradeRequired = 2131558516;
}
