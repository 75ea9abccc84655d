/*
 * Holds a fixed details-mode font scale and a resource-driven tablet check.
 */
package com.quatefen.solarapp.android

import android.content.Context
import app.core.extension.boolean_

object LocalConfig {

    const val DetailsModeFontScale = 0.75f

    fun isTablet(context: Context): Boolean = context.boolean_(R.bool.isTablet)
}
