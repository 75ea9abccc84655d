/*
 * Reads the DataSource saved under a fixed key from a SavedStateHandle for
 * KsemAccessTokenViewModel.
 */
package com.quatefen.solarpp.data.domain.remoteAccess.ksem

import androidx.lifecycle.SavedStateHandle

import common.model.datasource.DataSource

private const val ARG_DATASOURCE = "arg_ksem_datasource"

// Extension to read the dataSource from SavedStateHandle
fun KsemAccessTokenViewModel.fromSavedStateHandle(savedStateHandle: SavedStateHandle): DataSource? {
    // Yields null when no value is stored under that key.
    return savedStateHandle.get<DataSource>(ARG_DATASOURCE)
}
