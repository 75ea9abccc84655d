/*
 * Builds the notification shown for incoming push messages. createNotification assembles a
 * NotificationCompat notification with the title, the full text as expanded text, sound, vibration
 * and a tap action. getAppIntent supplies that tap action as a PendingIntent that opens
 * SplashActivity.
 */
package com.quatefen.solarapp.android.features.notifications

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build

import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat

import com.quatefen.solarapp.android.features.splash.SplashActivity
import com.quatefen.solarapp.theme.R

object NotificationCreator {

    private fun getAppIntent(context: Context): PendingIntent {
        val intent = Intent(context, SplashActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
        // Request code 0 with FLAG_UPDATE_CURRENT makes every notification reuse one
        // PendingIntent, updating it rather than creating a new one.
        return PendingIntent.getActivity(context, 0, intent, getIntentFlags())
    }

    private fun getIntentFlags(): Int {
        val flag = if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            PendingIntent.FLAG_UPDATE_CURRENT
        } else {
            // FLAG_IMMUTABLE exists only from API 23 (M), so older versions get just
            // FLAG_UPDATE_CURRENT.
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        }
        return flag

    }

    fun createNotification(
        context: Context,
        title: String,
        text: String
    ): Notification {
        // The vibration pattern 500,500,500 waits 500 ms, vibrates 500 ms, then pauses 500 ms.
        // Auto-cancel removes the notification once it is tapped.
        val builder = NotificationCompat.Builder(
            context,
            "NOTIFICATION"
        )
            .setSmallIcon(com.quatefen.solarapp.android.R.drawable.ic_notification)
            .setContentTitle(title)
            .setContentText(text)
            .setStyle(NotificationCompat.BigTextStyle().bigText(text))
            .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
            .setSound(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION))
            .setVibrate(longArrayOf(500, 500, 500))
            .setAutoCancel(true)
            .setContentIntent(getAppIntent(context))

        return builder.build()
    }
}
