package com.quatefen.solarapp.android.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.features.splash.SplashActivity

/**
 * For creating notification.
 **/
object NotificationCreator {

    /**
     * Creates app notification.
     *
     * @param context
     * @param title
     * @param text
     */
    fun createNotification(
        context: Context,
        title: String,
        text: String
    ): Notification {
        // On API 26+ this channel must already exist, or the notification is not shown.
        return NotificationCompat.Builder(context, NotificationUtils.NOTIFICATION_CHANNEL)
            .setSmallIcon(R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text) // If text is too long not showing the whole text inside the notification.
            .setStyle(NotificationCompat.BigTextStyle().bigText(text)) // Shows the whole text.
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(longArrayOf(500, 500, 500)) // Vibration pattern: 1/2s delay, 1/2s on, 1/2s off
            .setAutoCancel(true) // Close notification after is clicked.
            .setContentIntent(getAppIntent(context))
            .build()
    }

    /**
     * Defines app intent for opening the app after notification is clicked.
     * Also clears backstack - only one activity.
     */
    private fun getAppIntent(context: Context): PendingIntent {
        val notificationIntent = Intent(context, SplashActivity::class.java)
        // NEW_TASK is required when starting from a non-activity context; CLEAR_TASK wipes the
        // existing task, leaving SplashActivity alone.
        notificationIntent.flags =
            (Intent.FLAG_ACTIVITY_NEW_TASK
                    or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        // Request code is always 0 with FLAG_UPDATE_CURRENT, so every notification reuses one
        // PendingIntent, updated in place.
        return PendingIntent.getActivity(
            context, 0, notificationIntent,
            PendingIntent.FLAG_UPDATE_CURRENT
        )
    }
}
