// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging, not served by
// Maven): keeps the topics the app subscribes to; no push service is reached. The device token is
// one random id per install run (no registration with a push service).
package com.google.firebase.messaging

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import java.util.UUID

class FirebaseMessaging private constructor() {
    private val topics = mutableSetOf<String>()

    private val token = UUID.randomUUID().toString()

    fun subscribeToTopic(topic: String) {
        synchronized(topics) { topics += topic }
    }

    fun getToken(): Task<String> = Tasks.forResult(token)

    companion object {
        private val instance = FirebaseMessaging()

        @JvmStatic
        fun getInstance(): FirebaseMessaging = instance
    }
}
