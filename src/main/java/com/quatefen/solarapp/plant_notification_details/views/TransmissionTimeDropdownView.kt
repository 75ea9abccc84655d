/*
 * A dropdown listing every ErrorMessageTransmissionTime value, each labelled by the string
 * resource that getStringId maps it to.
 */
package com.quatefen.solarapp.plant_notification_details.views

import android.content.Context
import android.util.AttributeSet

import app.core.extension.getStringId
import app.core.view.dropdown.DropdownView

import common.extension.allCases
import common.type.ErrorMessageTransmissionTime

class TransmissionTimeDropdownView(
    context: Context,
    attrs: AttributeSet? = null
) : DropdownView<ErrorMessageTransmissionTime>(context, attrs) {

    init {
        setItems(ErrorMessageTransmissionTime.allCases)
    }

    override fun ErrorMessageTransmissionTime.asString(): String {
        // A value with no string resource id shows as an empty label.
        return getStringId()?.let { context.getString(it) }.orEmpty()
    }
}
