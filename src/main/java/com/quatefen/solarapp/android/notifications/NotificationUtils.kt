package com.quatefen.solarapp.android.notifications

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

/**
 * Class with helper methods related to notifications.
 **/
object NotificationUtils {

    private val TAG = NotificationUtils::class.java.simpleName

    /**
     * Must match the channel id given to NotificationCompat.Builder in NotificationCreator.
     */
    const val NOTIFICATION_CHANNEL = "NOTIFICATION"

    const val TOPIC_ALL = "all"

    /**
     * Shows notification.
     *
     * @param context
     * @param notification to be showed.
     */
    fun showNotification(context: Context, notification: Notification) {
        val notificationManager = NotificationManagerCompat.from(context)
        // A random id keeps each notification separate instead of replacing the previous one; two
        // equal draws would overwrite.
        val notificationId = Random().nextInt()
        notificationManager.notify(notificationId, notification)
    }


    /**
     * Android devices with Oreo 8 (26) now need channel to show notification.
     * We can have multiple and define which one to send.
     * If you want to see all notifications from all users in one channel, you just need one channel.
     *
     * There are 4 importance :
     * NONE // 0 - doesnt show notification at all (even if you notify it wont show up)
     * MIN // 1 - shows in status bar, no sounds, no peeking
     * LOW // 2 - shows in status bar, makes no sounds
     * DEFAULT // 3 - shows everywhere, make noise, no peeking
     * HIGH // 4 - shows everywhere, makes noise, peeks
     *
     * @param context
     */
    fun createDefaultChannel(context: Context) {
        try {
            // Channels exist only on API 26+; older devices rely on the sound and vibration set
            // per notification.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                val notificationManager = context.getSystemService(NotificationManager::class.java)
                    ?: return

                // Channel settings are fixed once created, so sound, lights or vibration changed
                // below won't reach installs where the channel already exists.
                val notificationChannel =
                    notificationManager.getNotificationChannel(NOTIFICATION_CHANNEL)

                // Create channel.
                if (notificationChannel == null) {
                    Log.d(TAG, "Notification channel not exists. Creating new!")

                    val newChannel = NotificationChannel(
                        NOTIFICATION_CHANNEL,
                        "Notifications",
                        NotificationManager.IMPORTANCE_DEFAULT
                    )
                    newChannel.description = "App notifications"

                    val audioAttributes: AudioAttributes = AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .build()

                    newChannel.setSound(
                        RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION),
                        audioAttributes
                    )

                    newChannel.enableLights(true)
                    newChannel.lightColor = Color.GREEN
                    newChannel.enableVibration(true)
                    // Same as NotificationCreator: wait 500 ms, vibrate 500 ms, pause 500 ms.
                    newChannel.vibrationPattern = longArrayOf(500, 500, 500)

                    notificationManager.createNotificationChannel(newChannel)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
