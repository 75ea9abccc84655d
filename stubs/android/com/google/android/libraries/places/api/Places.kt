// Stand-in for Google Places (com.google.android.libraries.places:places, not served by Maven):
// initialisation keeps the application context and API key; no Google service is reached.
package com.google.android.libraries.places.api

import android.content.Context

object Places {
    private var apiKey: String? = null
    private var context: Context? = null

    @JvmStatic
    fun initializeWithNewPlacesApiEnabled(context: Context, apiKey: String) {
        require(apiKey.isNotEmpty()) { "API Key must not be empty." }
        this.context = context.applicationContext
        this.apiKey = apiKey
    }
}
