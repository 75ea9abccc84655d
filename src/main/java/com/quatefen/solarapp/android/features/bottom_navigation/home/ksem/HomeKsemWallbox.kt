/*
 * Whether a KSEM wallbox page can be opened, and at which address.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem

data class HomeKsemWallbox constructor(
    val isAvailable: Boolean = false,
    val webAddress: String? = null,
)
