/*
 * Defines the battery filter choices; each constant holds a string resource ID, which getText
 * resolves through the given Context for display.
 */
package com.quatefen.solarapp.android.models

import android.content.Context
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.TextItem

enum class BatteryFilter(val resource: Int) : TextItem {
    All(R.string.all),
    NotPossible(R.string.not_possible),
    Possible(R.string.possible),
    Available(R.string.available)
    ;

    override fun getText(context: Context): String = context.getString(resource)
}
