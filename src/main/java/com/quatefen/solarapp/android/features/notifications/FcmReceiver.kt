package com.quatefen.solarapp.android.features.notifications

import android.util.Log

import app.core.util.NotificationUtils

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

class FcmReceiver : FirebaseMessagingService() {

    companion object {
        private val TAG = FcmReceiver::class.java.simpleName
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
    }

    /**
     * Called when message is received.
     *
     * @param remoteMessage Object representing the message received from Firebase Cloud Messaging.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)
        // Any exception from building or showing the notification is caught and printed, so it
        // never escapes onMessageReceived.
        try {
            // Param sent to app should contain "title" and "message" for custom notification creation to happen
            Log.i(TAG, "Message received: ${remoteMessage.data}")

            val title = remoteMessage.data[KEY_TITLE]
            val message = remoteMessage.data[KEY_MESSAGE]

            // Both values must be non-null and non-empty, or nothing is shown and only an error is
            // logged. A whitespace-only title still passes.
            if (title != null && title.isNotEmpty() && message != null && message.isNotEmpty()) {
                // Create custom notification
                val notification = NotificationCreator.createNotification(
                    this,
                    title,
                    message
                )

                // Show notification
                NotificationUtils.showNotification(this, notification)
            } else {
                Log.e(TAG, "Custom message doesn't have title or text.")
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        // The token itself is not logged or stored here.
        Log.e(TAG, "Token refreshed")
    }
}
