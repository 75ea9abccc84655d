/*
 * Offers a static init() entry point whose body does nothing.
 */
package app.core.util;

public final class StartupUtil {
  public static void init() {
  }
}
