/*
 * Outcome of loading one data source: loading, failure, or success with the source, its optional
 * plant and a reachability flag.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.home

import common.model.Plant
import common.model.datasource.DataSource

sealed class DatasourceDetails {
    object Loading : DatasourceDetails()
    data class Success(val datasource: DataSource, val plant: Plant?, val isReachable: Boolean) : DatasourceDetails()
    object Failure : DatasourceDetails()
}
