// Stand-in for Firebase Crashlytics (com.google.firebase:firebase-crashlytics, not served by Maven):
// crash reporting that only keeps whether collection is enabled; nothing is sent.
package com.google.firebase.crashlytics

import com.google.firebase.Firebase

class FirebaseCrashlytics private constructor() {
    @Volatile
    private var collectionEnabled = false

    fun setCrashlyticsCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        internal val instance = FirebaseCrashlytics()
    }
}

/** The app's Crashlytics instance. */
val Firebase.crashlytics: FirebaseCrashlytics
    get() = FirebaseCrashlytics.instance
