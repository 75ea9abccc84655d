/*
 * Lists the battery filter choices; each holds a string resource that getText resolves through the
 * given Context to produce its display text.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.model

import android.content.Context
import androidx.annotation.StringRes
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.TextItem

enum class BatteryFilter(@StringRes val resource: Int) : TextItem {
    /**
     * All puts no battery restriction on the list in Filter.filter.
     */
    All(R.string.all),
    NotPossible(R.string.not_possible),
    Possible(R.string.possible),
    Available(R.string.available);

    override fun getText(context: Context): String = context.getString(resource)
}
