/*
 * Wraps the NotificationChannel constructor in a static method and passes the id, display name and
 * importance through unchanged.
 */
package app.core.util;

import android.app.NotificationChannel;

public final class NotificationChannelFactory {
  public static NotificationChannel createChannel(String id, CharSequence name, int importance) {
    return new NotificationChannel(id, name, importance);
  }
}
