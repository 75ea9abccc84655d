// Stand-in for Firebase Cloud Messaging's message (com.google.firebase:firebase-messaging, not
// served by Maven): the data payload of one push message.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>)
