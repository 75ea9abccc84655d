/*
 * Packs a DataSource into a fragment argument Bundle and reads it back from a view model's
 * SavedStateHandle. Both sides use the same private key, and the receivers only scope the
 * functions.
 */
package com.quatefen.solarapp.plant_datasource_details.extensions

import android.os.Bundle

import androidx.core.os.bundleOf
import androidx.lifecycle.SavedStateHandle

import com.quatefen.solarapp.plant_datasource_details.DataSourceDetailsFragment
import com.quatefen.solarapp.plant_datasource_details.DataSourceDetailsViewModel

import common.model.datasource.DataSource

private const val ARG_DATASOURCE = "arg_datasource"

fun DataSourceDetailsFragment.buildArguments(dataSource: DataSource): Bundle = bundleOf(
    ARG_DATASOURCE to dataSource
)

/**
 * The indexed get returns null when no value is stored under the key.
 */
fun DataSourceDetailsViewModel.fromSavedStateHandle(
    savedStateHandle: SavedStateHandle
): DataSource? = savedStateHandle[ARG_DATASOURCE]
