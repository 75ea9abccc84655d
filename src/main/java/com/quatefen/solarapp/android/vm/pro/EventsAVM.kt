/*
 * Loads a plant's events through an injected controller and exposes the controller's LiveData as
 * data. It also turns one event into plain share text with localized labels.
 */
package com.quatefen.solarapp.android.vm.pro

import androidx.lifecycle.LiveData

import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.adapter.EventDetails
import com.quatefen.solarapp.android.controllers.EventsController
import com.quatefen.solarapp.android.controllers.EventsControllerData

import javax.inject.Inject

import kotlinx.coroutines.launch

class EventsAVM(app: App) : BaseAVM(app) {

    @Inject
    lateinit var eventsController: EventsController

    val data: LiveData<DataResponse<EventsControllerData>>

    init {
        app.appComponent.inject(this)
        data = eventsController.data
    }

    fun getData(plantId: String) {
        // Nothing is returned; results reach observers through data, and progress stays visible
        // for the whole request.
        launch {
            showProgress(true)
            eventsController.getPlantEvents(plantId)
            showProgress(false)
        }
    }

    fun getShareText(data: EventDetails): String {
        val sTitle = data.title

        // mapOf keeps insertion order, so the lines always appear as type, sn, then start.
        val map = mapOf(
            R.string.type to data.type,
            R.string.sn to data.sn,
            R.string.start to data.start)

        return StringBuilder().run {
            append(sTitle)
            append("\n")
            // Each entry adds one line, "<label>: <value>", with the label looked up from its
            // string resource.
            map.forEach {
                append(getString(it.key))
                append(": ")
                append(it.value)
                append("\n")
            }
            // Empty details add nothing, so the text then ends with the start line's newline.
            if (data.details.isNotEmpty()) {
                append("\n")
                append(data.details)
            }
            toString()
        }
    }
}
