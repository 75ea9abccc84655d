/*
 * Holds the static integer identifier of a single layout resource.
 */
package com.mikepenz.fastadapter.ui;

public final class R$layout {
  public static int layout1 = 2131558641;
}
