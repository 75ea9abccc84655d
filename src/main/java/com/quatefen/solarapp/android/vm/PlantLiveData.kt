/*
 * Pairs a timestamp with the list of widget data items.
 */
package com.quatefen.solarapp.android.vm

import com.quatefen.solarapp.android.widget.LiveDataItem

data class PlantLiveData(
    val dateTime: Long,
    val items: List<LiveDataItem>
)
