/*
 * Exposes a details-mode font scale and a tablet check read from resources.
 */
package app.core

import android.content.Context
import app.core.extension.boolean

object LocalConfig {
    const val DetailsModeFontScale = .75f

    fun isTablet(context: Context): Boolean {
        return context.boolean(R.bool.isTablet)
    }
}
