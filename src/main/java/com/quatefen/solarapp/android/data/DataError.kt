/*
 * Defines three shared DataError values, each pairing a drawable with a string resource: one for
 * connection failures, one for internal failures and one for missing data.
 */
package com.quatefen.solarapp.android.data

import app.core.util.DataError

import com.quatefen.solarapp.android.R

val networkError =
    DataError(resource = R.drawable.ic_no_connection, message = app.core.R.string.error_connection)
val internalError =
    DataError(resource = R.drawable.ic_warning, message = app.core.R.string.error_internal)
val noDataError =
    DataError(resource = R.drawable.ic_warning, message = app.core.R.string.error_no_data)
