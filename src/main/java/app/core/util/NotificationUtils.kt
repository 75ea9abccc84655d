package app.core.util

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import java.util.Random

/**
 * A utility object for notification-related operations.
 */
object NotificationUtils {

    /** The name of the notification channel. */
    const val NOTIFICATION_CHANNEL = "NOTIFICATION"

    /** The topic for all notifications. */
    const val TOPIC_ALL = "all"

    /**
     * Log tag is the simple class name, "NotificationUtils".
     */
    private val TAG = NotificationUtils::class.java.simpleName

    /**
     * Creates the default notification channel if it does not already exist.
     * @param context the context to use for getting system services
     */
    fun createDefaultChannel(context: Context) {
        // Any failure while creating the channel is only printed, so app startup continues without
        // a channel.
        try {
            // Notification channels exist only from API 26 (O); older versions skip everything
            // here.
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.O) {
                // Get the notification manager to check if the channel exists.
                val notificationManager: NotificationManager =
                    context.getSystemService(NotificationManager::class.java) ?: return

                // Try to get the notification channel. It will be null when a channel deosn't exist yet.
                val notificationChannel =
                    notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL)

                // Create the notification channel if it doesn't already exist.
                if (notificationChannel == null) {
                    // Runs only when the channel is missing, so the settings below are applied
                    // once; later changes to them do not reach devices that already have the
                    // channel.
                    Log.d(TAG, "Notification channel not exists. Creating new!")
                    // StartupUtil.init() runs only on this first-creation path, not on every call.
                    StartupUtil.init()
                    val importance =
                        android.app.NotificationManager.IMPORTANCE_DEFAULT // Importance applicable to all the notifications in this Channel

                    // Create notification channel
                    val channel = NotificationChannelFactory.createChannel(
                        NOTIFICATION_CHANNEL,
                        "Notifications",
                        importance
                    )
                    // A channel's sound, lights and vibration are fixed once it is registered;
                    // only the user can change them afterwards.
                    channel.description = "App notifications"
                    channel.setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        AudioAttributes.Builder()
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .build()
                    ) // Sets the sound applicable to all instances of this notification in its channel
                    channel.enableLights(true) // Sets whether notifications posted to this Channel should display notification lights, on devices that support that feature
                    channel.lightColor =
                        Color.GREEN // Sets the notification light color for notifications posted to this Channel, if lights are enabled on this Channel and supported by the device
                    channel.enableVibration(true) // Sets whether notification posted to this Channel should vibrate
                    // Pattern alternates off and on durations in milliseconds: wait 500, vibrate
                    // 500, wait 500.
                    channel.vibrationPattern = longArrayOf(500, 500, 500) // Sets the vibration pattern for notifications posted to this Channel
                    // Register the channel with the notification manager.
                    notificationManager.createNotificationChannel(channel)
                }
            }
        } catch (e: Exception) {
            // Swallowed so that a failed channel setup never crashes the caller.
            e.printStackTrace()
        }
    }

    /**
     * Shows a notification in the notification bar.
     * @param context the [Context] used to display the notification.
     * @param notification the [Notification] to display.
     */
    fun showNotification(
        context: Context,
        notification: android.app.Notification
    ) {
        // Posting is silently dropped if the user has disabled notifications for the app.
        with(NotificationManagerCompat.from(context)) {
            // A random id means every call posts a new notification; none is ever replaced or
            // cancelled by id.
            notify(Random().nextInt(), notification)
        }
    }
}
