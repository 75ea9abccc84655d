/*
 * Turns a plant sort option into a display label: City, InstallationDate, Name and
 * OwnerEmailAddress use string resources, and any other option returns its own value untranslated.
 */
package app.core.extension

import android.content.Context
import app.core.R
import common.model.plant.PlantSortOption

fun PlantSortOption.getTranslation(context: Context): String {
    return context.getString(
        when (this) {
            PlantSortOption.City -> R.string.sort_city
            PlantSortOption.InstallationDate -> R.string.sort_installation_date
            PlantSortOption.Name -> R.string.sort_name
            PlantSortOption.OwnerEmailAddress -> R.string.sort_owner_email_address
            else -> return value
        },
    )
}
