/*
 * Holds what EventsController posts on success: one expandable group per event and how many events
 * fall within the last 24 hours.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events

import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.adapter.EventTitle
import com.quatefen.solarapp.android.adapter.ExpandableGroup

data class EventsControllerData(
    val viewData: ArrayList<ExpandableGroup<EventTitle, EventDetails>>,
    val activeEventsCount: Int
)
