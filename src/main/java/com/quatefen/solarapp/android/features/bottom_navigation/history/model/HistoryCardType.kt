/*
 * Kinds of history card, each holding the string resource id used for its name.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.history.model

import app.core.R

enum class HistoryCardType(val nameResource: Int) {
    Consumption(R.string.home_consumption),
    Generation(R.string.generation),
    Wallbox(R.string.wallbox),
    None(R.string.empty);
}
