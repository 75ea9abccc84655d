/*
 * Posts notifications and sets up the one notification channel they can use on Android O and
 * later. Call createDefaultChannel before showing a notification built for NOTIFICATION_CHANNEL:
 * on those versions, the system does not display a notification whose channel does not exist.
 * Below O the channel code is skipped entirely, and any exception it throws is only printed.
 */
package com.quatefen.solarapp.android.features.notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationManagerCompat
import java.util.Random

object NotificationUtils {
    private val TAG                     = NotificationUtils::class.java.simpleName

    const val NOTIFICATION_CHANNEL      = "NOTIFICATION"

    const val TOPIC_ALL                 = "all"

    fun showNotification(context: Context, notification: Notification) {
        // A new random id is drawn on each call, so notifications normally stack instead of
        // replacing one another. The id is not returned, so the caller cannot later update or
        // cancel that notification by id.
        NotificationManagerCompat.from(context).notify(Random().nextInt(), notification)
    }

    fun createDefaultChannel(context: Context) {
        try {
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                // If the system service is unavailable, the method returns without creating
                // anything.
                val notificationManager = context.getSystemService(NotificationManager::class.java) ?: return

                // if default channel already created
                if(notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL) != null)
                    return

                Log.d(TAG, "Notification channel not exists. Creating new!")

                // Sound, lights, importance and vibration take effect only when the channel is
                // first created, because the system keeps its own settings for a channel that
                // already exists.
                val notificationChannel = NotificationChannel(
                    NOTIFICATION_CHANNEL,
                    "Notifications",
                    NotificationManager.IMPORTANCE_DEFAULT
                )
                notificationChannel.description = "App notifications"

                val audioAttributes = AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .build()
                notificationChannel.setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION), audioAttributes)

                notificationChannel.enableLights(true)

                notificationChannel.lightColor = Color.GREEN

                notificationChannel.enableVibration(true)
                // Android reads the pattern as alternating off and on durations in milliseconds:
                // wait 500, vibrate 500, then pause 500.
                notificationChannel.vibrationPattern =
                    longArrayOf(500, 500, 500)

                notificationManager.createNotificationChannel(notificationChannel)
            }
        } catch (e: Exception) {
            // Any failure while setting up the channel is only printed, so startup continues
            // without the channel.
            e.printStackTrace()
        }
    }
}
