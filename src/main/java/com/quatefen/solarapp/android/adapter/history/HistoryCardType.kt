/*
 * Kinds of history card, each with a string resource. None marks a holder that has not been bound
 * yet.
 */
package com.quatefen.solarapp.android.adapter.history

import androidx.annotation.StringRes
import com.quatefen.solarapp.android.R

enum class HistoryCardType(@StringRes val nameResource: Int) {
    Consumption(R.string.home_consumption),
    Generation(R.string.generation),
    None(R.string.empty)
}
