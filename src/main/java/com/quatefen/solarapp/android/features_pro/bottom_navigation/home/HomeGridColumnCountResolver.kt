/*
 * Returns the home grid's column count, which is 5 when LocalConfig reports a tablet and 4
 * otherwise.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import android.content.Context
import app.core.LocalConfig

object HomeGridColumnCountResolver {

    private const val mobileColumnCount = 4
    private const val tabletColumnCount = 5

    fun resolve(context: Context): Int {
        return if (LocalConfig.isTablet(context)) tabletColumnCount else mobileColumnCount
    }
}
