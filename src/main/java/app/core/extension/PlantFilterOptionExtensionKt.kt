/*
 * Returns the localized label for four filter options. Any other PlantFilterOption falls back to
 * its raw value, so it is shown untranslated.
 */
package app.core.extension

import android.content.Context
import app.core.R
import common.model.plant.PlantFilterOption

fun PlantFilterOption.getTranslation(context: Context): String{
    return when(this){
        PlantFilterOption.CityContains -> context.getString(R.string.filter_city_contains)
        PlantFilterOption.NameContains -> context.getString(R.string.filter_name_contains)
        PlantFilterOption.OwnerEmailAddressContains -> context.getString(R.string.filter_owner_email_address_contains)
        PlantFilterOption.OwnerLastNameContains -> context.getString(R.string.filter_owner_last_name_contains)
        else -> value
    }
}
