/*
 * Holds the header of one event group: error class, code and colour.
 */
package com.quatefen.solarapp.android.adapter

import android.content.Context
import com.quatefen.solarapp.plant_notification_details.extensions.getStringId
import common.model.error.ErrorClassType

data class EventTitle(
    val errorClassType: ErrorClassType,
    val errorCode: Long,
    val color: Int
) {
    /**
     * Unlike EventDetails.getTitle, only the class name is used and the error code is not added.
     */
    fun getTitle(context: Context) = context.getString(errorClassType.getStringId())
}
