/*
 * Checks FcmReceiver. The manifest must resolve the Firebase messaging intent to this service. A
 * message without a title posts nothing. A message with a title and a text posts one notification
 * on NotificationUtils' channel that carries both. The service is built with Robolectric,
 * onMessageReceived is called directly, and posted notifications are read from the shadow
 * NotificationManager.
 */
package com.quatefen.solarapp.android.features.notifications

import android.app.Notification
import android.app.NotificationManager
import android.content.Intent
import com.google.firebase.messaging.RemoteMessage
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FcmReceiverTest {

    @Test
    fun aPushMessageWithTitleAndTextPostsItsNotification() {
        val app = RuntimeEnvironment.getApplication()
        val intent = Intent("com.google.firebase.MESSAGING_EVENT").setPackage(app.packageName)
        // resolveService proves the manifest registers this class for the Firebase messaging
        // action, which is how FCM delivers messages to an app.
        assertEquals(FcmReceiver::class.java.name, app.packageManager.resolveService(intent, 0)!!.serviceInfo.name)
        val receiver = Robolectric.buildService(FcmReceiver::class.java, intent).create().get()
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))

        // This message has only a message key, so no notification may be posted and the count
        // stays 0.
        receiver.onMessageReceived(RemoteMessage(mapOf("message" to "No title")))
        assertEquals(0, notifications.size())

        // Title and message keys map to the notification's EXTRA_TITLE and EXTRA_TEXT, as the
        // assertions below check.
        receiver.onMessageReceived(RemoteMessage(mapOf("title" to "Plant offline", "message" to "No data since 10:00")))
        val posted = notifications.allNotifications.single()
        assertEquals("Plant offline", posted.extras.getCharSequence(Notification.EXTRA_TITLE).toString())
        assertEquals("No data since 10:00", posted.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(NotificationUtils.NOTIFICATION_CHANNEL, posted.channelId)
    }
}
