/*
 * Fetches a plant's events page by page from EventsRepository, keeps every page response in a
 * list, and after each fetch rebuilds the whole merged list into expandable groups posted through
 * data. getPlantEvents loads one page and posts either a Success holding the groups and the active
 * count, or an Error. getMorePlantEvents advances the page counter and loads the next page only
 * while the newest stored page reports more. clear() empties the stored pages and resets the
 * counter.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.plant_list.plant_details.events

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.extension.error
import app.core.util.DataError
import app.core.util.DataResponse
import app.core.util.DateTimeFormatter

import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.adapter.EventTitle
import com.quatefen.solarapp.android.adapter.ExpandableGroup
import com.quatefen.solarapp.android.data.internalError
import com.quatefen.solarapp.android.data.noDataError
import com.quatefen.solarapp.theme.R

import common.model.Event
import common.model.error.ErrorClassType
import common.model.paging.PagedModel
import common.repository.EventsRepository

import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class EventsController(
    private val eventsRepository: EventsRepository
) {

    private val _data = MutableLiveData<DataResponse<EventsControllerData>>()
    val data: LiveData<DataResponse<EventsControllerData>> get() = _data

    /**
     * Page last requested; assigning value directly has the same main-thread requirement as
     * LiveData.setValue.
     */
    private val _pageNumber = MutableLiveData(0)

    /**
     * Every page response in load order, with null for a failed one; it starts with one empty
     * PagedModel so the list is non-empty before the first fetch.
     */
    private val _eventsControllerData: MutableList<PagedModel<Event>?> = mutableListOf(PagedModel())

    private fun getViewData(data: PagedModel<Event>): EventsControllerData? {

        val now = DateTime.now()
        // Cut-off in seconds: with now at 100000 s, events after 13600 s count as active.
        val todayTimestamp = now.minusHours(24).millis / 1000
        val viewData = ArrayList<ExpandableGroup<EventTitle, EventDetails>>()

        return try {

            // Events from the last 24 hours count as active
            val activeEventCount = data.data.count { timestamp ->
                DateTime.parse(timestamp.timestamp).millis / 1000 > todayTimestamp
            }

            // Each event becomes one group with a single details child, and every title is grey.
            data.data.forEach {
                val eventTitle = EventTitle(
                    errorClassType = it.errorClass ?: ErrorClassType.UNKNOWN_ERROR,
                    errorCode = it.errorCode,
                    color = R.color.grey
                )
                viewData.add(
                    ExpandableGroup(
                        eventTitle, listOf(
                            EventDetails(
                                errorClassType = it.errorClass ?: ErrorClassType.UNKNOWN_ERROR,
                                errorCode = it.errorCode,
                                type = it.errorClass.toString(),
                                sn = it.serialNumber,
                                start = DateTimeFormatter.getFormattedDateTime(
                                    DateTime(it.timestamp).withZone(DateTimeZone.UTC),
                                    "dd.MM.yyyy HH:mm"
                                ),
                                details = it.errorCode.toString()
                            )
                        )
                    )
                )
            }

            EventsControllerData(viewData, activeEventCount)
        } catch (e: Exception) {
            // Any failure, such as an unparsable timestamp, is logged and becomes null, which
            // getPlantEvents reports as internalError.
            error(e)
            null
        }

    }

    private fun showError(error: DataError) {
        _data.postValue(DataResponse.Error(error))
    }

    fun clear() {
        _eventsControllerData.clear()
        _pageNumber.value = 0
    }

    suspend fun getMorePlantEvents(plantId: Long) {
        // A null last entry stops paging here; last() needs a non-empty list, so getPlantEvents
        // must run after clear() before this is called.
        if (_eventsControllerData.last()?.hasNextPage == true) {
            _pageNumber.value = _pageNumber.value?.plus(1)
            getPlantEvents(plantId, _pageNumber.value ?: 0)
        }
    }

    suspend fun getPlantEvents(plantId: Long, pageNumber: Int = 0) {
        // Stored pages are kept, and each call appends its page and re-merges all of them, taking
        // hasNextPage and the cursor from the newest.
        eventsRepository.getPlantEvents(plantId, pageNumber)
            .let { data ->
                _eventsControllerData.add(data)

                // The response is stored before this check, so a null page stays last in the list
                // and blocks further paging.
                if (data == null) {
                    showError(noDataError)
                } else {
                    // Merge all loaded pages into one model
                    getViewData(_eventsControllerData.filterNotNull().reduce { acc, current ->
                        PagedModel(
                            acc!!.data + current!!.data,
                            hasNextPage = current.hasNextPage,
                            nextPageCursor = current.nextPageCursor
                        )
                    }!!)?.also { _data.postValue(DataResponse.Success(it)) } ?: showError(internalError)
                }
            }
    }
}
