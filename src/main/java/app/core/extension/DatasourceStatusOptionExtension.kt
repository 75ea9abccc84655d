/*
 * Gives the localized label for a status option: Active and Inactive map to string resources, and
 * anything else gives an empty string.
 */
package app.core.extension

import android.content.Context

import app.core.R

import common.model.datasource.DataSourceStatusOption

fun DataSourceStatusOption.getTranslation(context: Context): String { return when(this) {
    DataSourceStatusOption.Active -> R.string.status_active
    DataSourceStatusOption.Inactive -> R.string.status_inactive
    else -> return ""
}.let(context::getString) }
