/*
 * Static integer resource identifiers for two views in this library.
 */
package com.mikepenz.fastadapter.ui;

public final class R$id {
  public static int id1 = 2131362564;

  public static int id2 = 2131362567;
}
