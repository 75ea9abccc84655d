// Stand-in for Firebase Cloud Messaging's service (com.google.firebase:firebase-messaging, not
// served by Maven): the base class of the app's push receiver; no push service calls it here.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.os.IBinder

abstract class FirebaseMessagingService : Service() {
    open fun onMessageReceived(remoteMessage: RemoteMessage) {}

    open fun onNewToken(token: String) {}

    override fun onBind(intent: Intent?): IBinder? = null
}
