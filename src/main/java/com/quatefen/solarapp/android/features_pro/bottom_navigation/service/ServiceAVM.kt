/*
 * Backs the service screen: it builds an email intent to the service address and loads a plant's
 * inverters. Each loaded inverter is paired with its serial number from SnResolver and published
 * through inverters as a success or error response, while loadingEvent switches to Loading for the
 * length of each request.
 */
package com.quatefen.solarapp.android.features_pro.bottom_navigation.service

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.R
import app.core.event.UiEvent
import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.util.SnResolver

import common.model.Inverter
import common.model.InvertersListItem
import common.model.SnInverter
import common.repository.InvertersRepository

import javax.inject.Inject

import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class ServiceAVM(app: App) : BaseAVM(app) {

    @Inject
    lateinit var invertersRepository: InvertersRepository

    @Inject
    lateinit var snResolver: SnResolver

    private val _inverters = MutableLiveData<DataResponse<List<SnInverter>>>()
    val inverters: LiveData<DataResponse<List<SnInverter>>> get() = _inverters

    /**
     * Starts as Success, so no loading state shows before the first loadInverters call.
     */
    private val _loadingEvent = MutableStateFlow<UiEvent>(UiEvent.Success)
    val loadingEvent: StateFlow<UiEvent> = _loadingEvent

    init {
        // Injection must run here, before any call reaches invertersRepository or snResolver, or
        // the lateinit fields throw.
        app.appComponent.inject(this)
    }

    fun getEmailIntent(text: String): Intent {
        val emailAddress = getString(R.string.service_email)
        val emailIntent = Intent(Intent.ACTION_SENDTO)

        // The mailto URI carries no address; the recipient goes in EXTRA_EMAIL as an array.
        emailIntent.data = Uri.parse("mailto:")
        emailIntent.putExtra(Intent.EXTRA_EMAIL, arrayOf(emailAddress))
        emailIntent.putExtra(Intent.EXTRA_TEXT, text)
        return emailIntent
    }

    fun getTextFromInverters(inverters: List<InvertersListItem>): String {
        // Item strings are joined with no separator; an empty list yields an empty string.
        var inverterText = ""
        inverters.forEach {
            inverterText += it.string
        }
        return inverterText
    }

    fun loadInverters(plantId: String) {
        launch {
            _loadingEvent.emit(UiEvent.Loading)
            // plantId must be numeric; toLong throws otherwise.
            val list: List<Inverter>? = invertersRepository.getPlantInverters(plantId.toLong())
            // A null list means the request failed
            _inverters.postValue(list?.map { SnInverter(snResolver.getSerialNumber(it), it) }?.let {
                DataResponse.Success(it)
            } ?: DataResponse.Error(networkError))
            // Runs after either outcome, so loading ends on errors too.
            _loadingEvent.emit(UiEvent.Success)
        }
    }

}
