// Stand-in for the Lokalise SDK (com.lokalise.android:sdk, not served by Maven): translations are
// the app's own string resources (see LokaliseResources), so there is no bundle to download.
package com.lokalise.sdk

object Lokalise {
    /** The real SDK fetches the newest translation bundle here; the app's resources need none. */
    @JvmStatic
    fun updateTranslations() {
    }

    /** The language the SDK serves translations in; the app's resources follow the default locale. */
    var locale: String? = null
        private set

    @JvmStatic
    fun setLocale(languageTag: String) {
        locale = languageTag
    }
}
