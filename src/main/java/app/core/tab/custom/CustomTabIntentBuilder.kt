/*
 * Builds a CustomTabsIntent for opening a page in a Custom Tab, with the toolbar tinted by the
 * colorAccent resource resolved through the given context, the page title hidden and the share
 * action turned on.
 */
package app.core.tab.custom

import android.content.Context

import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat

import com.quatefen.solarapp.theme.R

class CustomTabIntentBuilder(
    private val context: Context,
    ) {

    fun build(): CustomTabsIntent {
        val colorSchemeParams = CustomTabColorSchemeParams.Builder()
            .setToolbarColor(ContextCompat.getColor(context, R.color.colorAccent))
            .build()
        return CustomTabsIntent.Builder()
            .setDefaultColorSchemeParams(colorSchemeParams)
            .setShowTitle(false)
            .setShareState(CustomTabsIntent.SHARE_STATE_ON)
            .build()
    }

}
