/*
 * A dropdown offering every ErrorMessageStatus value, labelled from string resources as either
 * active or inactive.
 */
package com.quatefen.solarapp.plant_notification_details.views

import android.content.Context
import android.util.AttributeSet

import app.core.view.dropdown.DropdownView

import com.quatefen.solarapp.plant_notification_details.R

import common.extension.allCases
import common.type.ErrorMessageStatus

class PlantNotificationStatusDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<ErrorMessageStatus>(context, attrs) {

    init {
        // Items are set once, at construction, from allCases.
        setItems(ErrorMessageStatus.allCases)
    }

    override fun ErrorMessageStatus.asString(): String {
        return when (this) {
            // Only ACTIVE gets the active label; every other status shows as inactive.
            ErrorMessageStatus.ACTIVE -> context.getString(R.string.status_active)
            else ->  context.getString(R.string.status_inactive)
        }
    }
}
