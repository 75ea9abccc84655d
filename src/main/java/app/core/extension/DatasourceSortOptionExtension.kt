/*
 * Turns a data source sort option into its localized label.
 */
package app.core.extension

import android.content.Context

import app.core.R

import common.model.datasource.DataSourceSortOption

/**
 * Each listed option maps to a string resource that is read through context. Any other option
 * returns an empty string directly, without calling getString.
 */
fun DataSourceSortOption.getTranslation(context: Context): String { return when(this) {
    DataSourceSortOption.LastContact -> R.string.sort_last_contact
    DataSourceSortOption.Name -> R.string.sort_device_name
    DataSourceSortOption.SiteName -> R.string.sort_name
    DataSourceSortOption.SiteOwnerEmailAddress -> R.string.sort_owner_email_address
    DataSourceSortOption.Status -> R.string.sort_status
    else -> return ""
}.let(context::getString) }
