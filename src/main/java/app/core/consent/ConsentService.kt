/*
 * Maps each consent template to the action that starts its service once consent is given.
 * ConsentServiceManager calls these actions with a context and the app config. Several entries are
 * empty actions.
 */
package app.core.consent

import android.content.Context

import app.core.ConfigInterface
import app.core.util.NotificationUtils

import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.messaging.FirebaseMessaging
import com.google.android.libraries.places.api.Places
import com.lokalise.sdk.Lokalise

/**
 * All seven ConsentTemplateIdType entries have a key here, though lookups still return a nullable
 * value.
 */
val consentService = mapOf<ConsentTemplateIdType, (Context, ConfigInterface) -> Unit>(
    Pair(
        ConsentTemplateIdType.FIREBASE,
        { _, _ -> }), Pair(
        ConsentTemplateIdType.FIREBASE_CLOUD_MESSAGING,
        { context, _ ->
            NotificationUtils.createDefaultChannel(context)
            // The default channel is created before subscribing to the "all" topic.
            FirebaseMessaging.getInstance().subscribeToTopic("all")
        }), Pair(
        ConsentTemplateIdType.FIREBASE_CRASHLYTICS,
        { _, _ -> Firebase.crashlytics.setCrashlyticsCollectionEnabled(true) }
    ), Pair(
        ConsentTemplateIdType.GOOGLE_MAPS, { context, config ->
            if (config.placesApiKey.isNotEmpty() && config.placesApiKey != "DEFAULT_API_KEY") {
                // Runs only for a non-empty key other than the "DEFAULT_API_KEY" placeholder, and
                // uses the application context.
                Places.initializeWithNewPlacesApiEnabled(context.applicationContext, config.placesApiKey)
            }
        }), Pair(
        ConsentTemplateIdType.AZURE_ACTIVE_DIRECTORY_B2C,
        { _, _ -> }), Pair(
        ConsentTemplateIdType.LOKALISE,
        { _, _ -> Lokalise.updateTranslations() }), Pair(
        ConsentTemplateIdType.ACCUWEATHER,
        { _, _ -> })
)
