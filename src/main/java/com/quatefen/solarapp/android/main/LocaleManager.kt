package com.quatefen.solarapp.android.main

import androidx.core.os.LocaleListCompat
import com.quatefen.solarapp.android.Config
import com.lokalise.sdk.Lokalise

object LocaleManager {

    fun updateLocale(localeCode: String) {
        // Unsupported codes fall back to the default locale, so the app and Lokalise always
        // receive the same supported tag.
        val mLocale = when (localeCode in Config.supportedLocales) {
            true -> localeCode
            else -> Config.defaultLocale
        }
        // Sets the app's default locale (AppCompat 1.3 has no per-app locale API), then passes the
        // same tag to Lokalise so both resolve text in one language.
        LocaleListCompat.forLanguageTags(mLocale).get(0)?.let { java.util.Locale.setDefault(it) }
        Lokalise.setLocale(mLocale)
    }
}
