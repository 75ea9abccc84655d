/*
 * Holds the built event rows together with the count of events from the last 24 hours, as posted
 * by EventsController.
 */
package com.quatefen.solarapp.android.controllers

import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.adapter.EventTitle
import com.quatefen.solarapp.android.adapter.ExpandableGroup

data class EventsControllerData(
        val viewData: ArrayList<ExpandableGroup<EventTitle, EventDetails>>,
        val activeEventsCount: Int)
