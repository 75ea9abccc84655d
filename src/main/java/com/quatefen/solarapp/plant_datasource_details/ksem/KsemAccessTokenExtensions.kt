/*
 * Packs a data source into a Bundle, under a key private to this file, as fragment arguments.
 */
package com.quatefen.solarapp.plant_datasource_details.ksem

import android.os.Bundle
import androidx.core.os.bundleOf
import common.model.datasource.DataSource

private const val ARG_DATASOURCE = "arg_ksem_datasource"

fun KsemAccessTokenDetailsFragment.buildArguments(dataSource: DataSource): Bundle {
    return bundleOf(ARG_DATASOURCE to dataSource)
}
