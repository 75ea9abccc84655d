/*
 * Holds integer resource IDs that the binding classes pass to findChildViewById.
 */
package com.quararo.upgraderequired;

public final class R$id {
  public static int upgradeButton = 2131361995;

  public static int upgradeRequiredView = 2131362302;
}
