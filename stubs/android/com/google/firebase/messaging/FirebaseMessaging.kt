// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served by
// Maven): keeps the topics the app subscribes to; no push service is reached.
package com.google.firebase.messaging

class FirebaseMessaging private constructor() {
    private val topics = mutableSetOf<String>()

    fun subscribeToTopic(topic: String) {
        synchronized(topics) { topics += topic }
    }

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
