/*
 * Holds the home screen's KSEM wallbox info and the KSEM data source when active.
 */
package com.quatefen.solarapp.android.features.bottom_navigation.home.ksem

import common.model.datasource.DataSource

data class HomeKsemState(
    val wallbox: HomeKsemWallbox = HomeKsemWallbox(),
    val ksemDataSource: DataSource? = null,
)
