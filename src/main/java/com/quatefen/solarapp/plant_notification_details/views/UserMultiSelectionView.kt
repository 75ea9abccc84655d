/*
 * Multi-selection view over plant users that labels each entry by filling one shared format
 * resource with that user's first name, last name and email address.
 */
package com.quatefen.solarapp.plant_notification_details.views

import android.content.Context
import android.util.AttributeSet
import app.core.R
import app.core.multi_selection.MultiSelectionView
import common.model.plant.PlantUser

class UserMultiSelectionView(
    ctx: Context,
    attrs: AttributeSet? = null
) : MultiSelectionView<PlantUser>(ctx, attrs) {

    override fun itemAsString(item: PlantUser): String {
        val string = context.getString(R.string.notification_user_title)
        // Arguments are passed in this order, so the resource's placeholders must take three
        // values in it.
        return String.format(string, item.firstName, item.lastName, item.emailAddress)

    }
}
