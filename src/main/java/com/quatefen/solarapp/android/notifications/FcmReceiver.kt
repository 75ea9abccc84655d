/*
 * Turns incoming push messages into shown notifications by reading title and message from the data
 * payload, building the notification with NotificationCreator and posting it through
 * NotificationUtils; token refreshes are only logged.
 */
package com.quatefen.solarapp.android.notifications

import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage

/**
 * Firebase notifications receiver class.
 */
class FcmReceiver : FirebaseMessagingService() {

    companion object {
        private val TAG = FcmReceiver::class.java.simpleName

        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        // Any exception from reading, building or posting is caught and printed, so it does not
        // propagate out of this callback.
        try{
            Log.i(TAG, "Message received: ${remoteMessage.data}")

            val title = remoteMessage.data[KEY_TITLE]
            val text = remoteMessage.data[KEY_MESSAGE]

            // Both keys must be present and non-empty; a missing key yields null, which the
            // comparison with true rejects.
            if (title?.isNotEmpty() == true && text?.isNotEmpty() == true){
                val notificationCompat = NotificationCreator.createNotification(
                    context = this,
                    title = title,
                    text = text)

                NotificationUtils.showNotification(
                    context = this,
                    notification = notificationCompat
                )
            } else{
                Log.e(TAG, "Custom message doesn't have title or text.")
            }

        }catch (e: Exception){
            e.printStackTrace()
        }
    }

    override fun onNewToken(token: String) {
        super.onNewToken(token)
        Log.e(TAG, "Token refreshed.")
    }
}
