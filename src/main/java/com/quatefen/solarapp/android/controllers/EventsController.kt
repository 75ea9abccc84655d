/*
 * Fetches a plant's events for the weekFromNow query and publishes them through LiveData as
 * grouped rows or as an error. The repository result flows through getViewData, which builds one
 * expandable group per event and counts the events newer than 24 hours. A null result posts
 * networkError, and a failure while building rows posts internalError. Results go out with
 * postValue, so the suspend call may run off the main thread.
 */
package com.quatefen.solarapp.android.controllers

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.extension.error
import app.core.util.DataError
import app.core.util.DataResponse
import app.core.util.Utils

import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.adapter.EventTitle
import com.quatefen.solarapp.android.adapter.ExpandableGroup
import com.quatefen.solarapp.android.data.internalError
import com.quatefen.solarapp.android.data.networkError

import common.model.Event
import common.model.history.HistoryQuery
import common.repository.EventsRepository

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventsController(
        private val eventsRepository: EventsRepository
) {

    private val _data = MutableLiveData<DataResponse<EventsControllerData>>()
    val data: LiveData<DataResponse<EventsControllerData>> = _data

    suspend fun getPlantEvents(plantId: String) {
        // If the repository returns null, control falls to the elvis branch below and networkError
        // is posted. An empty list still yields a Success with no rows and a count of zero.
        eventsRepository.getPlantEvents(plantId, HistoryQuery.weekFromNow)?.let {
            getViewData(it)?.let { viewData -> _data.postValue(DataResponse.Success(viewData)) } ?: showError(internalError)
        }
                ?: showError(networkError)
    }

    private fun showError(error : DataError) {
        _data.postValue(DataResponse.Error(error))
    }

    private fun getViewData(events: List<Event>): EventsControllerData? {
        val dataSet = ArrayList<ExpandableGroup<EventTitle, EventDetails>>()
        // The cutoff is in epoch seconds, the unit of event timestamps, as the multiplication
        // further down shows. An event counts as active if it is newer than 24 hours before now.
        val timestamp24h = DateTime.now().minusHours(24).millis / 1000
        try {
            val numberOfActiveEvents = events.count { it.timestamp > timestamp24h }
            events.forEach {
                val title = "${it.name} (${it.code})"
                val evTitle = EventTitle(title, it.severity?.color ?: R.color.grey)
                val inverterName = it.inverterName
                val inverterSerialNumber = it.inverterSn
                // Seconds become milliseconds for Joda, and the time is formatted in UTC rather
                // than the device zone.
                val timestamp = (it.timestamp.toLong() * 1000)
                val dateTime = DateTime(timestamp).withZone(DateTimeZone.UTC)
                val time = Utils.getFormattedDateTime(dateTime, "dd.MM.yyyy HH:mm")
                val message = it.message
                val details = listOf(EventDetails(title, inverterName, inverterSerialNumber, time, message))

                val evGroup = ExpandableGroup(evTitle, details)
                dataSet.add(evGroup)
            }
            // Reversed so the last event in the repository's list is shown first; the order itself
            // comes from the repository.
            dataSet.reverse()
            return EventsControllerData(dataSet, numberOfActiveEvents)
        } catch (e: Exception) {
            error(e)
            return null
        }
    }
}
