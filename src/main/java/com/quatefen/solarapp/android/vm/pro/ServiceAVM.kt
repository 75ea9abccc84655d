/*
 * Loads a plant's inverters in a coroutine, pairs each with a serial number from SnResolver and
 * publishes the list, or a network error, through the inverters LiveData. It also joins inverter
 * item text and wraps it in an email intent. The injected fields are filled in init, so they are
 * set before any method can use them.
 */
package com.quatefen.solarapp.android.vm.pro

import android.content.Intent
import android.net.Uri

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import app.core.helper.BaseAVM
import app.core.util.DataResponse

import com.quatefen.solarapp.android.App
import com.quatefen.solarapp.android.R
import com.quatefen.solarapp.android.data.networkError
import com.quatefen.solarapp.android.util.SnResolver

import common.model.InvertersListItem
import common.model.SnInverter
import common.repository.InvertersRepository

import javax.inject.Inject

import kotlinx.coroutines.launch

class ServiceAVM(app: App) : BaseAVM(app) {

    @Inject lateinit var invertersRepository: InvertersRepository
    @Inject lateinit var snResolver: SnResolver

    init {
        app.appComponent.inject(this)
    }

    private val _inverters = MutableLiveData<DataResponse<out List<SnInverter>>>()
    val inverters: LiveData<DataResponse<out List<SnInverter>>>
            get() = _inverters

    fun loadInverters(plantId: String) {
        // Progress is shown on entry and hidden after the result is posted, on both the success
        // and the error branch.
        launch {
            showProgress(true)
            // plantId must hold a decimal number, because toLong throws on anything else.
            val plantIdL = plantId.toLong()
            val inverters = invertersRepository.getPlantInverters(plantIdL)
            // A null result from the repository becomes networkError, while an empty list still
            // posts Success with an empty list.
            if (inverters != null) {
                val snInverters = mutableListOf<SnInverter>()
                for (inverter in inverters) {
                    val sn = snResolver.getSerialNumber(inverter)
                    snInverters.add(SnInverter(sn, inverter))
                }
                // postValue can be called from a background thread and hands only the latest value
                // to observers on the main thread.
                _inverters.postValue(DataResponse.Success(snInverters))
            } else {
                _inverters.postValue(DataResponse.Error(networkError))
            }
            showProgress(false)
        }
    }

    fun getTextFromInverters(inverters: List<InvertersListItem>): String {
        // The strings are joined with no separator, so items "A" and "B" give "AB", and an empty
        // list gives "".
        var text = ""
        inverters.forEach {
            text += it.string
        }
        return text
    }

    fun getEmailIntent(text: String): Intent {
        val email = getString(R.string.service_email)
        // ACTION_SENDTO with a bare mailto: URI limits the chooser to email apps, and EXTRA_EMAIL
        // expects an array of recipients.
        val intent = Intent(Intent.ACTION_SENDTO)
        intent.data = Uri.parse("mailto:")
        intent.putExtra(Intent.EXTRA_EMAIL, arrayOf(email))
        intent.putExtra(Intent.EXTRA_TEXT, text)
        return intent
    }
}
