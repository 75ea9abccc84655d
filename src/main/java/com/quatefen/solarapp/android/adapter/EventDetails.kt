/*
 * Holds the detail fields of one event row. getTitle joins the localized error class name and the
 * error code.
 */
package com.quatefen.solarapp.android.adapter

import android.content.Context
import com.quatefen.solarapp.plant_notification_details.extensions.getStringId
import common.model.error.ErrorClassType

data class EventDetails(
    val errorClassType: ErrorClassType,
    val errorCode: Long,
    val type: String,
    val sn: String,
    val start: String,
    val details: String
) {
    /**
     * For example, an error code of 42 gives the class name followed by " 42".
     */
    fun getTitle(context: Context) =
        context.getString(errorClassType.getStringId()) + " $errorCode"
}
