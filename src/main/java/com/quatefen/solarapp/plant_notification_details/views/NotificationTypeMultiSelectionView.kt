/*
 * Multi-selection view over error class types; each option is labelled with the localized string
 * whose resource id getStringId returns.
 */
package com.quatefen.solarapp.plant_notification_details.views

import android.content.Context
import android.util.AttributeSet
import app.core.multi_selection.MultiSelectionView
import com.quatefen.solarapp.plant_notification_details.extensions.getStringId
import common.model.error.ErrorClassType

class NotificationTypeMultiSelectionView(
    ctx: Context,
    attrs: AttributeSet? = null
) : MultiSelectionView<ErrorClassType>(ctx, attrs) {

    /**
     * Resolved through the view's own context each time an item is drawn.
     */
    override fun itemAsString(item: ErrorClassType) = context.getString(item.getStringId())
}
